/*
 * Binds the image and text views of a hot-forum row into a ForumHotAdapter.ViewHolder by layout
 * id. unbind nulls both fields and drops the target, and it throws if called a second time.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ForumHotAdapter$ViewHolder_ViewBinding<T extends ForumHotAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ForumHotAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.forumIv = Utils.findRequiredViewAsType(source, R.id.forum_iv, "field 'forumIv'", ImageView.class);
    target.forumTv = Utils.findRequiredViewAsType(source, R.id.forum_tv, "field 'forumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forumIv = null;
    target.forumTv = null;

    // Nulling target marks this binding as spent for the check above.
    this.target = null;
  }
}
