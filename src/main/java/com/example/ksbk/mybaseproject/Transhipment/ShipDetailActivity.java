/*
 * Shows one shipment: its receiver, address, carrier details and contained orders, plus one action
 * button chosen by status. onCreate reads the id from the "orderid" extra and registers
 * orderListener with a ShippingOrderDetail. onResume calls fetchDetail each time the screen comes
 * forward, and the listener passes each loaded ShippingOrder to showOrder. The button leads to
 * payment, to confirmReceipt or to ShipAppraiseActivity. confirmReceipt changes the held order's
 * status locally and redraws it through showOrder.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Shipping.ShippingOrder;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.Order.OrderListAdapter;
import com.example.ksbk.mybaseproject.Order.PayOrderActivity;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

public class ShipDetailActivity extends BasicActivity {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_info)
    TextView itemInfo;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    RecyclerScrollView scrollView;
    @BindView(R.id.submit_bt)
    Button submitBt;
    @BindView(R.id.layout_msg)
    LinearLayout msgLayout;
    @BindView(R.id.order_bottom_source)
    TextView sourceBottom;
    @BindView(R.id.order_bottom_orderId)
    TextView orderIdBottom;
    @BindView(R.id.order_bottom_takeOrder)
    TextView takeOrderBottom;
    @BindView(R.id.order_bottom_weight)
    TextView weightBottom;
    @BindView(R.id.order_bottom_ordernum)
    TextView order_bottom_ordernum;

    /**
     * Loads the detail and keeps the last order; the button handlers read that order back through
     * getOrder.
     */
    ShippingOrderDetail orderManager;
    OrderListAdapter orderAdapter;
    private String orderId;


    public static void start(Context context,String id) {
        Intent intent = new Intent(context, ShipDetailActivity.class);
        intent.putExtra("orderid", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initToolbar(R.string.ship_detail, true);

        orderId = getIntent().getStringExtra("orderid");
        orderManager = new ShippingOrderDetail(context, orderId);
        orderManager.setListener(orderListener);

        RecyclerScrollView.configureRecyclerView(context, recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 5, 5));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the status whenever the user returns,
        // for example from the payment or appraisal screen.
        orderManager.fetchDetail();
    }


    ShippingOrderDetail.OrderLoadListener orderListener = new ShippingOrderDetail.OrderLoadListener() {
        @Override
        public void onOrderLoaded(ShippingOrder order) {
            showOrder(order);
        }
    };

    private void showOrder(final ShippingOrder order) {
        // When the order has no order list, the adapter is left unchanged, so the previous rows
        // stay visible.
        if (order.getOrders() != null) {
            // A new adapter is built on every call that has orders, which means after each fetch.
            orderAdapter = new OrderListAdapter(order.getOrders(), context);
            recycler.setAdapter(orderAdapter);
        }

        itemName.setText(order.getReceiver());
        itemInfo.setText(order.getRegion() + " ," + order.getAddress());
        itemNum.setText(order.getTelephone());

        msgLayout.setVisibility(View.VISIBLE);
        sourceBottom.setText(order.getShippingCompany());
        orderIdBottom.setText(order.getShippingSn());
        // The fee gets a ￥ prefix and the weight a kg suffix, so a weight of 12.5 shows as
        // "12.5kg".
        takeOrderBottom.setText("￥" + order.getShippingFee());
        weightBottom.setText(order.getShipping_weight() + "kg");
        order_bottom_ordernum.setText(order.getOrderSn());

        // The action button depends on the shipping status
        switch (order.getOrderStatus()) {
            // Statuses -1, 0, 2 and 5 have no action, so the button is hidden. A status outside
            // all listed cases leaves the button as it was.
            case -1:
            case 0:
            case 2:
            case 5:
                submitBt.setVisibility(View.GONE);
                break;
            case 1:
                submitBt.setVisibility(View.VISIBLE);
                submitBt.setText(R.string.pay);
                // Each case replaces the button's listener, so only the handler for the current
                // status remains attached.
                submitBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The paylog id is read from the manager's order at tap time, not from the
                        // order passed into showOrder.
                        PayOrderActivity.start(context, orderManager.getOrder().getPaylog_id());
                    }
                });
                break;
            case 3:
                submitBt.setVisibility(View.VISIBLE);
                submitBt.setText(R.string.ship_sure_receive);
                submitBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       confirmReceipt();
                    }
                });
                break;
            case 4:
                submitBt.setVisibility(View.VISIBLE);
                submitBt.setText(R.string.ship_appraise);
                submitBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShipAppraiseActivity.start(context,orderManager.getOrder().getShippingId());
                    }
                });
                break;
            default:
                break;
        }
    }

    private void confirmReceipt() {
        // The id taken from the "orderid" extra is sent here as shipping_id.
        createRequest("shipping/shipping_finish", true)
                .addParam("shipping_id",orderId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        // Status 4 is set locally so that showOrder switches the button to the
                        // appraisal action without waiting for another fetch.
                        orderManager.getOrder().setOrderStatus(4);
                        showOrder(orderManager.getOrder());
                    }
                });
    }
}
