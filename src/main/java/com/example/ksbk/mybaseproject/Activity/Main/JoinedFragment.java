/*
 * Reuses the AllPostFragment list and only switches its list type to the joined posts.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

/**
 * The "joined" page: the shipping-group posts the user has joined (shippingGroup/lists type 1).
 */
public class JoinedFragment extends AllPostFragment {

    public JoinedFragment() {
        listType = 1;
    }
}
