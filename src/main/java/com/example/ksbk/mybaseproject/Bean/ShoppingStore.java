/*
 * Describes a store entry with a name, a link and either an image string or a local image resource
 * id.
 */
package com.example.ksbk.mybaseproject.Bean;

import com.google.gson.annotations.SerializedName;

public class ShoppingStore {
    /**
     * Has no annotation, so it is normally 0 unless set with setImageRes; callers choose between
     * it and image.
     */
    private int imageRes;
    private String image;
    private String name;
    /**
     * Filled only from the key spelled "liffnk", so a response that sends the link under any other
     * key leaves this field null.
     */
    @SerializedName("liffnk")
    private String link;

    public String getImage() {
        return image;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }
}
