/*
 * ButterKnife binding for SimpleRecyclerActivity. The constructor sets recycler and ptrlayout from
 * source and fails if either view is missing or has another type. unbind sets both to null and
 * clears target.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SimpleRecyclerActivity_ViewBinding<T extends SimpleRecyclerActivity> implements Unbinder {
  protected T target;

  public SimpleRecyclerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.ptrlayout = null;

    this.target = null;
  }
}
