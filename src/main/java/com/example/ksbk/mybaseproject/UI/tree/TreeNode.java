/*
 * Holds one tree item with its id, parent id, payload, children, parent link and expanded flag;
 * TreeBuilder wires the links and TreeAdapter reads and flips the flag.
 */
package com.example.ksbk.mybaseproject.UI.tree;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 树形节点类，具有唯一id和pid两个字段及children和parent
 */
public class TreeNode<T> {

    //节点的唯一id 及父节点id
    private String id;
    private String pid;
    private T data;

    private boolean expanded = false;

    private List<TreeNode> children = new LinkedList<>();
    /**
     * Held through a WeakReference, so this link alone does not keep the parent reachable; null
     * marks a root.
     */
    private WeakReference<TreeNode> parent = null;

    public TreeNode() {

    }

    public TreeNode(String id,String pid, T data) {
        this.id = id;
        this.pid = pid;
        this.data = data;
    }

    //递归计算节点层级，根节点为0
    public int getLevel() {
        // Recurses up through the parents, e.g. root 0, its child 1, a grandchild 2.
        return parent == null ? 0 : parent.get().getLevel() + 1;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;

        // Only collapsing cascades: closing a node closes every descendant, while opening affects
        // only this node, so its subtrees reappear collapsed.
        if (!expanded) {
            for (TreeNode child : children) {
                //递归收起子节点
                child.setExpanded(expanded);
            }
        }
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setParent(TreeNode parent) {
        this.parent = new WeakReference<>(parent);
    }

    //获取parent节点TreeNode对象
    public TreeNode getParent() {
        return parent == null ? null : parent.get();
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        // Returns the live list, so changes made through it alter this node's children.
        return children;
    }

    //获取实际节点T实例
    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }
}
