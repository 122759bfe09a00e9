/*
 * Binds FeedBackActivity's text field and submit button from the source view and routes submit
 * clicks to the activity's no-argument onClick. unbind detaches that listener, clears both fields
 * and the target, and throws if it is called a second time.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The clicked view p0 is discarded because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
