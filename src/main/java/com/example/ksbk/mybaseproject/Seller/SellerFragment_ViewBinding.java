/*
 * Binds SellerFragment's recycler and ptrlayout fields from its inflated view and clears them in
 * unbind(), which throws if it has already been called. Each lookup throws if the id is missing or
 * the view has another type.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SellerFragment_ViewBinding<T extends SellerFragment> implements  Unbinder {
  protected T target;

  public SellerFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'",  RecyclerView.class);
    target.ptrlayout = Utils.findRequiredViewAsType(view, R.id.ptrlayout, "field 'ptrlayout'",  PtrClassicFrameLayout.class);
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
