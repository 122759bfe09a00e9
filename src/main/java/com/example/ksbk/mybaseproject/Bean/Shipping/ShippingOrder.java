/*
 * Describes one shipment as Gson reads it from JSON: receiver and address fields, the shipping
 * company and number, fee and weight as floats, times as strings, and the Order objects it covers
 * under the order key. Annotated fields take their JSON key from @SerializedName, the others match
 * by field name, and every member is a plain getter or setter.
 */
package com.example.ksbk.mybaseproject.Bean.Shipping;

import com.example.ksbk.mybaseproject.Bean.Order.Order;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingOrder {

    /**
     * orderStatus has no initializer, so it is 0 when the key is missing.
     */
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("shipping_sn")
    private String shippingSn;
    @SerializedName("shipping_company")
    private String shippingCompany;
    @SerializedName("shipping_fee")
    private float shippingFee;
    private String receiver;
    private String telephone;
    private String country;
    private String province;
    private String city;
    private String district;
    /**
     * region is filled from region_name, the same key Order reads into regionName.
     */
    @SerializedName("region_name")
    private String region;
    private String address;
    @SerializedName("create_time")
    private String createTime;
    /**
     * shipping_time, paylog_id and pay_time keep snake_case field names and so match JSON keys
     * spelled the same way.
     */
    private String shipping_time;
    private String paylog_id;
    private String pay_time;
    /**
     * The annotation repeats the field's own name, so it does not change which key is read.
     */
    @SerializedName("shipping_weight")
    private float shipping_weight;
    @SerializedName("shipping_id")
    private String shippingId;
    /**
     * orders comes from the singular key order and holds full Order objects, each with its own
     * goods and status codes; it is null when the key is absent.
     */
    @SerializedName("order")
    private List<Order> orders;
    /**
     * orderSn is read from order_sn, the same key Order stores in its order_sn field.
     */
    @SerializedName("order_sn")
    private String orderSn;
    /**
     * finish_time and zipcode are matched by field name.
     */
    private String finish_time;
    private String zipcode;

    /**
     * Returns the stored list itself, so edits by the caller change this shipment's orders.
     */
    public List<Order> getOrders() {
        return orders;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getShippingSn() {
        return shippingSn;
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    public float getShippingFee() {
        return shippingFee;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getPaylog_id() {
        return paylog_id;
    }

    public String getPay_time() {
        return pay_time;
    }

    public float getShipping_weight() {
        return shipping_weight;
    }

    public String getShippingId() {
        return shippingId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * Replaces the whole list reference; passing null makes getOrders return null.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setShippingSn(String shippingSn) {
        this.shippingSn = shippingSn;
    }

    public void setShippingCompany(String shippingCompany) {
        this.shippingCompany = shippingCompany;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setPaylog_id(String paylog_id) {
        this.paylog_id = paylog_id;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setShipping_weight(float shipping_weight) {
        this.shipping_weight = shipping_weight;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
