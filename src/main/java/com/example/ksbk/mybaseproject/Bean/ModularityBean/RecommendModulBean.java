/*
 * Wraps one Recommend as a module of style 2; getModulData returns the object given to the
 * constructor, typed as Object.
 */
package com.example.ksbk.mybaseproject.Bean.ModularityBean;

import com.example.ksbk.mybaseproject.Bean.Main.Recommend;

public class RecommendModulBean extends ModularityBean {
    Recommend recommend;

    public RecommendModulBean(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public Object getModulData() {
        return recommend;
    }

    @Override
    public int getStyle() {
        return 2;
    }
}
