/*
 * Fills the seven view fields of an AllPostFragment list-row holder from an inflated row, and
 * clears them again. The constructor looks up each view by id and casts it to the field's type, so
 * a missing view or a wrong type fails there. unbind() nulls the same fields and can be called
 * only once.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class AllPostFragment$AllPostAdapter$ViewHolder_ViewBinding<T extends AllPostFragment.AllPostAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Each lookup names the field in its message, so a failed lookup reports which field could not
   * be bound.
   */
  public AllPostFragment$AllPostAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.postNumber = Utils.findRequiredViewAsType(source, R.id.post_number, "field 'postNumber'", TextView.class);
    target.postStatus = Utils.findRequiredViewAsType(source, R.id.post_status, "field 'postStatus'", ImageView.class);
    target.shapeHead = Utils.findRequiredViewAsType(source, R.id.shape_head, "field 'shapeHead'", ShapeImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postNumber = null;
    target.postStatus = null;
    target.shapeHead = null;
    target.tvAddress = null;
    target.tvNews = null;
    target.tvSubmit = null;
    target.tvName = null;

    this.target = null;
  }
}
