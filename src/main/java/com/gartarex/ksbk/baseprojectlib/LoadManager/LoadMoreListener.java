/*
 * Two callbacks a list owner implements, one per kind of load request.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

public interface LoadMoreListener {
    void onLoadMore();

    void onRefresh();
}
