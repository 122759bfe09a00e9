/*
 * Links AddressActivity's recycler and submit fields to their views in a layout tree and sends
 * submit clicks to its onClick(). unbind() undoes all of it, and a second call throws.
 */
package com.example.ksbk.mybaseproject.Address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, so a layout without a submit
    // button fails here at bind time.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops a click that arrives right after an earlier one, so a double
    // tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recycler = null;
    target.submit = null;

    // The listener is removed as well as the field reference, so the button no longer points back
    // to a finished activity.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
