/*
 * Finds the five views of a favorite row by id, casts each to its widget type and stores it on the
 * view holder; findRequiredViewAsType throws if any is missing. unbind clears those fields and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.Favorite;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class FavoriteFragment$FavoriteAdapter$FavoriteViewHolder_ViewBinding<T extends FavoriteFragment.FavoriteAdapter.FavoriteViewHolder> implements Unbinder {
  protected T target;

  public FavoriteFragment$FavoriteAdapter$FavoriteViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // favCheckbox and checkButton share the row: bindViewHolder shows one and hides the other
    // depending on edit mode.
    target.favCheckbox = Utils.findRequiredViewAsType(source, R.id.fav_checkbox, "field 'favCheckbox'", CheckBox.class);
    target.favImageview = Utils.findRequiredViewAsType(source, R.id.fav_imageview, "field 'favImageview'", ImageView.class);
    target.nameTextview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.valueTextview = Utils.findRequiredViewAsType(source, R.id.value_textview, "field 'valueTextview'", TextView.class);
    target.checkButton = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'checkButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.favCheckbox = null;
    target.favImageview = null;
    target.nameTextview = null;
    target.valueTextview = null;
    target.checkButton = null;

    this.target = null;
  }
}
