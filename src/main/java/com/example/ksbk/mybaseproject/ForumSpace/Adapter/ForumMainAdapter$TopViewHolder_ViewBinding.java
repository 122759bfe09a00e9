/*
 * Binds the sixteen views of a post header to the fields of a TopViewHolder and releases them
 * again. The constructor finds each view by id in the inflated header and stores it on the holder
 * with the expected type. unbind() nulls the same fields and then drops the holder, so it can run
 * only once. Every lookup here is required, so the header layout has to contain all sixteen ids
 * with matching view types, or building the holder fails.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.ImageGridView;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumMainAdapter$TopViewHolder_ViewBinding<T extends ForumMainAdapter.TopViewHolder> implements Unbinder {
  protected T target;

  public ForumMainAdapter$TopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or if the view cannot be cast to the given
    // class. The message names the field that failed.
    target.headIm = Utils.findRequiredViewAsType(source, R.id.head_im, "field 'headIm'", ShapeImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.option_iv, "field 'optionIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // The like counter is typed as CheckedTextView because the adapter sets its checked state to
    // show whether the post is liked.
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", CheckedTextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    // ImageGridView is a project widget, so the view declared in the layout must be of that class
    // or of a subclass.
    target.imagelistIv = Utils.findRequiredViewAsType(source, R.id.imagelist_iv, "field 'imagelistIv'", ImageGridView.class);
    target.shareItem = Utils.findRequiredViewAsType(source, R.id.share_item, "field 'shareItem'", FrameLayout.class);
    target.sharePic = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'sharePic'", ImageView.class);
    target.shareDel = Utils.findRequiredViewAsType(source, R.id.share_del, "field 'shareDel'", ImageView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareLink = Utils.findRequiredViewAsType(source, R.id.share_link, "field 'shareLink'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.actionLike = Utils.findRequiredViewAsType(source, R.id.action_like, "field 'actionLike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder stop referencing views from an inflated layout it no
    // longer uses.
    target.headIm = null;
    target.nameTv = null;
    target.optionIv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.locationTv = null;
    target.likeNumTv = null;
    target.commentNumTv = null;
    target.imagelistIv = null;
    target.shareItem = null;
    target.sharePic = null;
    target.shareDel = null;
    target.shareName = null;
    target.shareLink = null;
    target.tvLevel = null;
    target.actionLike = null;

    // Dropping target marks this binding as spent.
    this.target = null;
  }
}
