/*
 * Models a product as Gson reads it from goods_-prefixed and related JSON keys: price, sales
 * count, average score, stock, store, thumbnail, description text or link, shipping fee and a list
 * of type-value properties. Beside the parsed data it holds choices made in the app: currentStyle
 * for the selected option combination, currentRemark, and currentNum, which starts at 1. Like
 * CarProduct, it is a StackModel leaf, and its father field, once set, receives updateStatus calls
 * after its checked state changes.
 */
package com.example.ksbk.mybaseproject.Bean.Market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product extends StackModel implements Serializable {

    @SerializedName("goods_id")
    String productID;
    @SerializedName("goods_name")
    String productName;
    @SerializedName("goods_price")
    float productPrice;
    @SerializedName(value = "sale_number")
    int saleNumber;
    @SerializedName(value = "follow_id")
    String followId;
    /**
     * productNum is read from goods_number, the same key that ProductStyle.Relation uses for
     * goodsNumber, so the product-level count and the count for each option are stored separately.
     */
    @SerializedName(value = "goods_number")
    int productNum;
    /**
     * moneyUnit has no annotation and defaults to RMB. It keeps that value unless the JSON carries
     * a matching key or setMoneyUnit is called.
     */
    String moneyUnit = "RMB";
    @SerializedName(value = "unit")
    String productUnit = "";
    @SerializedName("store_id")
    String storeId;
    @SerializedName("thumb")
    String productThum;

    public float getAvgScore() {
        return avgScore;
    }

    /**
     * avgScore is declared after its getter, and field order has no effect on how Gson binds it.
     */
    @SerializedName("avg_score")
    float avgScore;
    String currentRemark;

    public String getFollowId() {
        return followId;
    }

    public String getCurrentRemark() {
        return currentRemark;
    }

    public ProductStyle.Relation getCurrentStyle() {
        return currentStyle;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    /**
     * currentStyle and currentRemark have no annotations and hold what the app selects, unless the
     * JSON happens to carry keys with those names.
     */
    ProductStyle.Relation currentStyle;

    //shipping_fee
    @SerializedName("shipping_fee")
    int freight;
    /**
     * intro, introUrl and onSale start empty, so their getters return an empty string rather than
     * null when the keys are missing.
     */
    @SerializedName("attr")
    String intro = "";
    @SerializedName("attr_url")
    String introUrl = "";
    @SerializedName("is_on_sale")
    String onSale = "";

    public String getIntro() {
        return intro;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public String getOnSale() {
        return onSale;
    }

    /**
     * property starts as an empty list, so getProperty is non-null for a product parsed without
     * property. setProperty puts in the given list as it is, null included.
     */
    private List<PropertyBean> property = new ArrayList<PropertyBean>();

    public static class PropertyBean implements Serializable {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getStoreId() {
        return storeId;
    }

    public List<PropertyBean> getProperty() {
        return property;
    }

    public String getProductUnit() {
        return productUnit;
    }

    /**
     * freight is an int here while CarProduct keeps shipping_fee as a float, so a fee with a
     * fraction, such as 5.5, fits CarProduct but not this field.
     */
    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }


    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    /**
     * setSaleNumber writes saleNumber, which is read from sale_number.
     */
    public void setSaleNumber(int monthSale) {
        this.saleNumber = monthSale;
    }

    public void setProperty(List<PropertyBean> property) {
        this.property = property;
    }


    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * A null child list makes the product a leaf, so checkChildStatus returns its own isChecked
     * and a status change travels only up to father.
     */
    @Override
    public List<? extends StackModel> getStackChild() {
        return null;
    }

    /**
     * father is public and not transient, so Java serialization writes the parent node along with
     * the product, since StackModel is Serializable.
     */
    public StackModel father = null;

    public StackModel getFather() {
        return father;
    }

    public void setFather(StackModel father) {
        this.father = father;
    }

    @Override
    public StackModel getStackFather() {
        return father;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public int getProductNum() {
        return productNum;
    }


    public String getProductThum() {
        return productThum;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setCurrentRemark(String currentRemark) {
        this.currentRemark = currentRemark;
    }

    public void setCurrentStyle(ProductStyle.Relation currentStyle) {
        this.currentStyle = currentStyle;
    }

    public void setProductID(String productId) {
        this.productID = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductThum(String productThum) {
        this.productThum = productThum;
    }


    public String getMoneyUnit() {
        return moneyUnit;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * currentNum is the quantity picked in the app. It starts at 1, has no annotation, and
     * setCurrentNum accepts any int, zero or negative included, with no check.
     */
    int currentNum = 1;

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }
}
