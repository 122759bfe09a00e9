/*
 * Looks up the five views of a product row by id in the source view and stores them in the
 * OrderProductViewHolder's fields; unbind reverses this.
 */
package com.example.ksbk.mybaseproject.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class OrderListAdapter$OrderProductViewHolder_ViewBinding<T extends OrderListAdapter.OrderProductViewHolder> implements Unbinder {
  protected T target;

  public OrderListAdapter$OrderProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so a
    // row layout that lacks any of these five views fails as soon as the holder is created.
    target.productThum = Utils.findRequiredViewAsType(source, R.id.product_thum, "field 'productThum'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productStyle = Utils.findRequiredViewAsType(source, R.id.product_style, "field 'productStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productThum = null;
    target.productPrice = null;
    target.productNum = null;
    target.productName = null;
    target.productStyle = null;

    this.target = null;
  }
}
