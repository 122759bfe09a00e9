/*
 * Fills OrderTopViewHolder's store image and store name fields from the header row view, and nulls
 * them on unbind.
 */
package com.example.ksbk.mybaseproject.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class OrderListAdapter$OrderTopViewHolder_ViewBinding<T extends OrderListAdapter.OrderTopViewHolder> implements Unbinder {
  protected T target;

  public OrderListAdapter$OrderTopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if their id is absent or the view is of another type.
    target.orderStoreThum = Utils.findRequiredViewAsType(source, R.id.order_store_thum, "field 'orderStoreThum'", ImageView.class);
    target.orderStoreName = Utils.findRequiredViewAsType(source, R.id.order_store_name, "field 'orderStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderStoreThum = null;
    target.orderStoreName = null;

    // Clearing target last marks the binding as spent, so a later unbind call fails the null check
    // above.
    this.target = null;
  }
}
