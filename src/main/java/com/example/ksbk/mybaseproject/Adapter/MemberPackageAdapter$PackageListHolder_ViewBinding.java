/*
 * Generated binding for one package row: looks up its thumbnail, name, weight and order-number
 * views by id in source and assigns them to the holder. unbind clears all four fields and the
 * target.
 */
package com.example.ksbk.mybaseproject.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class MemberPackageAdapter$PackageListHolder_ViewBinding<T extends MemberPackageAdapter.PackageListHolder> implements Unbinder {
  protected T target;

  public MemberPackageAdapter$PackageListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productThum = Utils.findRequiredViewAsType(source, R.id.product_thum, "field 'productThum'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productWeight = Utils.findRequiredViewAsType(source, R.id.product_weight, "field 'productWeight'", TextView.class);
    target.productOrder = Utils.findRequiredViewAsType(source, R.id.product_order, "field 'productOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productThum = null;
    target.productName = null;
    target.productWeight = null;
    target.productOrder = null;

    this.target = null;
  }
}
