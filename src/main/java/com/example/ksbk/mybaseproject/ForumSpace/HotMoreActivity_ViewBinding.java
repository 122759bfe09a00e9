/*
 * Binds the list view and the pull-to-refresh layout of HotMoreActivity by layout id, failing if
 * either is missing or of another class. unbind nulls both fields and the target, so calling it
 * twice throws.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HotMoreActivity_ViewBinding<T extends HotMoreActivity> implements Unbinder {
  protected T target;

  public HotMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ptrlayout = null;

    // The check at the top of unbind detects this null.
    this.target = null;
  }
}
