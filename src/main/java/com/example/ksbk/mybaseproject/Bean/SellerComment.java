/*
 * A holder for one agent review with getters only. isAnonymous is an int compared with 1, score is
 * a float that can carry fractional ratings, and createTime is a string that must be parsed before
 * formatting.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One comment on a purchasing agent ("common" of purchasing/detail). title is the goods bought,
 * createTime unix seconds, isAnonymous 1 hides the name.
 */
public class SellerComment {
    String title;
    String createTime;
    String content;
    int isAnonymous;
    String name;
    float score;
    String thumb;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }

    public String getThumb() {
        return thumb;
    }
}
