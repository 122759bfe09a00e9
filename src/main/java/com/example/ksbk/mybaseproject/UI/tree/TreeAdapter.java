/*
 * Shows a tree of records as a flat RecyclerView list and expands or collapses a node when its row
 * is tapped. The constructor has TreeBuilder turn the data into a preorder list of every node.
 * Each refresh filters that list down to the rows currently visible, and all position-based calls
 * index into that filtered list. Subclasses must supply view holders and draw each row in
 * bindNode, which receives the node's depth. A tap toggles the node first and only then reports it
 * to the optional listener.
 */
package com.example.ksbk.mybaseproject.UI.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 抽象class TreeAdapter，配合TreeNode使用
 */
public abstract class TreeAdapter<T extends TreeData> extends RecyclerView.Adapter {

    Context context;
    //所有的树型节点，包括所有层级
    List<TreeNode<T>> allNodes = new ArrayList<>();
    //只有可被显示的节点
    List<TreeNode<T>> visibleNodes = new LinkedList<>();
    TreeBuilder builder;
    OnItemClickListener<TreeNode<T>> onItemClickListener;

    /**
     * Nodes start collapsed, so right after construction only the roots (parent id "0") are
     * visible.
     */
    public TreeAdapter(Context context, List<T> tData) {
        this.context = context;
        builder = new TreeBuilder<T>();
        //创建TreeNode
        allNodes = builder.buildTree(tData);
        //刷新可见节点
        refreshVisibleNodes();
    }

    /**
     * Replaces visibleNodes with a new list and redraws every row, so a position obtained before
     * this call may point at a different node afterwards.
     */
    private void refreshVisibleNodes() {
        //筛选可见节点并刷新列表
        visibleNodes = builder.filterVisible(allNodes);
        notifyDataSetChanged();
    }

    //节点展开（伸缩）
    private boolean toggleNode(int position) {
        // Leaves return false and change nothing; a non-leaf flips its expanded flag and the
        // visible list is rebuilt at once.
        TreeNode<T> node = visibleNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpanded(!node.isExpanded());
            refreshVisibleNodes();
            return true;
        }
        return false;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The node is captured at bind time, so the listener still receives the tapped node even
        // though the toggle has already rebuilt visibleNodes.
        final TreeNode<T> node = visibleNodes.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNode(position);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(TreeAdapter.this, holder.itemView, position, node);
                }
            }
        });

        // level is 0 for a root and grows by one per ancestor, e.g. a root's grandchild gets 2.
        bindNode(holder, position, node.getLevel(), node);
    }

    public abstract void bindNode(RecyclerView.ViewHolder holder, int position, int level, TreeNode<T> node);

    public void setOnItemClickListener(OnItemClickListener<TreeNode<T>> listener) {
        onItemClickListener = listener;
    }
}
