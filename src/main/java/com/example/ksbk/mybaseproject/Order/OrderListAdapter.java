/*
 * Shows a list of orders as sections. Each order gets a header row with its store name, one
 * product row per good, and a footer row with the order's amount and shipping fee. The section
 * base class calls getSectionCount and getItemCountInSection to size the list. It then calls the
 * create and bind methods for each kind of row, passing the section index into orders and, for
 * product rows, the offset into that order's goods.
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
import com.example.ksbk.mybaseproject.Bean.Market.CarProduct;
import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.example.ksbk.mybaseproject.Bean.Order.Order;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.example.ksbk.mybaseproject.util.recycler.SectionAdapter;
import com.gartarex.taotao.R;

import java.util.List;

public class OrderListAdapter extends SectionAdapter {


    /**
     * Kept by reference and read live by the count and bind methods, so a caller that changes this
     * list must notify the adapter.
     */
    List<Order> orders;
    Context context;

    public OrderListAdapter(List<Order> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getSectionCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_top, parent, false);
        return new OrderTopViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        OrderTopViewHolder topHolder = (OrderTopViewHolder) holder;
        Order order = orders.get(section);
        topHolder.orderStoreName.setText(order.getStoreName());
    }

    @Override
    public int getItemCountInSection(int section) {
        // For orders holding 2 and 3 goods this returns 2 for section 0 and 3 for section 1. A
        // null goods list would throw here.
        return orders.get(section).getGoods().size();
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_bottom, parent, false);
        return new OrderBottomViewHolder(view);
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        OrderBottomViewHolder bottomHolder = (OrderBottomViewHolder) holder;
        Order order = orders.get(section);
        // The order_bottom_price resource supplies the format; order money and shipping fee fill
        // its first and second placeholders, in that order.
        bottomHolder.orderBottom.setText(String.format(context.getString(R.string.order_bottom_price), order.getOrderMoney(),order.getShippingFee()));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product, parent, false);
        return new OrderProductViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int offset, int type) {
        OrderProductViewHolder productHolder = (OrderProductViewHolder) holder;
        CarProduct product = orders.get(section).getGoods().get(offset);
        productHolder.productName.setText(product.getProductName());
        Glide.with(context).load(UrlHelper.getImageUrl(product.getProductThum())).into(productHolder.productThum);
        // A quantity of 3 shows as X3.
        productHolder.productNum.setText("X" +product.getProductNum());
        // Concatenating with an empty string passes text to setText, so a numeric price is shown
        // as a number and is not taken as a string resource id.
        productHolder.productPrice.setText(product.getProductPrice()+"");
        StringBuilder builder = new StringBuilder();
        // With no property the builder stays empty and the style text is cleared, so a recycled
        // row never keeps the previous product's style.
        if(product.getProperty()!=null){
            for(Product.PropertyBean propertyBean : product.getProperty().getProperty()){
                // Each value is followed by two spaces, so Red and XL become "Red  XL  " with the
                // trailing spaces kept.
                builder.append(propertyBean.getValue()).append("  ");
            }
        }
        productHolder.productStyle.setText(builder.toString());

    }

    static class OrderBottomViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.order_bottom)
        TextView orderBottom;

        OrderBottomViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, because the bind methods use orderBottom as soon as the
            // holder exists.
            ButterKnife.bind(this,itemView);

        }
    }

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

        OrderProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderTopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_store_thum)
        ImageView orderStoreThum;
        @BindView(R.id.order_store_name)
        TextView orderStoreName;

        OrderTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
