/*
 * A holder for one notice with getters only. noticeType is an int, so it is compared against 2 and
 * 4 as a number, while url stays a raw string.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One notice of the message centre (message/msg_list). noticeType 2 opens url as a web page, 4
 * opens it as a goods page.
 */
public class MsgInfo {
    int noticeType;
    String url;
    String title;
    String content;

    public int getNoticeType() {
        return noticeType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
