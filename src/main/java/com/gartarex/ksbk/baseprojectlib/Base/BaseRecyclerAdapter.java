/*
 * Holds a list of T and binds each row through onBindItem. A click listener is attached on every
 * bind and looks up the row's current position when it fires, then passes that item to the click
 * listener. The list is kept by reference, so a caller that changes getData's list must notify the
 * adapter itself; setData notifies for it.
 */
package com.gartarex.ksbk.baseprojectlib.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T; a row tap goes to the item click listener.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<T> data;
    private OnItemClickListener<T> itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        // An empty list is created by default, so getItemCount is 0 and never null here.
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    protected abstract void onBindItem(VH holder, int position, T item);

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so moved rows
                // report their current item; NO_POSITION, such as for a removed row, is skipped.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(BaseRecyclerAdapter.this, v, pos, data.get(pos));
                }
            }
        });
        // This unchecked cast works only if the subclass's onCreateViewHolder returns VH holders.
        onBindItem((VH) holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
