/*
 * Shows forum posts as a sectioned RecyclerView list, with one section per post. Each section has
 * a header for the post (author, content, images, share card, counts), one row per comment, and a
 * footer with nothing to bind. The viewType fixed at construction picks the comment row layout,
 * and when it is 2 it also controls which rows show llContainer. Header and row clicks are
 * registered through attachHeaderClick and attachItemClick, using the section and row indexes. The
 * posts list is held by reference and returned as is by getPosts.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.WebActivity;
import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.ForumSpace.TopicTextUtils;
import com.example.ksbk.mybaseproject.UI.ImageGridView;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.example.ksbk.mybaseproject.util.UrlHelper;
import com.example.ksbk.mybaseproject.util.recycler.SectionAdapter;
import com.gartarex.ksbk.baseprojectlib.UI.ShapeImageView;
import com.gartarex.taotao.R;

import java.util.List;

/**
 * desctioption: 首页文字列表适配器
 */

public class ForumMainAdapter extends SectionAdapter {
    Context context;
    List<Post> posts;
    /**
     * Adapter-wide layout mode. A value of 2 selects item_forum_child_2, and any other value
     * selects item_forum_child. It is separate from the per-call viewType parameter of
     * createItemViewHolder.
     */
    int viewType;

    public ForumMainAdapter(Context context, List<Post> posts, int viewType) {
        this.context = context;
        this.posts = posts;
        this.viewType = viewType;
    }


    @Override
    public int getSectionCount() {
        return posts.size();
    }

    @Override
    public int getItemCountInSection(int section) {
        // Each post's comments become its rows, so getComments() must not be null. A post with no
        // comments has a header and no comment rows.
        return posts.get(section).getComments().size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_group_top, parent, false);
        return new TopViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum_group_bottom, parent, false);
        return new BottomViewHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (this.viewType == 2)
            view = LayoutInflater.from(context).inflate(R.layout.item_forum_child_2, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_forum_child, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        final Post post = posts.get(section);
        TopViewHolder tvh = (TopViewHolder) holder;
        // Adding "" turns the number into text. Passing a bare int to setText would be read as a
        // string resource id.
        tvh.commentNumTv.setText(post.getCommentNum() + "");
        tvh.likeNumTv.setText(post.getLikeNum() + "");
        // Only an isLike value of 1 shows the like as checked. Any other value leaves it
        // unchecked.
        tvh.likeNumTv.setChecked(post.getIsLike() == 1);
        tvh.locationTv.setText(post.getLocation());
        tvh.timeTv.setText(DateUtil.formatRelativeTime(post.getIssuerTime()));
        tvh.contentTv.setText(TopicTextUtils.highlightTopics(context, post.getContent()));
        tvh.nameTv.setText(post.getIssuerName());
        Glide.with(context).load(UrlHelper.getImageUrl(post.getIssuerThumb())).placeholder(R.drawable.avatar).into(tvh.headIm);
        tvh.imagelistIv.setData(UrlHelper.buildImageUrls(post.getThumb()), 3, true);
        tvh.shareLink.setText(post.getShareLink()); // 网
        tvh.shareName.setText(post.getShareName()); // 标题
        Glide.with(context).load(post.getShareThum()).into(tvh.sharePic); // 图
        // A level of 3 is shown as "LV3". A null level clears the text so a recycled holder does
        // not keep the previous post's level.
        if (post.getLevel() != null) {
            tvh.tvLevel.setText("LV" + post.getLevel());
        } else {
            tvh.tvLevel.setText("");
        }
        // The anonymous listener captures this post. Rebinding replaces it, so a tap on the share
        // card always opens the share link of the post now shown.
        tvh.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(context, post.getShareLink());
            }
        });

        // Visibility depends on getShare(), not on the share link, and getShare() must not be
        // null. Both branches are needed because recycled holders keep the last visibility set on
        // them.
        if (post.getShare().isEmpty()) {
            tvh.shareItem.setVisibility(View.GONE);
        } else {
            tvh.shareItem.setVisibility(View.VISIBLE);
        }
        // The like area, the option icon and the comment count all report to the same header click
        // hook with this section's index.
        attachHeaderClick(tvh.actionLike, section, true);
        attachHeaderClick(tvh.optionIv, section, true);
        attachHeaderClick(tvh.commentNumTv, section, true);
    }

    @Override
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }


    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int itemInSection, int extendType) {
        ChildViewHolder ivh = (ChildViewHolder) holder;
        // itemInSection counts from 0 within the post's comments list.
        CommentForumBean comment = posts.get(section).getComments().get(itemInSection);
        ivh.nameTv.setText(comment.getIssuerName() + ": ");
        // tvTime is absent from one of the two row layouts, so it is set only when it was bound.
        if (ivh.tvTime != null) {
            ivh.tvTime.setText(DateUtil.formatRelativeTime(comment.getIssuerTime()));
        }
        Glide.with(context).load(UrlHelper.getImageUrl(comment.getIssuerThumb())).placeholder(R.drawable.avatar).into(ivh.headIm);
        // This stays 0 when the comment is not a reply, so the colour span below covers no
        // characters.
        int prefixLength = 0;
        StringBuilder sb = new StringBuilder();


        // getReplyName() must be non-null; empty means the comment is not a reply. prefixLength
        // covers the "@name  " prefix: 1 for '@', plus the name, plus two spaces. For example,
        // "Tom" gives "@Tom  " and prefixLength 6.
        if (!comment.getReplyName().isEmpty()) {
            prefixLength = 3 + comment.getReplyName().length();
            sb.append("@").append(comment.getReplyName()).append("  ");
        }
        sb.append(comment.getContent());

        SpannableString spanString = new SpannableString(sb);
        // Only the "@name  " prefix gets the accent colour. For "@Tom  hi", characters 0 to 5 are
        // coloured and "hi" keeps the default colour.
        spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ivh.contentTv.setText(spanString);

        // In mode 2, only the first comment row of each post shows llContainer. Setting GONE on
        // the other rows undoes the visibility of recycled holders.
        if (viewType == 2) {
            ivh.llContainer.setVisibility(itemInSection == 0 ? View.VISIBLE : View.GONE);
        }

        // rlContent is optional, so a row whose layout lacks it only gets the click on optionTv.
        if (ivh.rlContent != null) {
            attachItemClick(ivh.rlContent, section, itemInSection);
        }
        attachItemClick(ivh.optionTv, section, itemInSection);

    }


    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public List<Post> getPosts() {
        return posts;
    }


    /**
     * Header holder whose fields are filled by the generated TopViewHolder binding when the
     * constructor calls ButterKnife.bind.
     */
    protected class TopViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.action_like)
        LinearLayout actionLike;

        public TopViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // The delete icon on the share card is hidden once when the holder is created, and no
            // bind step shows it again.
            shareDel.setVisibility(View.GONE);
        }
    }

    protected class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_im)
        ShapeImageView headIm;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.option_tv)
        TextView optionTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @Nullable
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @Nullable
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ChildViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Footer holder with no bound fields. It only wraps the inflated item_forum_group_bottom view.
     */
    protected class BottomViewHolder extends RecyclerView.ViewHolder {


        public BottomViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
