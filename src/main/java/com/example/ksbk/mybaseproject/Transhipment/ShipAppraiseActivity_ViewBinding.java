/*
 * Fills ShipAppraiseActivity's editText, ratingBar and checkbox from the inflated view and clears
 * them again in unbind. Each lookup throws if its id is absent or the view has another type.
 * unbind throws when the bindings were already cleared.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class ShipAppraiseActivity_ViewBinding<T extends ShipAppraiseActivity> implements Unbinder {
  protected T target;

  public ShipAppraiseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditTextPlus.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as cleared, which is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.ratingBar = null;
    target.checkbox = null;

    this.target = null;
  }
}
