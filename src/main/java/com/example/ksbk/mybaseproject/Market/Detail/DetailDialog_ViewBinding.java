/*
 * Connects a DetailDialog to the views of its content layout. The constructor finds each required
 * view by id, casts it to the field's type, stores it on the target, and wires the cancel and
 * submit views to the target's onClick. unbind reverses this: it nulls the fields and detaches
 * both listeners, so the dialog no longer receives clicks.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class DetailDialog_ViewBinding<T extends DetailDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners from the same views.
   */
  private View viewCancel;

  private View viewSubmit;

  @UiThread
  public DetailDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.shumb = Utils.findRequiredViewAsType(source, R.id.shumb, "field 'shumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    viewCancel = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one was handled,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.styleContent = Utils.findRequiredViewAsType(source, R.id.style_content, "field 'styleContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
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
    // A second unbind throws instead of dereferencing the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shumb = null;
    target.cancel = null;
    target.productName = null;
    target.productPrice = null;
    target.styleContent = null;
    target.submit = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
