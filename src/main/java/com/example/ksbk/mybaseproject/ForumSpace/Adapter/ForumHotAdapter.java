/*
 * Shows posts as hot-forum rows, each a topic-highlighted text beside an optional image.
 * onBindItem picks one of two setups for each post, depending on whether it has any thumbnails. It
 * then sizes the image view to half the display width.
 */
package com.example.ksbk.mybaseproject.ForumSpace.Adapter;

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
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.ForumSpace.TopicTextUtils;
import com.example.ksbk.mybaseproject.util.UiUtil;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.taotao.R;

public class ForumHotAdapter  extends BaseRecyclerAdapter<Post, ForumHotAdapter.ViewHolder> {

    public ForumHotAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, Post item) {
        // With at least one thumbnail, the text is cut to one line and only the first thumbnail is
        // loaded. A null or empty list takes the else branch.
        if(item.getThumb() != null && item.getThumb().size() != 0){
            holder.forumTv.setLines(1);
            holder.forumTv.setText(TopicTextUtils.highlightTopics(getContext(), item.getContent()));
            Glide.with(getContext()).load(item.getThumb().get(0)).placeholder(R.mipmap.ic_launcher).into(holder.forumIv);
        }else{
            // Both branches set the line limit. The else branch also cancels any pending image
            // load and removes the drawable, because a recycled holder may still carry a previous
            // post's image and one-line limit.
            holder.forumTv.setMaxLines(Integer.MAX_VALUE);
            Glide.clear(holder.forumIv);
            holder.forumIv.setImageDrawable(null);
            holder.forumTv.setText(TopicTextUtils.highlightTopics(getContext(), item.getContent()));
        }
        ViewGroup.LayoutParams params = holder.forumIv.getLayoutParams();
        // The width is recomputed on every bind. For a 1080-pixel-wide display the image view
        // becomes 540 pixels wide, and integer division drops the half pixel of an odd width.
        params.width = UiUtil.getDisplayWidth(getContext())/2;
        holder.forumIv.setLayoutParams(params);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_forum_hot, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.forum_iv)
        ImageView forumIv;
        @BindView(R.id.forum_tv)
        TextView forumTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
