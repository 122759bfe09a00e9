/*
 * Supplies the item rows of an AutoLoadMoreAdapter through its createItemViewHolder() and
 * bindItemViewHolder() hooks. Each row is inflated from item_msg and filled by bindMessage(),
 * which loads the thumbnail with Glide and sets the title, the detail text and a formatted
 * creation time.
 */
package com.example.ksbk.mybaseproject.Msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.Bean.MyMsg;
import com.example.ksbk.mybaseproject.util.DateUtil;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.taotao.R;

import java.util.List;

public class MsgListAdapter extends AutoLoadMoreAdapter {

    private List<MyMsg> msgs;

    public MsgListAdapter(Context context, RecyclerView recyclerView, List<MyMsg> msgs) {
        super(context, recyclerView);
        this.msgs = msgs;
    }

    protected MsgViewHolder createMsgViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(getContext(), R.layout.item_msg, null);
        return new MsgViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createMsgViewHolder(parent, viewType);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object object) {
        // The holder is always a MsgViewHolder because createItemViewHolder() builds only those;
        // object must be a MyMsg or the cast throws.
        bindMessage((MsgViewHolder) holder, position, (MyMsg) object);
    }


    protected void bindMessage(MsgViewHolder holder, int position, MyMsg msg) {
        // getThumb() is joined straight onto a fixed host prefix with no separator added.
        Glide.with(getContext()).load("http://shop.example"+msg.getThumb()).into(holder.ivIcon);
        holder.tvTitle.setText(msg.getTitle());
        holder.tvContent.setText(msg.getDetail());
        // The pattern prints year.month.day and then hour.minute with dots in 24-hour time, so an
        // afternoon time of 15:05 shows as 15.05.
        holder.tvTime.setText(DateUtil.formatTimestamp(msg.getCreateTime(),"yyyy.MM.dd HH.mm"));


    }
    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; its fields are
     * package-visible so the binding class can set them.
     */
    public class MsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(io.rong.imkit.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public MsgViewHolder(View view) {
            super(view);
            // Binding in the constructor fills all four views before bindMessage() reads them.
            ButterKnife.bind(this, view);
        }
    }

}
