/*
 * Adapter for the billing list. It inherits paging from AutoLoadMoreAdapter and supplies only the
 * row holder and the binding of one record. Rows are inflated from item_billingdetails, and their
 * text views are filled from a BillingDetailsBean, with the timestamp turned into a date string.
 */
package com.example.ksbk.mybaseproject.BillingDetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.BillingDetails.BillingDetailsBean;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.taotao.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BillingDetailsAdapter extends AutoLoadMoreAdapter {
    public BillingDetailsAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Inflates without a parent view; called from createItemViewHolder.
     */
    protected BillingDetailsViewHolder createBillingViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(getContext(), R.layout.item_billingdetails, null);
        return new BillingDetailsViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // The casts hold only if every item in the adapter is a BillingDetailsBean and every item
        // holder came from createItemViewHolder.
        bindItem((BillingDetailsViewHolder) holder, position, (BillingDetailsBean) item);
    }
    protected void bindItem(BillingDetailsViewHolder holder, int position, BillingDetailsBean item) {
        holder.infoTv.setText(item.getInfo());
        holder.moneyTv.setText(item.getMoney()+"元");
        holder.orderSnTv.setText(item.getOrderSn());
        // time is given in seconds
        long time= Long.parseLong(item.getTime());
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Seconds are scaled to milliseconds for Date, so 1500000000 becomes 1500000000000. The
        // text is formatted in the device's default time zone, and parseLong above throws on a
        // null or non-numeric time.
        String timestr=format.format(new Date(time*1000));
        holder.timeTv.setText(timestr);
        // Balance is written only for a non-null, non-empty value. Otherwise the view is emptied,
        // so a recycled row shows no earlier record's balance.
        if(item.getBalance()!=null&&!item.getBalance().isEmpty()){
            holder.balance.setText("余额:"+item.getBalance()+"元");
        }else{
            holder.balance.setText("");
        }
    }
     @Override
     protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
         return createBillingViewHolder(parent, viewType);
     }

    /**
     * Inner, non-static holder. ButterKnife fills its fields from itemView in the constructor, so
     * they are set before any bind call.
     */
    public  class BillingDetailsViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.order_sn)
        TextView orderSnTv;
        @BindView(R.id.time)
        TextView timeTv;
        @BindView(R.id.money)
        TextView moneyTv;
        @BindView(R.id.info)
        TextView infoTv;
        @BindView(R.id.balance)
        TextView balance;
        public BillingDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
