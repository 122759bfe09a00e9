/*
 * Links ForumCenterActivity's three view fields to views found by id inside a source view, and
 * clears them again on unbind. The constructor fills the fields. unbind nulls them and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ForumCenterActivity_ViewBinding<T extends ForumCenterActivity> implements Unbinder {
  protected T target;

  public ForumCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that findRequiredViewAsType uses in its error if the
    // view is missing or has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewpager = null;
    target.recycler = null;

    this.target = null;
  }
}
