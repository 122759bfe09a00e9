/*
 * Sets the holder's tvTitle from the row's title view and clears it on unbind; a second unbind
 * throws because target is already null.
 */
package com.example.ksbk.mybaseproject.PurchasingAgency;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class AgencyFrgAdapter$ViewHolder_ViewBinding<T extends AgencyFrgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AgencyFrgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
