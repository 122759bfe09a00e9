/*
 * Draws each shipping order as one section: a header showing order and shipping numbers, weight,
 * fee, creation time and a status area, plus a footer layout. The order list is stored by
 * reference, not copied, so the fragment adds to it and calls notifyDataSetChanged to show new
 * orders. Sections report no items, so the product row layout is not counted into any order. Only
 * the header is filled in, and for one status it wires a button that opens payment.
 */
package com.example.ksbk.mybaseproject.Transhipment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.Shipping.ShippingOrder;
import com.example.ksbk.mybaseproject.Order.PayOrderActivity;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.example.ksbk.mybaseproject.util.recycler.SectionAdapter;
import com.gartarex.taotao.R;

import java.util.List;

public class ShippingOrderAdapter extends SectionAdapter {
    /**
     * The caller's own list, and section numbers are indexes into it.
     */
    List<ShippingOrder> orders;
    Context context;

    public ShippingOrderAdapter(List<ShippingOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ship_top1, parent, false);
        return new OrderTopViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product1, parent, false);
        return new OrderProductViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position, int index) {

    }

    @Override
    public int getSectionCount() {
        // One section per order, so section i always refers to orders.get(i).
        return orders.size();
    }

    @Override
    public int getItemCountInSection(int section) {
        // Zero items in every section, so no product rows are counted for any order.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_bottom1, parent, false);
        return new OrderBottomViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, final int section) {
        OrderTopViewHolder headerHolder = (OrderTopViewHolder) viewHolder;
        headerHolder.tvOrderId.setText(orders.get(section).getOrderSn());
        headerHolder.tvShipId.setText(orders.get(section).getShippingSn());
        // Weight and fee are joined to a unit or currency sign as plain strings; for example, a
        // weight of 2.5 shows as 2.5kg.
        headerHolder.tvWeight.setText(orders.get(section).getShipping_weight() + "kg");
        headerHolder.tvPrice.setText("¥" + orders.get(section).getShippingFee());
        headerHolder.tvTime.setText(DateUtil.formatTimestamp(orders.get(section).getCreateTime(),
                "yyyy-MM-dd HH:mm:ss"));
        // Each case sets the visibility of submit_bt and tvPay itself because holders are reused.
        // A status outside -1 to 5 matches no case and leaves both as an earlier binding left
        // them.
        switch (orders.get(section).getOrderStatus()) {
            case -1:
                headerHolder.submit_bt.setVisibility(View.GONE);
                headerHolder.tvPay.setVisibility(View.VISIBLE);
                headerHolder.tvPay.setText(context.getString(R.string.ship_status_cancel));
                break;
            case 0:
                headerHolder.submit_bt.setVisibility(View.GONE);
                headerHolder.tvPay.setVisibility(View.VISIBLE);
                headerHolder.tvPay.setText(context.getString(R.string.ship_status_unsure));
                break;
            // Status 1 is the only case that shows the button, labelled with the pay string. A
            // click opens PayOrderActivity with the order's paylog id.
            case 1:
                headerHolder.submit_bt.setVisibility(View.VISIBLE);
                headerHolder.submit_bt.setText(R.string.pay);
                headerHolder.tvPay.setVisibility(View.GONE);
                headerHolder.submit_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the order at click time, using the section captured when this
                        // header was bound.
                        PayOrderActivity.start(context, orders.get(section).getPaylog_id());
                    }
                });
                break;
            case 2:
                headerHolder.submit_bt.setVisibility(View.GONE);
                headerHolder.tvPay.setVisibility(View.VISIBLE);
                headerHolder.tvPay.setText(context.getString(R.string.ship_status_pay));
                break;
            case 3:
                headerHolder.submit_bt.setVisibility(View.GONE);
                headerHolder.submit_bt.setText(R.string.ship_sure_receive);
                headerHolder.tvPay.setVisibility(View.VISIBLE);
                headerHolder.tvPay.setText("快到详情中确认收货吧！");
                break;
            // Status 4 hides both the button and the label, so its header shows no status at all.
            case 4:
                headerHolder.submit_bt.setVisibility(View.GONE);
                headerHolder.submit_bt.setText(R.string.ship_appraise);
                headerHolder.tvPay.setVisibility(View.GONE);
                headerHolder.tvPay.setText("快到详情中评论吧！");
                break;
            case 5:
                headerHolder.submit_bt.setVisibility(View.GONE);
                headerHolder.tvPay.setVisibility(View.VISIBLE);
                headerHolder.tvPay.setText(context.getString(R.string.ship_status_appraise));
                break;
        }
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder, final int section) {

    }

    //第一个布局
    static class OrderTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderId)
        TextView tvOrderId;
        @BindView(R.id.shipId)
        TextView tvShipId;
        @BindView(R.id.weight)
        TextView tvWeight;
        @BindView(R.id.price)
        TextView tvPrice;
        @BindView(R.id.submit_bt)
        Button submit_bt;
        @BindView(R.id.pay)
        TextView tvPay;
        @BindView(R.id.tv_time)
        TextView  tvTime;
        /**
         * ButterKnife.bind fills every field at construction, so the view must come from a layout
         * holding all seven ids, as item_ship_top1 is used for.
         */
        OrderTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //第二个布局
    static class OrderProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_thum)
        ImageView productThum;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.product_num)
        TextView productNum;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_style)
        TextView productStyle;

        /**
         * Binding here needs all five product ids in the inflated row view, or construction
         * throws.
         */
        OrderProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //第三个布局
    static class OrderBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_bottom)
        TextView orderBottom;

        OrderBottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
