/*
 * Fills the five TextView fields of a billing row holder from the row's view by id, and clears
 * them on unbind. After unbind the fields stay null until the holder is bound again.
 */
package com.example.ksbk.mybaseproject.BillingDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class BillingDetailsAdapter$BillingDetailsViewHolder_ViewBinding<T extends BillingDetailsAdapter.BillingDetailsViewHolder> implements Unbinder {
  protected T target;

  public BillingDetailsAdapter$BillingDetailsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails at bind time, so the
    // row layout must hold all five ids.
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSnTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderSnTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.infoTv = null;
    target.balance = null;

    // Dropping the target makes a later unbind call throw.
    this.target = null;
  }
}
