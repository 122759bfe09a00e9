/*
 * Connects BillingDetailsActivity's two view fields to the views with the matching ids in a
 * layout, and clears them again on unbind.
 */
package com.example.ksbk.mybaseproject.BillingDetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BillingDetailsActivity_ViewBinding<T extends BillingDetailsActivity> implements Unbinder {
  protected T target;

  public BillingDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'mPtr'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtr = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
