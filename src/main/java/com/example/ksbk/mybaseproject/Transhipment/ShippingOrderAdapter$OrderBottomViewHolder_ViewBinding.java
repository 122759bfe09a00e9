/*
 * Finds the order_bottom TextView in an OrderBottomViewHolder's item view and stores it in
 * orderBottom, failing if it is absent or not a TextView. unbind nulls both the field and the
 * stored target, so a second unbind throws.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ShippingOrderAdapter$OrderBottomViewHolder_ViewBinding<T extends ShippingOrderAdapter.OrderBottomViewHolder> implements Unbinder {
  protected T target;

  public ShippingOrderAdapter$OrderBottomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom, "field 'orderBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderBottom = null;

    this.target = null;
  }
}
