/*
 * Fills an OrderProductViewHolder's thumbnail image and its price, count, name and style text
 * fields from the row view by id. unbind nulls them all.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ShippingOrderAdapter$OrderProductViewHolder_ViewBinding<T extends ShippingOrderAdapter.OrderProductViewHolder> implements Unbinder {
  protected T target;

  public ShippingOrderAdapter$OrderProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row view or the view has another type, so
    // the row layout must hold all five views.
    target.productThum = Utils.findRequiredViewAsType(source, R.id.product_thum, "field 'productThum'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productStyle = Utils.findRequiredViewAsType(source, R.id.product_style, "field 'productStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target below is what makes a repeated unbind fail instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productThum = null;
    target.productPrice = null;
    target.productNum = null;
    target.productName = null;
    target.productStyle = null;

    this.target = null;
  }
}
