/*
 * Connects the views of one product row to the holder's fields and later clears them. The
 * constructor finds each view by id under the row's root view and stores it in the holder. unbind
 * sets each of those fields to null and drops the holder reference, so the holder stops holding
 * the row's views.
 */
package com.example.ksbk.mybaseproject.Market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class CarFragment$CarExpandableListAdapter$ChildViewHolder_ViewBinding<T extends CarFragment.CarExpandableListAdapter.ChildViewHolder> implements Unbinder {
  /**
   * Set for the binding's whole life; null afterwards marks the binding as cleared.
   */
  protected T target;

  public CarFragment$CarExpandableListAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at construction when an id is absent or of the wrong class, so
    // the row layout needs every one of these views.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.productThum = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_thum, "field 'productThum'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_price, "field 'productPrice'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_num, "field 'productNum'", TextView.class);
    target.productStyle = Utils.findRequiredViewAsType(source, com.gartarex.taotao.R.id.product_style, "field 'productStyle'", TextView.class);
    // The divider is looked up as a plain View, so no class check is made for it.
    target.line = Utils.findRequiredView(source, com.gartarex.taotao.R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox = null;
    target.productThum = null;
    target.productName = null;
    target.productPrice = null;
    target.productNum = null;
    target.productStyle = null;
    target.line = null;

    this.target = null;
  }
}
