/*
 * Binds the avatar, title, time and content views of a forum notice row into a
 * ForumInfoAdapter.ForumInfoViewHolder by layout id. Each lookup fails when the id is missing or
 * the view has another class. unbind nulls the four fields and the target, so a second unbind
 * throws.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumInfoAdapter$ForumInfoViewHolder_ViewBinding<T extends ForumInfoAdapter.ForumInfoViewHolder> implements Unbinder {
  protected T target;

  public ForumInfoAdapter$ForumInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapeImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;

    // Once target is null, the check at the top of unbind rejects any further call.
    this.target = null;
  }
}
