/*
 * Fills a GroupMoreActivity row holder's avatar and name fields by id, and clears them on
 * unbind(). A missing view or a wrong type fails in the constructor.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class GroupMoreActivity$GroupMoreAdapter$ViewHolder_ViewBinding<T extends GroupMoreActivity.GroupMoreAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public GroupMoreActivity$GroupMoreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shapeHead = Utils.findRequiredViewAsType(source, R.id.shape_head, "field 'shapeHead'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shapeHead = null;
    target.tvName = null;

    this.target = null;
  }
}
