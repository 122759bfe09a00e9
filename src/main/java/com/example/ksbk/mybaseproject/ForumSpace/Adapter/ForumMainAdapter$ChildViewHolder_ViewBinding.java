package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumMainAdapter$ChildViewHolder_ViewBinding<T extends ForumMainAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  public ForumMainAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headIm = b_2.b(source, R.id.head_im, "field 'headIm'", ShapeImageView.class);
    target.nameTv = b_2.b(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.optionTv = b_2.b(source, R.id.option_tv, "field 'optionTv'", TextView.class);
    target.contentTv = b_2.b(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.tvComment = b_2.a(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llContainer = b_2.a(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTime = b_2.a(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlContent = b_2.a(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void a() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIm = null;
    target.nameTv = null;
    target.optionTv = null;
    target.contentTv = null;
    target.tvComment = null;
    target.llContainer = null;
    target.tvTime = null;
    target.rlContent = null;

    this.target = null;
  }
}
