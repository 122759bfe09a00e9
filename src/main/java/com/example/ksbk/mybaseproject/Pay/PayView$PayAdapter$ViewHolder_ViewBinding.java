/*
 * Fills the four view fields of a PayView.PayAdapter.ViewHolder from a row view and clears them
 * again on unbind; ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.example.ksbk.mybaseproject.Pay;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class PayView$PayAdapter$ViewHolder_ViewBinding<T extends PayView.PayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PayView$PayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, so a broken row
    // layout fails when the holder is built.
    target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", CheckedTextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    target.payFee = Utils.findRequiredViewAsType(source, R.id.pay_fee, "field 'payFee'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.payPrice = null;
    target.payName = null;
    target.payFee = null;

    this.target = null;
  }
}
