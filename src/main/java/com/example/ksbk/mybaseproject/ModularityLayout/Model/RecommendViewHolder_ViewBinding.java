/*
 * Looks up the title text, title bar and inner product list of a RecommendViewHolder row by id and
 * stores them in its fields, throwing if any view is missing or has another type. unbind() nulls
 * the three fields and then the target.
 */
package com.example.ksbk.mybaseproject.ModularityLayout.Model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class RecommendViewHolder_ViewBinding<T extends RecommendViewHolder> implements Unbinder {
  protected T target;

  public RecommendViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.titleLy = null;
    target.recycler = null;

    this.target = null;
  }
}
