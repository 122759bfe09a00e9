/*
 * A counter that starts at zero and rises by one with each increment call, plus a relation that
 * stays null until setRelation is called.
 */
package com.example.ksbk.mybaseproject.Market.Detail;

import com.example.ksbk.mybaseproject.Bean.Market.ProductStyle;

/**
 * One entry of StyleMatrix: how many priced combinations contain this set of options, and the
 * combination itself when the set is a full pick.
 */
public class StyleOption {
    private int count = 0;
    private ProductStyle.Relation relation;

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public ProductStyle.Relation getRelation() {
        return relation;
    }

    public void setRelation(ProductStyle.Relation relation) {
        this.relation = relation;
    }
}
