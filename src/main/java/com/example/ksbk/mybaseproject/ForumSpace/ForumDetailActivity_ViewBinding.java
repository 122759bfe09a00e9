/*
 * Links ForumDetailActivity's four view fields (the list, the input box, the refresh layout and
 * the scroll view) to views found by id inside a source view, and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, which names the quoted field in its error if the view is
 * missing or has another type. After unbind the target reference is null, so unbinding twice
 * throws IllegalStateException.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.Forum.InputEditText;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ForumDetailActivity_ViewBinding<T extends ForumDetailActivity> implements Unbinder {
  protected T target;

  public ForumDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forumListRecy = Utils.findRequiredViewAsType(source, R.id.forum_list_recy, "field 'forumListRecy'", RecyclerView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", InputEditText.class);
    target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
    target.recyclerScrollview = Utils.findRequiredViewAsType(source, R.id.recycler_scrollview, "field 'recyclerScrollview'", RecyclerScrollView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forumListRecy = null;
    target.inputEt = null;
    target.ptrlayout = null;
    target.recyclerScrollview = null;

    this.target = null;
  }
}
