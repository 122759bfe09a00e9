/*
 * Represents one shopping-cart line as Gson parses it: the product id, name, price, quantity,
 * unit, thumbnail, sale flag, remark, chosen option values, shipping fee and cart id. It extends
 * StackModel as a leaf. getStackChild returns null, and father links the line to a parent node, so
 * setStackStatus changes only this line's isChecked and then calls father.updateStatus so the
 * parent recomputes its state. The nested PropertyBean reuses Product.PropertyBean for the
 * type-value pairs of the chosen options.
 */
package com.example.ksbk.mybaseproject.Bean.Market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarProduct extends StackModel implements Serializable {
    @SerializedName("goods_id")
    String productID;
    @SerializedName("goods_name")
    String productName;
    @SerializedName("goods_price")
    float productPrice;
    @SerializedName("goods_number")
    int productNum;
    @SerializedName("unit")
    String productUnit = "";
    @SerializedName("thumb")
    String productThum;
    /**
     * onSale and productUnit start as empty strings, so they stay non-null when the JSON leaves
     * their keys out, while the other String fields stay null.
     */
    @SerializedName("is_on_sale")
    String onSale = "";
    @SerializedName("remark")
    String currentRemark;
    /**
     * property has no annotation, so under default naming it is read from the key property, an
     * object whose detail array holds the option pairs.
     */
    PropertyBean property;
    @SerializedName("shipping_fee")
    float freight;
    /**
     * cart_id has no annotation and matches the key cart_id by its field name under Gson's default
     * naming.
     */
    String cart_id;

    /**
     * Relation pairs an option id with a price.
     */
    public static class Relation {
        private String id;
        private float price;
        private String value;

        public String getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }

    public static class PropertyBean implements Serializable {

        @SerializedName("detail")
        private List<Product.PropertyBean> property;

        public List<Product.PropertyBean> getProperty() {
            return property;
        }

        public void setProperty(List<Product.PropertyBean> property) {
            this.property = property;
        }
    }

    public String getCurrentRemark() {
        return currentRemark;
    }


    public float getFreight() {
        return freight;
    }

    public String getOnSale() {
        return onSale;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public String getProductThum() {
        return productThum;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public PropertyBean getProperty() {
        return property;
    }

    public void setCurrentRemark(String currentRemark) {
        this.currentRemark = currentRemark;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductThum(String productThum) {
        this.productThum = productThum;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * Returning null marks the line as a leaf. StackModel.checkChildStatus then returns the line's
     * own isChecked, and setStackStatus skips its loop over children.
     */
    @Override
    public List<? extends StackModel> getStackChild() {
        return null;
    }

    /**
     * father is public and set only from outside this class. While it is null, a status change on
     * this line stops at this object.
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
}
