/*
 * Feeds a RecyclerView with a list of modules, each drawn by the holder that matches its style
 * number. getItemViewType() returns the module's style, onCreateViewHolder() maps that style to a
 * holder class through createHolder(), and onBindViewHolder() hands the module's data object to
 * that holder's bind().
 */
package com.example.ksbk.mybaseproject.ModularityLayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.ksbk.mybaseproject.Bean.ModularityBean.ModularityBean;
import com.example.ksbk.mybaseproject.ModularityLayout.Model.AdverViewHolder;
import com.example.ksbk.mybaseproject.ModularityLayout.Model.ModularityViewHolder;
import com.example.ksbk.mybaseproject.ModularityLayout.Model.RecommendViewHolder;

import java.util.List;

public class ModularityAdapter extends RecyclerView.Adapter {


    Context context;
    /**
     * Held by reference, not copied; getItemCount() reads its size on each call.
     */
    List<ModularityBean> items;

    public ModularityAdapter(List<ModularityBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Style 1 gives an AdverViewHolder and style 2 a RecommendViewHolder; style 0 and any other
     * value return null.
     */
    public ModularityViewHolder createHolder(ViewGroup parent, int viewType) {
        ModularityViewHolder holder = null;
        switch (viewType) {
            case 0:
                break;
            case 1:
                holder = new AdverViewHolder(context, parent);
                break;
            case 2:
                holder = new RecommendViewHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every holder created here, since createHolder() builds only
        // ModularityViewHolder subclasses.
        bindHolder((ModularityViewHolder) holder, position);
    }

    public void bindHolder(ModularityViewHolder holder, int position) {
        ModularityBean item = items.get(position);
        holder.bind(item.getModulData());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getStyle();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
