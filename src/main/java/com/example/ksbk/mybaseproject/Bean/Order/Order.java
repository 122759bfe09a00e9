/*
 * Describes one order as Gson reads it from JSON: buyer and address details, money amounts as
 * floats, the three status codes, third-party and shipping numbers, the purchased goods as
 * CarProduct items and a nested PurchasingBean. Fields with @SerializedName take their value from
 * the named JSON key, and the rest, such as user_id or order_sn, match by field name. Every member
 * is a plain getter or setter with no checks, so callers get null for absent strings, lists and
 * objects, and 0 for absent numbers.
 */
package com.example.ksbk.mybaseproject.Bean.Order;

import com.example.ksbk.mybaseproject.Bean.Market.CarProduct;
import com.example.ksbk.mybaseproject.Bean.PurchasingBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

    /**
     * title and thumb carry no annotation, so they are read from JSON keys of the same name.
     */
    String title;
    String thumb;
    @SerializedName("region_name")
    String regionName;
    @SerializedName("order_id")
    String orderId;
    @SerializedName("store_name")
    private String storeName;
    private String storeThum;
    /**
     * The status codes start at 0, which is what a caller sees when the JSON omits them.
     */
    @SerializedName("order_status")
    int status = 0;
    @SerializedName("pay_status")
    int payStatus = 0;
    @SerializedName("shipping_status")
    int shippingStatus = 0;
    private String user_id;
    private String address;
    private String create_time;
    private String country;
    private String district;
    private String email;
    /**
     * goodsMoney, payFee, orderMoney and shippingFee hold goods_amount, pay_fee, order_amount and
     * shipping_fee as float, so a value such as 0.1 is stored only approximately.
     */
    @SerializedName("goods_amount")
    private float goodsMoney;
    /**
     * order_sn keeps the underscored JSON name as its field name, while orderId is filled from
     * order_id; the two are distinct values.
     */
    private String order_sn;
    @SerializedName("pay_fee")
    private float payFee;
    @SerializedName("paylog_id")
    private String paylogId;
    private String province;
    @SerializedName("order_amount")
    private float orderMoney;
    private String receiver;
    @SerializedName("shipping_fee")
    private float shippingFee;
    @SerializedName("store_id")
    private String storeId;
    /**
     * phone is read from the telephone key.
     */
    @SerializedName("telephone")
    private String phone;

    //第三方 订单编号
    private String taobao_sn;
    /**
     * shipping_sn, like taobao_sn, is matched by its field name since it has no annotation.
     */
    private String shipping_sn;

    /**
     * goods lists the ordered items; it stays null when the JSON has no goods key, so code
     * iterating it has to check for null first.
     */
    private List<CarProduct> goods;
    @SerializedName("finish_time")
    private String finishTime;
    @SerializedName("pay_time")
    private String payTime;
    /**
     * purchasing is a nested PurchasingBean read from the purchasing key, and is null when that
     * key is absent.
     */
    @SerializedName("purchasing")
    private PurchasingBean purchasing;


    public String getTitle() {
        return title;
    }

    /**
     * Returns the list object itself, so changes made by the caller show up in this order.
     */
    public List<CarProduct> getGoods() {
        return goods;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public PurchasingBean getPurchasing() {
        return purchasing;
    }

    public int getStatus() {
        return status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public String getThumb() {
        return thumb;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreThum() {
        return storeThum;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public float getGoodsMoney() {
        return goodsMoney;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public float getPayFee() {
        return payFee;
    }

    public String getPaylogId() {
        return paylogId;
    }

    public String getProvince() {
        return province;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public String getReceiver() {
        return receiver;
    }

    public float getShippingFee() {
        return shippingFee;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPhone() {
        return phone;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreThum(String storeThum) {
        this.storeThum = storeThum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoodsMoney(float goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPayFee(float payFee) {
        this.payFee = payFee;
    }

    public void setPaylogId(String paylogId) {
        this.paylogId = paylogId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setOrderMoney(float orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGoods(List<CarProduct> goods) {
        this.goods = goods;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPurchasing(PurchasingBean purchasing) {
        this.purchasing = purchasing;
    }

    public String getTaobao_sn() {
        return taobao_sn;
    }

    public void setTaobao_sn(String taobao_sn) {
        this.taobao_sn = taobao_sn;
    }

    public String getShipping_sn() {
        return shipping_sn;
    }

    public void setShipping_sn(String shipping_sn) {
        this.shipping_sn = shipping_sn;
    }

}
