/*
 * Assigns each of ShipDetailActivity's thirteen bound views from the inflated layout and releases
 * them in unbind. Every lookup goes through findRequiredViewAsType, which throws when the id is
 * not found or the view is not of the named class. The string passed with each lookup names the
 * field for that error message. ButterKnife.bind in the activity's onCreate runs this constructor,
 * so the fields are set before showOrder touches them.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

public class ShipDetailActivity_ViewBinding<T extends ShipDetailActivity> implements Unbinder {
  protected T target;

  public ShipDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // scrollView is a RecyclerScrollView from the base library. It is looked up and cast in the
    // same way as the platform widgets.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
    target.submitBt = Utils.findRequiredViewAsType(source, R.id.submit_bt, "field 'submitBt'", Button.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'msgLayout'", LinearLayout.class);
    target.sourceBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom_source, "field 'sourceBottom'", TextView.class);
    target.orderIdBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom_orderId, "field 'orderIdBottom'", TextView.class);
    target.takeOrderBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom_takeOrder, "field 'takeOrderBottom'", TextView.class);
    target.weightBottom = Utils.findRequiredViewAsType(source, R.id.order_bottom_weight, "field 'weightBottom'", TextView.class);
    target.order_bottom_ordernum = Utils.findRequiredViewAsType(source, R.id.order_bottom_ordernum, "field 'order_bottom_ordernum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.itemNum = null;
    target.itemInfo = null;
    target.addressLayout = null;
    target.recycler = null;
    target.scrollView = null;
    target.submitBt = null;
    target.msgLayout = null;
    target.sourceBottom = null;
    target.orderIdBottom = null;
    target.takeOrderBottom = null;
    target.weightBottom = null;
    target.order_bottom_ordernum = null;

    // Dropping the target reference after clearing the fields releases the activity and arms the
    // null check above.
    this.target = null;
  }
}
