/*
 * Binds NIckNameActivity's edit field and submit button by id and routes button clicks to its
 * onClick. unbind clears the fields and removes the click listener.
 */
package com.example.ksbk.mybaseproject.Common.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class NIckNameActivity_ViewBinding<T extends NIckNameActivity> implements Unbinder {
  protected T target;

  private View submitBtView;

  public NIckNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
    // The view is kept so unbind can still detach the listener after the button field has been
    // nulled.
    submitBtView = view;
    // The debouncing listener drops a tap that follows another too quickly, before calling the
    // activity's onClick.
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

    target.editText = null;
    target.submitBt = null;

    submitBtView.setOnClickListener(null);
    submitBtView = null;

    this.target = null;
  }
}
