/*
 * Binds the views of one comment row to the fields of a ChildViewHolder and later releases them.
 * The constructor looks each view up by id in the inflated row and stores it on the holder.
 * unbind() sets every one of those fields back to null and drops the holder. Four views must be
 * present, and the other four may be missing from the layout.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumMainAdapter$ChildViewHolder_ViewBinding<T extends ForumMainAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  public ForumMainAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view has another type, so a row layout
    // without these four views fails as soon as the holder is built.
    target.headIm = Utils.findRequiredViewAsType(source, R.id.head_im, "field 'headIm'", ShapeImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.optionTv = Utils.findRequiredViewAsType(source, R.id.option_tv, "field 'optionTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Optional lookups leave the field null when the layout lacks the id, which is why the adapter
    // checks tvTime and rlContent for null before using them.
    target.tvComment = Utils.findOptionalViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llContainer = Utils.findOptionalViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlContent = Utils.findOptionalViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIm = null;
    target.nameTv = null;
    target.optionTv = null;
    target.contentTv = null;
    target.tvComment = null;
    target.llContainer = null;
    target.tvTime = null;
    target.rlContent = null;

    // Clearing target is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
