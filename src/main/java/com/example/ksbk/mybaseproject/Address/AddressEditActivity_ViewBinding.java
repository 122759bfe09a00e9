/*
 * Links AddressEditActivity's ten view fields to views in a layout tree. The area, city, submit
 * and region views get debounced click listeners that pass the clicked view to the activity's
 * single onClick(View), which tells them apart by id. Those four views are kept in fields so
 * unbind() can remove their listeners. unbind() also sets every bound field to null and throws if
 * called twice.
 */
package com.example.ksbk.mybaseproject.Address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.ItemEditLay;
import com.gartarex.taotao.R;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  protected T target;

  private View areaView;

  private View cityView;

  private View regionView;

  private View submitView;

  public AddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The "AsType" lookup finds the view and checks its class in one step. It throws if the id is
    // missing or the view is of the wrong type.
    target.connectPep = Utils.findRequiredViewAsType(source, R.id.connectPep, "field 'connectPep'", ItemEditLay.class);
    // Clickable views are found first, then cast with castView, because the listener is set on the
    // plain View reference.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", ItemEditLay.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so the activity's switch on view.getId() tells which row
        // was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", ItemEditLay.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fields have no click handler, so only the reference is stored.
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", ItemEditLay.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCode'", ItemEditLay.class);
    target.toDefaultAddress = Utils.findRequiredViewAsType(source, R.id.to_default_address, "field 'toDefaultAddress'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ItemEditLay.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", ItemEditLay.class);
    // The region row opens the region chooser through the activity's onClick.
    view = Utils.findRequiredView(source, R.id.region, "field 'region' and method 'onClick'");
    target.region = Utils.castView(view, R.id.region, "field 'region'", ItemEditLay.class);
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fields keeps the activity from holding views after unbind. Using one of them
    // afterwards throws NullPointerException.
    target.connectPep = null;
    target.area = null;
    target.city = null;
    target.defaultAddress = null;
    target.postalCode = null;
    target.toDefaultAddress = null;
    target.submit = null;
    target.phone = null;
    target.email = null;
    target.region = null;

    // Each stored view has its listener removed before its reference is dropped, so the view no
    // longer points back to the activity.
    areaView.setOnClickListener(null);
    areaView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    regionView.setOnClickListener(null);
    regionView = null;

    this.target = null;
  }
}
