/*
 * Callback that reports an action on an item with its view and position.
 */
package com.example.ksbk.mybaseproject.listener;

import android.view.View;

public interface ViewItemCallback<T> {

    void onItemAction(View v, int position, T item);

}
