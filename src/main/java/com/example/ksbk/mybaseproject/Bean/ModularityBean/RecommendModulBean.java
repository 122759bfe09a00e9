package com.example.ksbk.mybaseproject.Bean.ModularityBean;

import com.example.ksbk.mybaseproject.Bean.Main.Recommend;

/**
 * Module of style 2; getModulData returns the single Recommend given.
 */
public class RecommendModulBean extends ModularityBean {
    Recommend list;

    public RecommendModulBean(Recommend list) {
        this.list = list;
    }

    @Override
    public Object getModulData() {
        return list;
    }

    @Override
    public int getStyle() {
        // Must differ from AdverModulBean's 1, or the two module kinds could not be told apart by
        // getStyle.
        return 2;
    }
}
