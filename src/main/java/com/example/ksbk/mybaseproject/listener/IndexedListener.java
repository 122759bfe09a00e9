/*
 * Callback that receives a value together with its index.
 */
package com.example.ksbk.mybaseproject.listener;

public interface IndexedListener<T> {

    void onValue(int index, T value);

}
