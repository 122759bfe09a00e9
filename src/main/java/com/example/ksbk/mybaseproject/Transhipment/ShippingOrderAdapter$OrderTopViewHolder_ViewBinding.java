/*
 * Fills an OrderTopViewHolder's order number, shipping number, weight, price, status label, time
 * and action button fields from the header view by id. unbind nulls every field again.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ShippingOrderAdapter$OrderTopViewHolder_ViewBinding<T extends ShippingOrderAdapter.OrderTopViewHolder> implements Unbinder {
  protected T target;

  public ShippingOrderAdapter$OrderTopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, so the header layout must contain all seven
    // views.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'tvOrderId'", TextView.class);
    target.tvShipId = Utils.findRequiredViewAsType(source, R.id.shipId, "field 'tvShipId'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'tvWeight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.submit_bt = Utils.findRequiredViewAsType(source, R.id.submit_bt, "field 'submit_bt'", Button.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'tvPay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, and a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvShipId = null;
    target.tvWeight = null;
    target.tvPrice = null;
    target.submit_bt = null;
    target.tvPay = null;
    target.tvTime = null;

    this.target = null;
  }
}
