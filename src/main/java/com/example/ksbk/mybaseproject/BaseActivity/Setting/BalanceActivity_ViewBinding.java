/*
 * Wires BalanceActivity to its layout. Each bound field is looked up by id in the source view and
 * cast to its declared type, and the four buttons also get a click listener that forwards the
 * tapped view to the activity's onClick. The button views are kept in private fields so unbind can
 * detach those listeners. Unbind then nulls every field on the activity and drops the target,
 * after which a second unbind throws.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields are kept only so unbind can remove the listeners; the activity's own button
   * fields are nulled separately.
   */
  private View rechargeRecordView;

  private View encashmentView;

  private View rechargeImmView;

  private View rechargeTransferView;

  /**
   * findRequiredView throws if an id is missing from the layout, so a layout lacking any of these
   * views fails at bind time and not on first use.
   */
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_record, "field 'rechargeRecord' and method 'onClick'");
    target.rechargeRecord = Utils.castView(view, R.id.recharge_record, "field 'rechargeRecord'", Button.class);
    rechargeRecordView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.encashmentbutton, "field 'encashmentbutton' and method 'onClick'");
    target.encashmentbutton = Utils.castView(view, R.id.encashmentbutton, "field 'encashmentbutton'", Button.class);
    encashmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rechargeMoney is bound only as a field and gets no listener.
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.recharge_imm, "field 'rechargeImm' and method 'onClick'");
    target.rechargeImm = Utils.castView(view, R.id.recharge_imm, "field 'rechargeImm'", Button.class);
    rechargeImmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_transfer, "field 'rechargeTransfer' and method 'onClick'");
    target.rechargeTransfer = Utils.castView(view, R.id.recharge_transfer, "field 'rechargeTransfer'", Button.class);
    rechargeTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountBalance = null;
    target.rechargeRecord = null;
    target.encashmentbutton = null;
    target.rechargeMoney = null;
    target.rechargeImm = null;
    target.rechargeTransfer = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into an activity whose fields are now null.
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    encashmentView.setOnClickListener(null);
    encashmentView = null;
    rechargeImmView.setOnClickListener(null);
    rechargeImmView = null;
    rechargeTransferView.setOnClickListener(null);
    rechargeTransferView = null;

    this.target = null;
  }
}
