/*
 * Butter Knife binding for OrderDetailActivity. The constructor resolves every bound view by id
 * into the activity's fields. The submit button and pay-info text also get debounced click
 * listeners that forward to the activity's onClick. unbind nulls the fields, detaches those two
 * listeners and clears the target. A missing id or wrong view type fails at bind time.
 */
package com.example.ksbk.mybaseproject.Order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View submitView;
    private View payInfoView;

    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the two clickable views, which are fetched as plain views first so a listener
        // can be attached after the typed cast.
        View view;
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
        target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
        view = Utils.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
        target.submitBt = Utils.castView(view, R.id.submit_bt, "field 'submitBt'", Button.class);
        submitView = view;
        // Butter Knife's debouncing listener drops repeated clicks in quick succession, so a
        // double tap cannot start the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it and forward the click.
                target.onClick(p0);
            }
        });
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.payInfo_tv, "field 'payInfoTv' and method 'onClick'");
        target.payInfoTv = Utils.castView(view, R.id.payInfo_tv, "field 'payInfoTv'", TextView.class);
        payInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.order_bottom_source = Utils.findRequiredViewAsType(source, R.id.order_bottom_source, "field 'order_bottom_source'", TextView.class);
        target.order_bottom_orderId = Utils.findRequiredViewAsType(source, R.id.order_bottom_orderId, "field 'order_bottom_orderId'", TextView.class);
        target.takeOrderLayout = Utils.findRequiredViewAsType(source, R.id.layout_takeOrder, "field 'takeOrderLayout'", LinearLayout.class);
        target.weightLayout = Utils.findRequiredViewAsType(source, R.id.layout_weight, "field 'weightLayout'", LinearLayout.class);
        target.msgLayout = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'msgLayout'", LinearLayout.class);
        target.mresourseLayout = Utils.findRequiredViewAsType(source, R.id.mresourseLayout, "field 'mresourseLayout'", LinearLayout.class);
        target.tvOrderBottomOrderId = Utils.findRequiredViewAsType(source, R.id.order_bottom_orderId_text, "field 'tvOrderBottomOrderId'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.text_fee, "field 'tvFee'", TextView.class);
        target.tvResource = Utils.findRequiredViewAsType(source, R.id.text_resource, "field 'tvResource'", TextView.class);
        target.order_bottom_takeOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_takeOrder, "field 'order_bottom_takeOrder'", TextView.class);
        target.order_bottom_weight = Utils.findRequiredViewAsType(source, R.id.order_bottom_weight, "field 'order_bottom_weight'", TextView.class);
        target.agency_name = Utils.findRequiredViewAsType(source, R.id.agency_name, "field 'agency_name'", TextView.class);
        // The layout id "agency" binds to the field agencyLayout, so renaming either side breaks
        // this lookup.
        target.agencyLayout = Utils.findRequiredViewAsType(source, R.id.agency, "field 'agencyLayout'", LinearLayout.class);
        target.orderNumLayout = Utils.findRequiredViewAsType(source, R.id.orderNumLayout, "field 'orderNumLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemName = null;
        target.itemNum = null;
        target.itemInfo = null;
        target.addressLayout = null;
        target.recycler = null;
        target.scrollView = null;
        target.submitBt = null;
        target.infoTv = null;
        target.payInfoTv = null;
        target.order_bottom_source = null;
        target.order_bottom_orderId = null;
        target.takeOrderLayout = null;
        target.weightLayout = null;
        target.msgLayout = null;
        target.mresourseLayout = null;
        target.tvOrderBottomOrderId = null;
        target.tvFee = null;
        target.tvResource = null;
        target.order_bottom_takeOrder = null;
        target.order_bottom_weight = null;
        target.agency_name = null;
        target.agencyLayout = null;
        target.orderNumLayout = null;

        // Detaching the listeners drops the views' references to the activity held through the
        // anonymous classes.
        submitView.setOnClickListener(null);
        submitView = null;
        payInfoView.setOnClickListener(null);
        payInfoView = null;

        this.target = null;
    }
}
