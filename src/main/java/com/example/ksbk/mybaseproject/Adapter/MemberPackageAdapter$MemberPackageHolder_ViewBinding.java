/*
 * Generated binding for a member row: the constructor fills the holder's avatar, nickname and
 * nested package list views by id from source, failing with the quoted field name if one is
 * missing. unbind nulls those fields and the target.
 */
package com.example.ksbk.mybaseproject.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class MemberPackageAdapter$MemberPackageHolder_ViewBinding<T extends MemberPackageAdapter.MemberPackageHolder> implements Unbinder {
  protected T target;

  public MemberPackageAdapter$MemberPackageHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", ShapeImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.packageList = Utils.findRequiredViewAsType(source, R.id.package_list, "field 'packageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headimg = null;
    target.nickname = null;
    target.packageList = null;

    this.target = null;
  }
}
