/*
 * Assigns FavoriteFragment's recycler and pull-to-refresh layout from the inflated view by id and
 * type, throwing if either is missing. unbind nulls both and the target, so a second call throws
 * IllegalStateException.
 */
package com.example.ksbk.mybaseproject.Market.Favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FavoriteFragment_ViewBinding<T extends FavoriteFragment> implements Unbinder {
  protected T target;

  public FavoriteFragment_ViewBinding(T target, View source) {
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
