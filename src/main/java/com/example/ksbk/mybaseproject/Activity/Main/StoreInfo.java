/*
 * Plain mutable holder for a store's name and link, both null until their setters are called.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

public class StoreInfo {
    private String name, link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
