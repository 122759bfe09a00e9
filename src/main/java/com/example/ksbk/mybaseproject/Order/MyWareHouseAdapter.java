/*
 * Auto-loading list adapter for the warehouse screen. It inflates item_mywarehouse rows into
 * MyWareHouseViewHolder and binds each MyWareHouseOrder to them. It maps the order's pay, shipping
 * and order status to a point and line step on the PointAndLine view, then shows the name, order
 * number and thumbnail.
 */
package com.example.ksbk.mybaseproject.Order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Order.MyWareHouseOrder;
import com.example.ksbk.mybaseproject.UI.PointAndLine;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.taotao.R;

public class MyWareHouseAdapter extends AutoLoadMoreAdapter {
    public MyWareHouseAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    protected MyWareHouseViewHolder createWareHouseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mywarehouse, parent, false);
        return new MyWareHouseViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindOrder((MyWareHouseViewHolder) holder, position, (MyWareHouseOrder) item);
    }

    protected void bindOrder(MyWareHouseViewHolder holder, int position, MyWareHouseOrder order) {
        // Maps the pay, shipping and order status to the step shown by the point-and-line view
        int point = 1;
        int line = 0;

        if (order.getPayStatus() != 0 || order.getStatus() != 0) {

            if (order.getPayStatus() == 0 && order.getShippingStatus() == 0 && order.getStatus() == 1) {
                point = 2;
            } else if (order.getPayStatus() == 1 && order.getShippingStatus() == 2) {
                point = 4;
            } else if (order.getShippingStatus() == 0 && order.getStatus() == 2) {
                line = 1;
            } else {
                point = 3;
            }
        }
        holder.pointLayout.setStatus(point, line);
        holder.productName.setText(order.getName());
        holder.productOrder.setText(order.getOrderNum());
        // Glide loads asynchronously, so a recycled holder's image view is simply retargeted to
        // the new thumbnail URL.
        Glide.with(getContext()).load(UrlHelper.getImageUrl(order.getThum())).into(holder.productThum);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createWareHouseViewHolder(parent, viewType);
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, so every row must be inflated from a layout that has all four ids.
     */
    public class MyWareHouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_thum)
        ImageView productThum;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_order)
        TextView productOrder;
        @BindView(R.id.point_layout)
        PointAndLine pointLayout;

        public MyWareHouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
