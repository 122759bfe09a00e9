/*
 * Holds the payment summary Gson reads for an order: the balance, the goods count as a string from
 * goods_number, the total from total_amount and the PayBean entries from payment. Each field has a
 * plain getter and setter.
 */
package com.example.ksbk.mybaseproject.Bean.Order;

import com.example.ksbk.mybaseproject.Bean.PayBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPay {

    private float balance;
    /**
     * goodsNum stays a String, so callers have to parse it before doing arithmetic.
     */
    @SerializedName("goods_number")
    private String goodsNum;
    @SerializedName("total_amount")
    private float totalAmount;
    private List<PayBean> payment;

    public float getBalance() {
        return balance;
    }


    public String getGoodsNum() {
        return goodsNum;
    }


    public List<PayBean> getPayment() {
        return payment;
    }

    public float getTotalAmount() {
        return totalAmount;
    }


    public void setBalance(float balance) {
        this.balance = balance;
    }


    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }


    public void setPayment(List<PayBean> payment) {
        this.payment = payment;
    }


    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

}
