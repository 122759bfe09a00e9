/*
 * Describes a seller for lists and profiles: identity, online flag, region, average score and
 * counts. @SerializedName maps server keys such as purchasing_id and avg_score onto shorter field
 * names, while info, is_online and region read keys of their own name.
 */
package com.example.ksbk.mybaseproject.Bean;

import com.google.gson.annotations.SerializedName;

public class Seller {
    @SerializedName("purchasing_id")
    String id;
    @SerializedName("purchasing_name")
    String name;
    String info;
    /**
     * An int flag, not a boolean, so a missing key gives 0.
     */
    int is_online;
    @SerializedName("headimg")
    String thumb;
    @SerializedName("rcloud_id")
    String rongCloudId;
    String region;
    /**
     * The average score as a float; 0 when the key is absent, so an absent score and a real 0 look
     * the same.
     */
    @SerializedName("avg_score")
    float score;
    /**
     * Read from "common_number"; 0 when the key is missing, like orderNum.
     */
    @SerializedName("common_number")
    int commonNum;
    @SerializedName("order_num")
    int orderNum;

    public int getCommonNum() {
        return commonNum;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getRegion() {
        return region;
    }

    public String getRongCloudId() {
        return rongCloudId;
    }

    public float getScore() {
        return score;
    }

    public String getThumb() {
        return thumb;
    }

    public void setCommonNum(int commonNum) {
        this.commonNum = commonNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRongCloudId(String rongCloudId) {
        this.rongCloudId = rongCloudId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
