/*
 * Holds a shipment's carrier, tracking number, fee and weight as Gson reads them from the
 * freight_-prefixed JSON keys. The fee and the weight stay Strings, so this class sets no unit or
 * number format and callers parse them.
 */
package com.example.ksbk.mybaseproject.Bean.Freight;

import com.google.gson.annotations.SerializedName;

public class Freight {
    @SerializedName("freight_company")
    private  String freightCompany;  //物流公司
    @SerializedName("freight_no")
    private  String freightNo;   //物流单号
    /**
     * freightPrice is a String here, while Product and CarProduct keep their shipping_fee as
     * numbers, so moving a value between them needs parsing.
     */
    @SerializedName("freight_price")
    private  String freightPrice;   //物流费
    @SerializedName("freight_weight")
    private  String freightWeight;   //物流重量
    public String getFreightCompany() {
        return freightCompany;
    }

    public String getFreightNo() {
        return freightNo;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getFreightWeight() {
        return freightWeight;
    }

    public void setFreightCompany(String freightCompany) {
        this.freightCompany = freightCompany;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setFreightWeight(String freightWeight) {
        this.freightWeight = freightWeight;
    }
}
