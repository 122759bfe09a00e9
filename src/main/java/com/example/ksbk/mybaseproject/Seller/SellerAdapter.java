/*
 * Shows sellers as RecyclerView rows on top of AutoLoadMoreAdapter. The base class calls
 * createItemViewHolder and bindItemViewHolder. These hand off to createHolder, which inflates
 * item_seller into a SellerViewHolder, and to bindItem, which fills the row from a Seller. Each
 * row's connect button opens a private chat with that row's seller.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Seller;
import com.example.ksbk.mybaseproject.RongCloud.RongCloudHelper;
import com.example.ksbk.mybaseproject.UI.RatingBarPlus;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class SellerAdapter extends AutoLoadMoreAdapter {
    public SellerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // SellerFragment sends getFirstPage() as last_number on refresh, so this value
        // also reaches the list request.
        setFirstPage(0);
    }

    protected SellerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_seller, parent, false);
        return new SellerViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int rawPosition, Object data) {
        // Both casts assume this adapter only receives SellerViewHolder instances and Seller data;
        // anything else throws ClassCastException.
        bindItem((SellerAdapter.SellerViewHolder) viewHolder, rawPosition, (Seller) data);
    }

    protected void bindItem(final SellerViewHolder holder, int position, final Seller seller) {
        holder.sellerId.setText(seller.getId());
        holder.sellerName.setText(seller.getName());
        holder.sellerInfo.setText(seller.getRegion());
        // Glide shows R.drawable.avatar until the seller's image is loaded.
        Glide.with(getContext()).load(UrlHelper.getImageUrl(seller.getThumb())).placeholder(R.drawable.avatar)
                .into(holder.sellerThumb);
        holder.ratingBarPlus.setRating(seller.getScore());
        // Only an is_online value of exactly 1 shows the green online label; 0 or any other value
        // falls into the gray offline branch.
        if (seller.getIs_online() == 1) {
            holder.tvStatus.setText("在线");
            holder.tvStatus.setTextColor(
                    getContext().getResources().getColor(R.color.shallow_green));
        } else {
            holder.tvStatus.setText("不在线");
            holder.tvStatus.setTextColor(
                    getContext().getResources().getColor(R.color.shallow_gray));
        }
        // The listener is replaced on every bind, so a recycled holder opens the chat for the
        // seller it shows now, not for one it showed earlier.
        holder.connectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongCloudHelper.startPrivateChat(getContext(), seller.getRongCloudId(), seller.getName());
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class SellerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.connect_bt)
        Button connectBt;
        @BindView(R.id.seller_id)
        TextView sellerId;
        @BindView(R.id.seller_thumb)
        ShapeImageView sellerThumb;
        @BindView(R.id.seller_name)
        TextView sellerName;
        @BindView(R.id.seller_info)
        TextView sellerInfo;
        @BindView(R.id.rating_bar)
        RatingBarPlus ratingBarPlus;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public SellerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
