/*
 * Fills MsgListActivity's pull-to-refresh frame and message list fields from the layout by id,
 * throwing if either view is missing or has another type, and nulls both on unbind().
 */
package com.example.ksbk.mybaseproject.Msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MsgListActivity_ViewBinding<T extends MsgListActivity> implements Unbinder {
  protected T target;

  public MsgListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.msg_ptr, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtr = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
