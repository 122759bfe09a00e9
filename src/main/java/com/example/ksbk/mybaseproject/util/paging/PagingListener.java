/*
 * Callbacks for ListLoadCallback: the first two ask for a request to be sent, and the third
 * reports the merged result.
 */
package com.example.ksbk.mybaseproject.util.paging;

import java.util.List;

/**
 * ListLoadCallback的分页回调
 */
public interface PagingListener<T> {
    void onRefresh();

    void onLoadMore();

    /**
     * @param list     已加载的全部数据
     * @param newItems 本次加载的数据
     */
    void onDataLoaded(List<T> list, List<T> newItems);
}
