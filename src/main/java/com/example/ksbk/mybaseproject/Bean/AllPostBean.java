/*
 * Carries one entry of a post list: its address, times, status strings and the posting user's name
 * and avatar, all kept as raw strings. It is Serializable, so a whole entry can be passed along
 * with Java serialization, for example as a Bundle extra, without converting it. PostDetailBean
 * has most of the same fields.
 */
package com.example.ksbk.mybaseproject.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes earlier serialized copies fail to read back.
 */
public class AllPostBean implements Serializable{

    /**
     * Every field is a String with a snake_case name, so a JSON mapper fills it from the key of
     * the same name. Numbers and flags stay unparsed text.
     */
    private String address;
    /**
     * Both times are kept exactly as received; no date parsing happens here.
     */
    private String end_time;
    private String finish_time;
    private String headimgurl;
    private String id;
    /**
     * A flag held as text, so callers compare strings rather than booleans.
     */
    private String is_join;
    private String join_status;
    private String nickname;
    private String remark;
    private String shipping_sn;
    /**
     * status and user_status are two separate strings, and nothing here links them.
     */
    private String status;
    private String user_status;

    public String getAddress() {
        return address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFinish_time() {
        return finish_time;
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

    public String getJoin_status() {
        return join_status;
    }

    public String getNickname() {
        return nickname;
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

    public String getUser_status() {
        return user_status;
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

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public void setJoin_status(String join_status) {
        this.join_status = join_status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }
}
