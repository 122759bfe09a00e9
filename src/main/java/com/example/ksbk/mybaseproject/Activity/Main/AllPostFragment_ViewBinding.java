/*
 * Binds AllPostFragment's list and pull-to-refresh layout by id, and sends taps on iv_send_post to
 * the fragment's onClick. unbind() nulls the fields, removes the click listener, and throws if it
 * is called a second time.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AllPostFragment_ViewBinding<T extends AllPostFragment> implements Unbinder {
  protected T target;

  private View sendPostView;

  public AllPostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    sendPostView = Utils.findRequiredView(source, R.id.iv_send_post, "method 'onClick'");
    // ButterKnife's debouncing listener ignores rapid repeat taps before it forwards a click to
    // target.onClick.
    sendPostView.setOnClickListener(new DebouncingOnClickListener() {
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

    target.recycler = null;
    target.ptr = null;

    // The listener is removed so the view no longer holds a reference back to the fragment after
    // unbind.
    sendPostView.setOnClickListener(null);
    sendPostView = null;

    this.target = null;
  }
}
