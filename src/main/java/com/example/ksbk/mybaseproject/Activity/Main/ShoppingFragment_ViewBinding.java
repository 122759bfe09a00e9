/*
 * Generated binding for ShoppingFragment: the constructor fills its four view fields by id from
 * source and routes clicks on the search field and the confirm button to the fragment's onClick.
 * unbind reverses all of it. Each required lookup fails with the quoted description if its id is
 * missing from the layout.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's own
   * fields are nulled.
   */
  private View searchEditView;

  private View ensureActionView;

  public ShoppingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onClick'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditTextPlus.class);
    searchEditView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_action, "field 'ensureAction' and method 'onClick'");
    target.ensureAction = Utils.castView(view, R.id.ensure_action, "field 'ensureAction'", Button.class);
    ensureActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ensureLayout = Utils.findRequiredViewAsType(source, R.id.ensure_layout, "field 'ensureLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.searchEdit = null;
    target.ensureAction = null;
    target.ensureLayout = null;

    searchEditView.setOnClickListener(null);
    searchEditView = null;
    ensureActionView.setOnClickListener(null);
    ensureActionView = null;

    this.target = null;
  }
}
