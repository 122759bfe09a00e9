/*
 * Describes one advertisement: a name and an image, a redirect_type code, and the targets it can
 * point to, which are a goods id, a category id, a shop id or a url. Gson fills the annotated
 * fields from their snake_case keys.
 */
package com.example.ksbk.mybaseproject.Bean.Main;

import com.google.gson.annotations.SerializedName;

public class Adver {
    @SerializedName("ad_name")
    private String advName;
    @SerializedName("image")
    private String advImage;
    /**
     * type is read as an int, and this class does not decide which of product, classify, shop or
     * url applies to a given type; callers do.
     */
    @SerializedName("redirect_type")
    private int type;
    @SerializedName("goods_id")
    private String product;
    @SerializedName("cate_id")
    private String classify;
    @SerializedName("shop_id")
    private String shop;
    private String url;

    public String getAdvImage() {
        return advImage;
    }

    public String getAdvName() {
        return advName;
    }

    public String getClassify() {
        return classify;
    }

    public String getProduct() {
        return product;
    }

    public String getShop() {
        return shop;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAdvImage(String advImage) {
        this.advImage = advImage;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
