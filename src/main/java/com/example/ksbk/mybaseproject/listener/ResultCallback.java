/*
 * Callback that delivers a single result of type T.
 */
package com.example.ksbk.mybaseproject.listener;

public interface ResultCallback<T> {

    void onResult(T result);

}
