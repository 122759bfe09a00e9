/*
 * Turns a flat list of records linked by id and parent id into TreeNode objects, then flattens
 * them for display. buildTree wraps each record and treats those whose parent id is "0" as roots.
 * It links parents and children by comparing every pair of nodes, then walks each root depth-first
 * to return a preorder list. filterVisible then selects from that list the rows the current
 * expanded state should show.
 */
package com.example.ksbk.mybaseproject.UI.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * TreeBuilder类用于创建树型结构
 */
public class TreeBuilder<T extends TreeData> {

    //按先序递归收集节点
    private void collectNodes(List<TreeNode<T>> result, TreeNode<T> node, int level) {

        // A parent is added before its children, and each subtree is finished before the next
        // sibling, e.g. A{B{D},C} yields A, B, D, C.
        result.add(node);
        if (!node.isLeaf()) {
            for (TreeNode<T> child : node.getChildren()) {
                collectNodes(result, child, level + 1);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public List<TreeNode<T>> buildTree(List<T> tData) {

        List<TreeNode<T>> nodes = new ArrayList<>();

        //根节点
        List<TreeNode<T>> rootNodes = new ArrayList<>();

        //将tData 转换为 treeNodes
        for (T data : tData) {
            TreeNode<T> treeNode = new TreeNode<>(data.getNodeId(),
                    data.getNodePId(), data);
            nodes.add(treeNode);

            if (data.getNodePId().equals("0")) {
                //父节点id为0的是根节点
                rootNodes.add(treeNode);
            }
        }

        //添加孩子节点
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode<T> node = nodes.get(i);

            // Each pair is visited once and checked in both directions, so a parent may come
            // before or after its children in the input. Children still end up in input order,
            // because lower indices are handled first.
            for (int j = i + 1; j < nodes.size(); j++) {
                TreeNode<T> item = nodes.get(j);

                if (node.getPid().equals(item.getId())) {
                    //item是node的父节点
                    node.setParent(item);
                    item.addChild(node);
                } else if (item.getPid().equals(node.getId())) {
                    //node是item的父节点
                    item.setParent(node);
                    node.addChild(item);
                }
            }
        }

        //分别递归每个根节点
        List<TreeNode<T>> result = new ArrayList<>();
        // Records whose parent chain never reaches a root with parent id "0" are linked but are
        // not returned.
        for (TreeNode<T> node : rootNodes) {
            collectNodes(result, node, 1);
        }

        return result;
    }

    public List<TreeNode<T>> filterVisible(List<TreeNode<T>> nodes) {
        List<TreeNode<T>> result = new ArrayList<>();

        // Checking only the direct parent is enough under TreeAdapter: a node can only be opened
        // while it is visible, and closing a node closes all its descendants, so no expanded
        // parent sits under a collapsed ancestor.
        for (TreeNode<T> node : nodes) {
            //若父节点展开则显示
            if (node.isRoot()) {
                result.add(node);
            } else if (node.getParent().isExpanded()) {
                result.add(node);
            }
        }

        return result;
    }
}
