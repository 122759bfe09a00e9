/*
 * Binds ChosePackageActivity's list, pull layout and submit button by id, and sends submit taps to
 * the activity's onClick. unbind() nulls the fields, removes the listener, and throws if it is
 * called twice.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChosePackageActivity_ViewBinding<T extends ChosePackageActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public ChosePackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
    View view;
    // submit_bt is looked up once. The same view is cast into the submitBt field and kept in
    // submitView for the click listener, so both refer to one button.
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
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

    target.recycler = null;
    target.ptrlayout = null;
    target.submitBt = null;

    // The listener is cleared through submitView, which unbind keeps after target.submitBt has
    // been nulled.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
