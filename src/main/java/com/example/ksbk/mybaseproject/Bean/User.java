/*
 * A holder of three package-private strings with getters only and no setters.
 */
package com.example.ksbk.mybaseproject.Bean;

/**
 * One person found by Discuz/Forum/search_person.
 */
public class User {
    String id;
    String name;
    String thumb;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
