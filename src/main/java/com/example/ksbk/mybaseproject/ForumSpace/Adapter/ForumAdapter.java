/*
 * Shows forum posts in an auto-loading RecyclerView list, one row per Post. The base
 * AutoLoadMoreAdapter calls createItemViewHolder and bindItemViewHolder, and these forward to
 * createForumViewHolder and bindForumItem. Those two are protected and typed, so a subclass can
 * replace either one. Binding fills the counts, time, name, avatar, image grid and share card from
 * the Post. It also colours topic tags and the current keyword in the content.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.ForumSpace.TopicTextUtils;
import com.example.ksbk.mybaseproject.UI.ImageGridView;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

public class ForumAdapter extends AutoLoadMoreAdapter {
    /**
     * Text coloured in each post's content. It starts empty. Changing it through setKeyword only
     * affects rows bound afterwards, because setKeyword does not re-bind existing rows.
     */
    String keyword = "";
    public ForumAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    protected ForumViewHolder createForumViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_forum_group_top, parent, false);
        return new ForumViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object itemData) {
        // The casts assume every item row came from createItemViewHolder and every item is a Post.
        // Any other type throws ClassCastException.
        bindForumItem(((ForumViewHolder) holder), position, ((Post) itemData));
    }

    protected void bindForumItem(ForumViewHolder holder, int position, Post item) {
        // Concatenating with an empty string makes the argument a String, so setText shows the
        // count as text and does not look it up as a resource id.
        holder.commentNumTv.setText(item.getCommentNum() + "");
        holder.likeNumTv.setText(item.getLikeNum() + "");
        // The row shows as liked only when isLike is exactly 1. A value of 0 or anything else
        // leaves it unchecked.
        holder.likeNumTv.setChecked(item.getIsLike() == 1);
        holder.locationTv.setText(item.getLocation());
        holder.timeTv.setText(DateUtil.formatRelativeTime(item.getIssuerTime()));
        SpannableString topicText = TopicTextUtils.highlightTopics(getContext(), item.getContent());
        // Keyword colouring is layered on the topic spans. highlightKeyword builds a
        // SpannableString from the already-spanned text, so a keyword inside a #topic# carries
        // both spans.
        topicText = TopicTextUtils.highlightKeyword(topicText, keyword,
                getContext().getResources().getColor(R.color.colorAccent));
        holder.contentTv.setText(topicText);
        holder.nameTv.setText(item.getIssuerName());
        Glide.with(getContext()).load(UrlHelper.getImageUrl(item.getIssuerThumb())).placeholder(R.drawable.avatar).into(holder.headIm);
        holder.imagelistIv.setData(UrlHelper.buildImageUrls(item.getThumb()), 3, true);
        holder.shareLink.setText(item.getShareLink());
        holder.shareName.setText(item.getShareName());
        // The share thumbnail is loaded exactly as the Post gives it, unlike the avatar above,
        // which first passes through UrlHelper.getImageUrl.
        Glide.with(getContext()).load(item.getShareThum()).into(holder.sharePic);
        // Visibility is set in both branches because holders are recycled. A row last used for a
        // post with a share would otherwise keep showing the share card.
        if (item.getShare().isEmpty()) {
            holder.shareItem.setVisibility(View.GONE);
        } else {
            holder.shareItem.setVisibility(View.VISIBLE);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createForumViewHolder(parent, viewType);
    }
    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields, so
     * they can be used as soon as construction returns.
     */
    public class ForumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_im)
        ShapeImageView headIm;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.option_iv)
        ImageView optionIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.like_num_tv)
        CheckedTextView likeNumTv;
        @BindView(R.id.comment_num_tv)
        TextView commentNumTv;
        @BindView(R.id.imagelist_iv)
        ImageGridView imagelistIv;
        @BindView(R.id.share_item)
        FrameLayout shareItem;
        @BindView(R.id.share_pic)
        ImageView sharePic;
        @BindView(R.id.share_del)
        ImageView shareDel;
        @BindView(R.id.share_name)
        TextView shareName;
        @BindView(R.id.share_link)
        TextView shareLink;

        public ForumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
