package com.example.ksbk.mybaseproject.Bean.ModularityBean;

/**
 * Each subclass pairs a style number with a data type. getModulData returns Object, so callers
 * must cast it by getStyle: List<Adver> for 1, Recommend for 2.
 */
public abstract class ModularityBean {
    /**
     * 获取当前模块的类型
     *
     * @return int 表示模块类型
     */
    public abstract int getStyle();

    /**
     * 获取当前模块的数据源（bean对象）
     *
     * @return 整个bean对象
     */
    public abstract Object getModulData();
}
