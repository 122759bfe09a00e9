/*
 * Binds SearchActivity's search field, cancel button, list and tab layout by id, and sends cancel
 * clicks to the activity's onClick. unbind clears the four fields and detaches the click listener.
 */
package com.example.ksbk.mybaseproject.Common.Activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View cancelActionView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout that lacks one of these ids, or holds a view of the
    // wrong class, fails when the activity binds.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onClick'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", Button.class);
    // Kept separately so unbind can still reach the button after nulling the field.
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called twice, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEdit = null;
    target.cancelAction = null;
    target.recycler = null;
    target.tabLayout = null;

    cancelActionView.setOnClickListener(null);
    cancelActionView = null;

    this.target = null;
  }
}
