/*
 * Groups one member's packages with that member's name, avatar and id. package_list holds
 * MyWareHouseOrder entries.
 */
package com.example.ksbk.mybaseproject.Bean;

import com.example.ksbk.mybaseproject.Bean.Order.MyWareHouseOrder;

import java.util.List;

public class MemberPackages {



    /**
     * Stays null when the response has no package_list key, so callers should check for null
     * before iterating.
     */
    private List<MyWareHouseOrder> package_list;

    private String nickname;
    private String headimg;
    /**
     * The id is a String, matching the other beans here.
     */
    private String user_id;
    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public List<MyWareHouseOrder> getPackage_list() {
        return package_list;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPackage_list(List<MyWareHouseOrder> package_list) {
        this.package_list = package_list;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
