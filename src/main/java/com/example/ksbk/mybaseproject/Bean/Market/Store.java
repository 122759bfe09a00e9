/*
 * Groups a store's cart lines and links them into the StackModel tree: getStackChild exposes the
 * lines downward and father points back up.
 */
package com.example.ksbk.mybaseproject.Bean.Market;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart lines of one store. It sits between the root and its CarProducts in the StackModel tree.
 */
public class Store extends StackModel {
    String storeId;
    String storeName;
    List<CarProduct> productList = new ArrayList<>();

    /**
     * Null until something above sets it, and a store left with null reports no parent.
     */
    public StackModel father = null;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<CarProduct> getProductList() {
        // a store sent with a null list has no lines
        return productList == null ? new ArrayList<CarProduct>() : productList;
    }

    @Override
    public List<? extends StackModel> getStackChild() {
        // Unlike getProductList, this returns the field itself with no empty-list substitute.
        return productList;
    }

    @Override
    public StackModel getStackFather() {
        return father;
    }
}
