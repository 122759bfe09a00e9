/*
 * Holds one comment with its author, text and reply target. The issuer fields and id have getters
 * only, while content, the reply fields and topicId also have setters, so those can be filled in
 * on an instance built in code.
 */
package com.example.ksbk.mybaseproject.Bean.Forum;

/**
 * One comment of a post. Like Post, the JSON keys are the field names. replyName is "" for a
 * comment that replies to nobody.
 */
public class CommentForumBean {
    String id;
    String issuerId;
    String issuerName;
    String issuerThumb;
    String issuerTime;
    String content;
    String replyId;
    /**
     * The initializer runs in the implicit no-argument constructor, so a new instance starts with
     * "" and only an explicit value replaces it.
     */
    String replyName = "";
    String replyCommentId;
    String topicId;

    public String getId() {
        return id;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getIssuerThumb() {
        return issuerThumb;
    }

    public String getIssuerTime() {
        return issuerTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
