/*
 * Shows one order's detail. start passes the order id as the "orderid" extra. onCreate binds the
 * views and creates an OrderDetailLoader for that id with orderListener. Each onResume calls
 * loadDetail, and the loader's callback runs showOrder, which fills the address, bottom rows and
 * action button and builds a new adapter around the order. The pay button and product clicks read
 * orderLoader.getOrder(), so they depend on a completed load.
 */
package com.example.ksbk.mybaseproject.Order;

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
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Bean.Order.Order;
import com.example.ksbk.mybaseproject.Market.Detail.DetailActivity;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.util.recycler.SectionItemClickListener;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BasicActivity {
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
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.payInfo_tv)
    TextView payInfoTv;
    @BindView(R.id.order_bottom_source)
    TextView order_bottom_source;
    @BindView(R.id.order_bottom_orderId)
    TextView order_bottom_orderId;
    @BindView(R.id.layout_takeOrder)
    LinearLayout takeOrderLayout;
    @BindView(R.id.layout_weight)
    LinearLayout weightLayout;
    @BindView(R.id.layout_msg)
    LinearLayout msgLayout;
    @BindView(R.id.mresourseLayout)
    LinearLayout mresourseLayout;
    @BindView(R.id.order_bottom_orderId_text)
    TextView tvOrderBottomOrderId;
    @BindView(R.id.text_fee)
    TextView tvFee;
    @BindView(R.id.text_resource)
    TextView tvResource;
    @BindView(R.id.order_bottom_takeOrder)
    TextView order_bottom_takeOrder;
    @BindView(R.id.order_bottom_weight)
    TextView order_bottom_weight;
    @BindView(R.id.agency_name)
    TextView agency_name;
    @BindView(R.id.agency)
    LinearLayout agencyLayout;
    @BindView(R.id.orderNumLayout)
    LinearLayout orderNumLayout;

    /**
     * Replaced with a new instance on every showOrder, so item-click listeners must be set on each
     * new adapter.
     */
    OrderListAdapter adapter;
    private String orderId;
    OrderDetailLoader orderLoader;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderid", orderId);
        context.startActivity(intent);
    }

    /**
     * Field initializer, so the listener exists before onCreate hands it to the loader.
     */
    OrderDetailLoader.OrderDetailListener orderListener = new OrderDetailLoader.OrderDetailListener() {
        @Override
        public void onOrderLoaded(Order order) {
            showOrder(order);
        }
    };

    private void showOrder(Order order) {
        // OrderListAdapter takes a list, so the single order is wrapped in a one-element list.
        List<Order> orders = new ArrayList<>();
        orders.add(order);
        adapter = new OrderListAdapter(orders, context);
        recycler.setAdapter(adapter);
        msgLayout.setVisibility(View.VISIBLE);
        weightLayout.setVisibility(View.GONE);
        orderNumLayout.setVisibility(View.GONE);
        // Labels are set in code here, so the layout's fee and resource rows carry the waybill
        // number and the external shop's order number instead.
        tvOrderBottomOrderId.setText("订单编号");
        order_bottom_orderId.setText(order.getOrder_sn());
        tvResource.setText("运单编号");
        order_bottom_source.setText(order.getShipping_sn());
        tvFee.setText("淘宝单号");
        order_bottom_takeOrder.setText(order.getTaobao_sn());
        agencyLayout.setVisibility(View.VISIBLE);
        // getPurchasing() must be non-null or this line throws.
        agency_name.setText(order.getPurchasing().getPurchasing_name());
        itemName.setText(order.getReceiver());
        itemInfo.setText(order.getRegionName() + " ," + order.getAddress());
        itemNum.setText(order.getPhone());
        // Pay 0 with status 0 hides the button (its text is still set), shows the waiting message
        // and the pay-info link. Pay 0 with status 1 shows a pay button. Every other combination
        // hides the button and the link and clears the info text.
        if (order.getPayStatus() == 0 && order.getStatus() == 0) {
            submitBt.setVisibility(View.GONE);
            submitBt.setText(R.string.connect_seller);
            infoTv.setText(R.string.wait_seller_getthenpay);
            payInfoTv.setVisibility(View.VISIBLE);
        } else if (order.getPayStatus() == 0 && order.getStatus() == 1) {
            submitBt.setVisibility(View.VISIBLE);
            submitBt.setText(R.string.pay);
            infoTv.setText("");
            payInfoTv.setVisibility(View.GONE);
        } else {
            infoTv.setText("");
            submitBt.setVisibility(View.GONE);
            payInfoTv.setVisibility(View.GONE);
        }

        // Only the position is used, as an index into the loaded order's goods, so rows must line
        // up one-to-one with getGoods().
        adapter.setItemClickListener(new SectionItemClickListener() {
            @Override
            public void onItemClick(View view, int section, int position) {
                DetailActivity.start(context, orderLoader.getOrder().getGoods().get(position).getProductID(), "");
            }
        });
    }

    @OnClick({R.id.submit_bt, R.id.payInfo_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                // The payment screen is keyed by the order's paylog id, not by orderId.
                PayOrderActivity.start(context, orderLoader.getOrder().getPaylogId());
                break;
            case R.id.payInfo_tv:
                // Opens a fixed article page in the in-app web screen.
                WebActivity.start(context, "http://shop.example/Home/Article/index/id/3");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initToolbar(R.string.order_detail, true);
        orderId = getIntent().getStringExtra("orderid");
        // Created here so onResume, which runs after onCreate, always has a loader.
        orderLoader = new OrderDetailLoader(context, orderId);
        orderLoader.setListener(orderListener);
        RecyclerScrollView.configureRecyclerView(context, recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Transparent 5-unit dividers act only as spacing between order cards.
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 5, 5));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the status and button update after returning from payment.
        orderLoader.loadDetail();
    }

}
