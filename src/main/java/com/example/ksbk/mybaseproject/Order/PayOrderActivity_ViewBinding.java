/*
 * Binds PayOrderActivity's four display views and its submit button from the content view, and
 * routes clicks on that button to the activity's onClick. unbind reverses all of it: it nulls the
 * fields, detaches the click listener and clears target.
 */
package com.example.ksbk.mybaseproject.Order;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.Pay.PayView;
import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.gartarex.taotao.R;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View submitBtView;

  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextViewLay.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextViewLay.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextViewLay.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", PayView.class);
    View view;
    // One lookup serves both the field and the click handler, so a missing submit_bt id fails here
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
    submitBtView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap calls onClick, and thus pay, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payTitle = null;
    target.payTotal = null;
    target.accountBalance = null;
    target.payView = null;
    target.submitBt = null;

    // Removing the listener stops any later tap from calling onClick on an activity whose fields
    // are now null.
    submitBtView.setOnClickListener(null);
    submitBtView = null;

    this.target = null;
  }
}
