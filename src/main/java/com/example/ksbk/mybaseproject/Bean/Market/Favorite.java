/*
 * A holder for one followed item with getters only on six package-private strings. It is
 * Serializable, so a whole entry can travel in an Intent extra or a Bundle.
 */
package com.example.ksbk.mybaseproject.Bean.Market;

import java.io.Serializable;

/**
 * One followed goods (or store) from follow/follow_list. id is the goods or store id, favoriteId
 * the follow entry that follow/follow_del takes.
 */
public class Favorite implements Serializable {
    String favoriteId;
    String id;
    String thumb;
    String name;
    String desc;
    String url;

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
