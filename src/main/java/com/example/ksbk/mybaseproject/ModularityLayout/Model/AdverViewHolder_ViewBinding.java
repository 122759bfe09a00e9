/*
 * Binds the single image pager of an AdverViewHolder row by id, throwing if the view is missing or
 * has another type, and nulls it again on unbind().
 */
package com.example.ksbk.mybaseproject.ModularityLayout.Model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.ImageViewPager;
import com.gartarex.taotao.R;

public class AdverViewHolder_ViewBinding<T extends AdverViewHolder> implements Unbinder {
  protected T target;

  public AdverViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imagesViewpager = Utils.findRequiredViewAsType(source, R.id.images_viewpager, "field 'imagesViewpager'", ImageViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagesViewpager = null;

    this.target = null;
  }
}
