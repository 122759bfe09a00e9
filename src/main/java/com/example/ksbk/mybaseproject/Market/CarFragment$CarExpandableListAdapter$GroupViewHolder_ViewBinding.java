/*
 * Connects the store header row's checkbox and two text views to the holder's fields and clears
 * them again. unbind nulls the fields and the holder reference, and throws if it is called a
 * second time.
 */
package com.example.ksbk.mybaseproject.Market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class CarFragment$CarExpandableListAdapter$GroupViewHolder_ViewBinding<T extends CarFragment.CarExpandableListAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public CarFragment$CarExpandableListAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.storeName = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.store_name, "field 'storeName'", TextView.class);
    // The storeSum field is filled from the store_little_sum id, so the field name and the view id
    // differ.
    target.storeSum = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.store_little_sum, "field 'storeSum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox = null;
    target.storeName = null;
    target.storeSum = null;

    this.target = null;
  }
}
