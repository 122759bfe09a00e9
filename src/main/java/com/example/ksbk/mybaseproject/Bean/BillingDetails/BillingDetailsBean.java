/*
 * Holds one billing record as Gson reads it from JSON, with each field bound by @SerializedName to
 * a snake_case key such as order_sn. Every value stays a String, the amounts and the time
 * included, so parsing numbers or dates is left to the caller.
 */
package com.example.ksbk.mybaseproject.Bean.BillingDetails;

import com.google.gson.annotations.SerializedName;

public class BillingDetailsBean {
    @SerializedName("balance")
    private String balance;
    @SerializedName("info")
    private String info;
    /**
     * money and balance are stored as given with no parsing or check, so an empty or non-numeric
     * value passes through unchanged.
     */
    @SerializedName("money")
    private String money;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("time")
    private String time;

    public String getBalance() {
        return balance;
    }

    public String getInfo() {
        return info;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getTime() {
        return time;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
