/*
 * Shows each item as one line of text in the platform's simple_list_item_1 row, with the current
 * keyword highlighted in the accent color by TopicTextUtils.highlightKeyword.
 */
package com.example.ksbk.mybaseproject.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.ForumSpace.TopicTextUtils;
import com.gartarex.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;
import com.gartarex.taotao.R;

public class HighlightAdapter extends BaseRecyclerAdapter<Object, HighlightAdapter.HighlightHolder> {

    /**
     * Starts empty; setKeyword only stores the new value and does not refresh rows, so the caller
     * must notify the adapter before bound rows change.
     */
    String keyword = "";

    public HighlightAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(HighlightHolder holder, int position, Object item) {
        // Items are shown through toString, so any object type works, but a null item would throw
        // here.
        holder.nameText.setText(TopicTextUtils.highlightKeyword(item.toString(), keyword, getContext().getResources().getColor(R.color.colorAccent)));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new HighlightHolder(view);
    }

    public class HighlightHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public HighlightHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
