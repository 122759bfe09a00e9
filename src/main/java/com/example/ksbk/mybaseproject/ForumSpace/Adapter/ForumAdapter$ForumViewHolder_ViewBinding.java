/*
 * Wires the fourteen views of a forum post row into a ForumAdapter.ForumViewHolder, and later
 * clears them. The constructor looks up each view by its layout id under source and assigns it to
 * the matching holder field. unbind nulls the same fields and drops the target, so it can run only
 * once after construction: a second call throws.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.ImageGridView;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumAdapter$ForumViewHolder_ViewBinding<T extends ForumAdapter.ForumViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, and that is how a repeated unbind
   * is detected.
   */
  protected T target;

  public ForumAdapter$ForumViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class, and the quoted field name appears in that failure's message.
    target.headIm = Utils.findRequiredViewAsType(source, R.id.head_im, "field 'headIm'", ShapeImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.option_iv, "field 'optionIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // likeNumTv is bound as a CheckedTextView, so the adapter can show the liked state through
    // setChecked.
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", CheckedTextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    target.imagelistIv = Utils.findRequiredViewAsType(source, R.id.imagelist_iv, "field 'imagelistIv'", ImageGridView.class);
    target.shareItem = Utils.findRequiredViewAsType(source, R.id.share_item, "field 'shareItem'", FrameLayout.class);
    target.sharePic = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'sharePic'", ImageView.class);
    target.shareDel = Utils.findRequiredViewAsType(source, R.id.share_del, "field 'shareDel'", ImageView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareLink = Utils.findRequiredViewAsType(source, R.id.share_link, "field 'shareLink'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing target last makes any later unbind reach the exception above.
    this.target = null;
  }
}
