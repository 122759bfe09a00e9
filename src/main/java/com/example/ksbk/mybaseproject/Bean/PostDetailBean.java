/*
 * Holds a single post for its detail view. It shares most of its fields with AllPostBean, but adds
 * group_number, number and user_id and drops join_status and user_status. Like that class it is
 * Serializable, so one instance can be handed between screens through Java serialization, and
 * every value stays an unparsed string.
 */
package com.example.ksbk.mybaseproject.Bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, changing the field set alters the derived one, and copies
 * serialized earlier no longer read back.
 */
public class PostDetailBean implements Serializable{

    private String address;
    private String end_time;
    private String finish_time;
    /**
     * group_number and number are both strings; compare them as text or parse them before doing
     * any arithmetic.
     */
    private String group_number;
    private String headimgurl;
    private String id;
    private String is_join;
    private String nickname;
    /**
     * Kept separate from group_number; nothing here relates the two.
     */
    private String number;
    private String remark;
    private String shipping_sn;
    private String status;
    /**
     * The poster's id as text, not present in AllPostBean.
     */
    private String user_id;

    public String getAddress() {
        return address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getGroup_number() {
        return group_number;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public String getShipping_sn() {
        return shipping_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipping_sn(String shipping_sn) {
        this.shipping_sn = shipping_sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
