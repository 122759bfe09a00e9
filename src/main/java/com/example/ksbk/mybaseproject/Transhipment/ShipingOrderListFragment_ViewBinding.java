/*
 * Connects ShipingOrderListFragment's recycler and ptrlayout fields to views found by id in the
 * fragment's layout, and clears them again on unbind. The constructor fails if either view is
 * missing or has the wrong type. unbind may run only once, because a second call throws.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShipingOrderListFragment_ViewBinding<T extends ShipingOrderListFragment> implements Unbinder {
  protected T target;

  public ShipingOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.ptrlayout = null;

    this.target = null;
  }
}
