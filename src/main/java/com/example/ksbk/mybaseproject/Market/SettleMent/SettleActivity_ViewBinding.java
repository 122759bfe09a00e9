/*
 * Wires the views of a SettleActivity layout into its fields and clears them again. The
 * constructor looks up each view by id under source, throwing if a required one is missing or of
 * the wrong type, and gives the submit button a debounced click handler that calls
 * target.onClick(). unbind() nulls every bound field, detaches that handler and drops the target,
 * so it can run only once.
 */
package com.example.ksbk.mybaseproject.Market.SettleMent;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class SettleActivity_ViewBinding<T extends SettleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the same view that received it.
   */
  private View viewCarSubmit;

  public SettleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", ExpandableListView.class);
    target.carAllSelect = Utils.findRequiredViewAsType(source, R.id.car_allSelect, "field 'carAllSelect'", AppCompatCheckBox.class);
    target.carAmount = Utils.findRequiredViewAsType(source, R.id.car_amount, "field 'carAmount'", AppCompatTextView.class);
    View view;
    // The submit view is fetched once as a plain View so that one reference is cast into the
    // field, stored for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.car_submit, "field 'carSubmit' and method 'onClick'");
    target.carSubmit = Utils.castView(view, R.id.car_submit, "field 'carSubmit'", AppCompatButton.class);
    viewCarSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.region_layout, "field 'regionLayout'", RelativeLayout.class);
    target.agencyTv = Utils.findRequiredViewAsType(source, R.id.agency, "field 'agencyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carList = null;
    target.carAllSelect = null;
    target.carAmount = null;
    target.carSubmit = null;
    target.itemName = null;
    target.itemNum = null;
    target.itemInfo = null;
    target.addressLayout = null;
    target.regionLayout = null;
    target.agencyTv = null;

    // The anonymous handler captures target, so clearing it stops the view from keeping the
    // activity reachable.
    viewCarSubmit.setOnClickListener(null);
    viewCarSubmit = null;

    this.target = null;
  }
}
