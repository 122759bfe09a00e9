/*
 * Groups recommended products under one category. The category id and name are read from cate_id
 * and cate_name, and the product list from the key goods, by field name.
 */
package com.example.ksbk.mybaseproject.Bean.Main;

import com.example.ksbk.mybaseproject.Bean.Market.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Recommend {
    /**
     * goods is not initialised, so getGoods returns null when the JSON has no goods key.
     */
    private List<Product> goods;
    @SerializedName("cate_id")
    private String id;
    @SerializedName("cate_name")
    private String classifyName;

    public String getClassifyName() {
        return classifyName;
    }

    public List<Product> getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setGoods(List<Product> goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.id = id;
    }
}
