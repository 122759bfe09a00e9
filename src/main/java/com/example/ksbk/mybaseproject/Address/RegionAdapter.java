/*
 * Shows MuliRegion tree nodes as single-line text rows, with each row indented by its depth in the
 * tree. The TreeAdapter base holds the node list and passes each node's level into bindNode.
 */
package com.example.ksbk.mybaseproject.Address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Bean.MuliRegion;
import com.example.ksbk.mybaseproject.UI.tree.TreeAdapter;
import com.example.ksbk.mybaseproject.UI.tree.TreeNode;
import com.gartarex.taotao.R;

import java.util.List;

public class RegionAdapter extends TreeAdapter<MuliRegion>{

    public RegionAdapter(Context context, List<MuliRegion> datas) {
        super(context, datas);
    }

    private class RegionViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        /**
         * android.R.id.text1 is the one TextView in the platform simple_list_item_1 layout
         * inflated below.
         */
        public RegionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    @Override
    public void bindNode(RecyclerView.ViewHolder holder, int position, int level,TreeNode node) {
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        regionViewHolder.titleView.setText(((MuliRegion)node.getData()).getNodeTitle());
        // The left padding grows 50 pixels per level, so a level-2 node starts 100 px in. The call
        // also sets top, right and bottom padding to 0.
        regionViewHolder.titleView.setPadding(level*50,0,0,0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1,parent,false);
        // getDrawable turns the color resource into a drawable, giving each row an opaque white
        // background.
        view.setBackground(getContext().getResources().getDrawable(R.color.white));
        return new RegionViewHolder(view);
    }
}
