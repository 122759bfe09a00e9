/*
 * Links OrderBottomViewHolder's orderBottom field to the TextView with id order_bottom inside the
 * row view, and clears it again on unbind.
 */
package com.example.ksbk.mybaseproject.Order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class OrderListAdapter$OrderBottomViewHolder_ViewBinding<T extends OrderListAdapter.OrderBottomViewHolder> implements Unbinder {
  protected T target;

  public OrderListAdapter$OrderBottomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a TextView; the quoted text only names the field in
    // that error.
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
