/*
 * Adapts the base auto-load-more adapter to message rows. Every item uses the same holder inflated
 * from item_msg_info, whatever the item type. Binding casts each item to MsgInfo and writes its
 * title and content into the holder's two text views.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.MsgInfo;
import com.gartarex.ksbk.baseprojectlib.LoadManager.AutoLoadMoreAdapter;
import com.gartarex.taotao.R;

public class MsgInfoAdapter extends AutoLoadMoreAdapter {

    public MsgInfoAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Inner (non-static) holder whose two text views are bound from the row view when it is
     * created.
     */
    public class MsgInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public MsgInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * itemType is ignored, so every row gets this layout. Inflating with attachToRoot false takes
     * layout params from the parent without adding the view to it.
     */
    protected MsgInfoViewHolder createMsgHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_info, parent, false);
        return new MsgInfoViewHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        return createMsgHolder(parent, itemType);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        // The casts assume every data item is a MsgInfo and every holder came from
        // createMsgHolder. Anything else throws ClassCastException.
        bindMsgInfo((MsgInfoViewHolder) viewHolder, position, (MsgInfo) data);
    }

    protected void bindMsgInfo(MsgInfoViewHolder viewHolder, int position, MsgInfo data) {
        viewHolder.contentTv.setText(data.getContent());
        viewHolder.titleTv.setText(data.getTitle());
    }

}
