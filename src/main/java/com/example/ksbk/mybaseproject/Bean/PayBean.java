/*
 * Describes one payment option: fee, numeric id, name and a description that is read from the
 * "remark" key.
 */
package com.example.ksbk.mybaseproject.Bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    /**
     * A float, so amounts can carry rounding error. It is 0 when the key is missing or when the
     * three-argument constructor is used.
     */
    @SerializedName("pay_fee")
    private float payFee;
    @SerializedName("pay_id")
    private int payId;
    @SerializedName("remark")
    private String payInfo;
    @SerializedName("pay_name")
    private String payName;
    /**
     * Gives Gson a no-argument constructor to build the object through.
     */
    public PayBean() {
    }

    /**
     * Builds an option locally from id, description and name; payFee keeps its default of 0.
     */
    public PayBean(int payId, String payInfo, String payName) {
        this.payId = payId;
        this.payInfo = payInfo;
        this.payName = payName;
    }

    public float getPayFee() {
        return payFee;
    }

    public int getPayId() {
        return payId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayFee(float payFee) {
        this.payFee = payFee;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
