/*
 * Looks up SignInActivity's header hint, date text, week view, calendar and submit button by id in
 * the source view, casting each to its field type, and forwards submit clicks to the activity's
 * onClick. unbind removes that listener, clears all five fields and the target, and throws if it
 * is called again.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.CalendarView.CalendarView;
import com.example.ksbk.mybaseproject.UI.CalendarView.WeekView;
import com.gartarex.taotao.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headHint = Utils.findRequiredViewAsType(source, R.id.head_hint, "field 'headHint'", TextView.class);
    target.dataTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'dataTime'", TextView.class);
    target.weekview = Utils.findRequiredViewAsType(source, R.id.weekview, "field 'weekview'", WeekView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    // submit is found as a plain View first so the same reference can be cast into the field and
    // also kept in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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

    target.headHint = null;
    target.dataTime = null;
    target.weekview = null;
    target.calendar = null;
    target.submit = null;

    // Only submit has a listener, so it is the only view that needs detaching.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
