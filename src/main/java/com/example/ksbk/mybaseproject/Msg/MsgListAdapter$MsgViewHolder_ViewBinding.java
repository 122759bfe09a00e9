/*
 * Binds the time, title, content and icon views of one message row into a MsgViewHolder, throwing
 * if any view is missing or has another type, and nulls all four and the target on unbind().
 */
package com.example.ksbk.mybaseproject.Msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class MsgListAdapter$MsgViewHolder_ViewBinding<T extends MsgListAdapter.MsgViewHolder> implements Unbinder {
  protected T target;

  public MsgListAdapter$MsgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The title id comes from io.rong.imkit.R, not the app's R, matching the @BindView on
    // MsgViewHolder.tvTitle; both must name the same id or the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivIcon = null;

    this.target = null;
  }
}
