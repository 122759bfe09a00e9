/*
 * Carries one forum post: its author, the author's level and picture, the time, the text, a list
 * of images, a shared item, the like and comment counts, whether the viewer liked it, its comments
 * and a location. No field has @SerializedName, so if Gson fills it, each JSON key has to match a
 * field name unless the Gson instance sets a naming policy. The fields are package-private, so
 * classes in this package can read them without the getters.
 */
package com.example.ksbk.mybaseproject.Bean.Forum;

import java.util.ArrayList;
import java.util.List;

public class Post {
    String id;
    String issuerId;
    String level;
    String issuerName;
    String issuerThumb;
    String issuerTime;
    String content;
    /**
     * thumb gets no initial list, so getThumb returns null until setThumb or parsing fills it.
     */
    List<String> thumb;
    String share;
    String shareLink;
    String shareName;
    String shareThumb;
    /**
     * likeNum and commentNum are separate counters with no link to the size of comments, so
     * changing one never updates the other.
     */
    int likeNum;
    int commentNum;
    /**
     * isLike is kept as an int and returned unchanged, and nothing here limits it to particular
     * values.
     */
    int isLike;
    /**
     * comments starts as an empty list, so a post built with no comments returns an empty list,
     * not null. getComments hands out that same list object, and setComments puts the given list
     * in its place rather than copying from it.
     */
    List<CommentForumBean> comments=new ArrayList<>();
    String location;

    public int getCommentNum() {
        return commentNum;
    }

    public List<CommentForumBean> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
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

    public String getLevel() {
        return level;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getLocation() {
        return location;
    }

    public String getShare() {
        return share;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareName() {
        return shareName;
    }

    /**
     * getShareThum and setShareThum are the accessors for the field shareThumb.
     */
    public String getShareThum() {
        return shareThumb;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setComments(List<CommentForumBean> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setIssuerThumb(String issuerThumb) {
        this.issuerThumb = issuerThumb;
    }

    public void setIssuerTime(String issuerTime) {
        this.issuerTime = issuerTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public void setShareThum(String shareThumb) {
        this.shareThumb = shareThumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }
}
