/*
 * Binds the five views of one ShipManagerAdapter row to its ShipManagerViewHolder and clears them
 * in unbind. The constructor runs from the holder's ButterKnife.bind call, once for each created
 * row. Each lookup throws if the row layout lacks the id or the view has another class.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ShipManagerAdapter$ShipManagerViewHolder_ViewBinding<T extends ShipManagerAdapter.ShipManagerViewHolder> implements Unbinder {
  protected T target;

  public ShipManagerAdapter$ShipManagerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productThum = Utils.findRequiredViewAsType(source, R.id.product_thum, "field 'productThum'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productOrder = Utils.findRequiredViewAsType(source, R.id.product_order, "field 'productOrder'", TextView.class);
    // checked_tv must be a CheckedTextView, because bindItem calls setChecked on it to show the
    // row's state.
    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checked_tv, "field 'checkedTextView'", CheckedTextView.class);
    target.productWeight = Utils.findRequiredViewAsType(source, R.id.product_weight, "field 'productWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productThum = null;
    target.productName = null;
    target.productOrder = null;
    target.checkedTextView = null;
    target.productWeight = null;

    this.target = null;
  }
}
