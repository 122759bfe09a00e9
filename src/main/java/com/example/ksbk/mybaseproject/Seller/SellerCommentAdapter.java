/*
 * Lists a seller's received comments as RecyclerView rows on top of AutoLoadMoreAdapter. The base
 * class asks createItemViewHolder for a holder, which inflates item_seller_comment. It passes each
 * row's data to bindItemViewHolder, which casts it to SellerComment and fills the row in bindItem.
 */
package com.example.ksbk.mybaseproject.Seller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.SellerComment;
import com.example.ksbk.mybaseproject.UI.RatingBarPlus;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.example.ksbk.mybaseproject.util.UiUtil;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class SellerCommentAdapter extends AutoLoadMoreAdapter {

    /**
     * Unlike SellerAdapter, no first page is set here, so SellerDetailActivity sends whatever
     * first page AutoLoadMoreAdapter starts with when it refreshes.
     */
    public SellerCommentAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    protected SellerCommentViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_seller_comment, parent, false);
        return new SellerCommentViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int rawPosition, Object data) {
        bindItem((SellerCommentAdapter.SellerCommentViewHolder) viewHolder, rawPosition, (SellerComment) data);
    }

    protected void bindItem(SellerCommentViewHolder holder, int position, SellerComment comment) {
        holder.productName.setText(comment.getTitle());
        // The creation time goes through DateUtil.formatRelativeTime before display rather than
        // being shown as stored.
        holder.timeTv.setText(DateUtil.formatRelativeTime(comment.getCreateTime()));
        holder.sellerAppreise.setText(comment.getContent());
        // An is_anonymous flag of exactly 1 hides the reviewer's name behind "***"; any other
        // value shows getName().
        holder.sellerName.setText(comment.getIsAnonymous() == 1 ? "***" : comment.getName());
        holder.ratingBar.setRating(comment.getScore());
        UiUtil.loadAvatar(getContext(), comment.getThumb(), holder.sellerThumb);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inner class, so each holder holds its adapter; ButterKnife.bind fills the annotated fields
     * from the row view when the holder is built.
     */
    public class SellerCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rating_bar)
        RatingBarPlus ratingBar;
        @BindView(R.id.seller_thumb)
        ShapeImageView sellerThumb;
        @BindView(R.id.seller_name)
        TextView sellerName;
        @BindView(R.id.seller_appreise)
        TextView sellerAppreise;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public SellerCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
