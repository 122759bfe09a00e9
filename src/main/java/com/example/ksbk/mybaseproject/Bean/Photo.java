/*
 * A holder of a single package-private string with a getter only.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One photo of a goods page ("photo" of goods/goods_detail); url is a path on the shop server.
 */
public class Photo {
    String url;

    public String getUrl() {
        return url;
    }
}
