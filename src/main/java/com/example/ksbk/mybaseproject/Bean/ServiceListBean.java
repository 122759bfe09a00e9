/*
 * A holder with getters only and private snake_case fields kept as they stand; is_online is an int
 * rather than a boolean.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One customer service account (message/kefu "list"); is_online 1 means online.
 */
public class ServiceListBean {
    private String name;
    private String rcloud_id;
    private int is_online;

    public String getName() {
        return name;
    }

    public String getRcloud_id() {
        return rcloud_id;
    }

    public int getIs_online() {
        return is_online;
    }
}
