/*
 * Holds one order entry read by Gson, where the @SerializedName annotations map JSON keys such as
 * title, order_sn and thumb onto differently named fields. Plain getters and setters read and
 * replace each value without checks.
 */
package com.example.ksbk.mybaseproject.Bean.Order;

import com.google.gson.annotations.SerializedName;

public class MyWareHouseOrder {

    /**
     * name is filled from the JSON key title, not from a key called name.
     */
    @SerializedName("title")
    String name;
    @SerializedName("order_id")
    String orderId;
    /**
     * orderNum carries the order_sn value, while orderId carries order_id; they are separate
     * values.
     */
    @SerializedName("order_sn")
    String orderNum;
    @SerializedName("order_status")
    int status = 0;
    @SerializedName("pay_status")
    int payStatus = 0;
    @SerializedName("shipping_status")
    int shippingStatus = 0;
    @SerializedName("thumb")
    String thum;
    //重量
    private String weight;

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getThum() {
        return thum;
    }

    public String getWeight() {
        return weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThum(String thum) {
        this.thum = thum;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
