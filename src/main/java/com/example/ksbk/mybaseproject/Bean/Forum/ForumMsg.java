/*
 * A holder for one message-list entry with getters only. All of its fields are strings except
 * type, which is an int, so it is compared with == against 1, 2 or 3.
 */
package com.example.ksbk.mybaseproject.Bean.Forum;

/**
 * One forum message: type 1 a like, 2 a comment on my post, 3 a reply to my comment. Keys are the
 * field names, as in Post.
 */
public class ForumMsg {
    String id;
    String issuerThumb;
    String issuerName;
    String issuerTime;
    int type;
    String comment;

    public String getId() {
        return id;
    }

    public String getIssuerThumb() {
        return issuerThumb;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getIssuerTime() {
        return issuerTime;
    }

    public int getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }
}
