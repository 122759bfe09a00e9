package com.example.ksbk.mybaseproject.UI.tree;

/**
 * 抽象类 TreeData
 */
public abstract class TreeData {
    /**
     * 节点 Id
     *
     * @return node id
     */
    public abstract String getNodeId();

    /**
     * 父节点用于分组，一级父节点的值为 0
     *
     * @return parent id
     */
    public abstract String getNodePId();

    /**
     * 节点标题
     *
     * @return node title
     */
    public abstract String getNodeTitle();
}
