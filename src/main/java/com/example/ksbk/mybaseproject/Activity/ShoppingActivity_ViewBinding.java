/*
 * Binds ShoppingActivity's order button and bottom action bar from the given source view and
 * routes taps on the order and cart buttons to ShoppingActivity.onClick. The cart button has no
 * field on the activity and is kept only in viewShoppingCar so that unbind can detach its
 * listener. unbind nulls the fields and the listeners and throws if it is called a second time.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class ShoppingActivity_ViewBinding<T extends ShoppingActivity> implements Unbinder {
  protected T target;

  private View viewImmediatelyOrder;

  private View viewShoppingCar;

  public ShoppingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.immediately_order, "field 'immediatelyOrder' and method 'onClick'");
    target.immediatelyOrder = Utils.castView(view, R.id.immediately_order, "field 'immediatelyOrder'", Button.class);
    viewImmediatelyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The action bar takes no clicks, so it is looked up and cast in one step and needs no
    // listener.
    target.bottomAction = Utils.findRequiredViewAsType(source, R.id.bottom_action, "field 'bottomAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shopingCar, "method 'onClick'");
    viewShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.immediatelyOrder = null;
    target.bottomAction = null;

    viewImmediatelyOrder.setOnClickListener(null);
    viewImmediatelyOrder = null;
    viewShoppingCar.setOnClickListener(null);
    viewShoppingCar = null;

    this.target = null;
  }
}
