/*
 * Connects SendPostActivity to its layout. It looks up seven view fields by id and casts each to
 * its declared type. It gives iv_left, iv_right, rl_address, rl_time, rl_count and btn_send click
 * listeners that all forward to the activity's onViewClicked. Those six views are kept in fields
 * so unbind can remove their listeners. unbind then nulls the activity's fields and drops the
 * target, and a second unbind throws.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class SendPostActivity_ViewBinding<T extends SendPostActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received a listener, kept only so unbind can detach it. rl_address, rl_time,
   * rl_count and btn_send have no field on the activity.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewRlAddress;

  private View viewRlTime;

  private View viewRlCount;

  private View viewBtnSend;

  /**
   * target is final so the anonymous listeners can capture it. They call through this captured
   * parameter, so removing the listeners in unbind is what stops taps from reaching the activity.
   */
  public SendPostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names both the field
    // and the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener ignores a tap that comes while an earlier debounced tap is still
    // waiting to be re-enabled on the main thread. This can keep a quick double tap on btn_send
    // from running publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // toolbar_title has no click binding, so it is looked up and cast in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // These four views have only a click binding and no activity field, so findRequiredView is
    // used without castView.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_count, "method 'onViewClicked'");
    viewRlCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below are already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvCount = null;
    target.etComment = null;

    // Listeners are removed before the references are dropped; after this, taps on these views no
    // longer reach the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewRlCount.setOnClickListener(null);
    viewRlCount = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
