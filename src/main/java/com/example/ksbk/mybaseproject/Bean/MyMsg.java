/*
 * A holder of five package-private strings with getters only. createTime stays a string, so it
 * must be parsed to a number before any time formatting.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One entry of "我的消息" (message/msg_list). thumb is a path on the shop server, createTime unix
 * seconds.
 */
public class MyMsg {
    String url;
    String thumb;
    String title;
    String detail;
    String createTime;

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getCreateTime() {
        return createTime;
    }
}
