/*
 * Keeps a growing list and paging flags. refresh and loadMore only set loading and call the
 * listener; the caller then sends its request and reports back through onDataLoaded or loadEnd.
 * Only those two methods clear loading again, so a load that never reports back blocks every later
 * loadMore.
 */
package com.example.ksbk.mybaseproject.util.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：按last_number翻页，数据由JsonUtils.loadPage填入
 */
public class ListLoadCallback<T> {
    private List<T> list = new ArrayList<>();
    private PagingListener<T> pagingListener;
    private int currentPage;
    private boolean loading;
    private boolean end;

    public void setPagingListener(PagingListener<T> pagingListener) {
        this.pagingListener = pagingListener;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Refresh ignores the loading flag and clears end, so it can restart paging even while a load
     * is running. The list itself is emptied only when onDataLoaded is later called with first
     * set.
     */
    public void refresh() {
        loading = true;
        end = false;
        if (pagingListener != null) pagingListener.onRefresh();
    }

    public void loadMore() {
        // Only one load-more request runs at a time, and none runs after loadEnd until refresh is
        // called.
        if (loading || end) return;
        loading = true;
        if (pagingListener != null) pagingListener.onLoadMore();
    }

    public int getRefreshNumber() {
        // A refresh always asks for last_number 0, whatever page has been reached.
        return 0;
    }

    public int getLoadMoreNumber() {
        return currentPage;
    }

    public boolean isLoading() {
        return loading;
    }

    public List<T> getList() {
        return list;
    }

    public void onDataLoaded(int lastNumber, List<T> items, boolean first) {
        loading = false;
        // The next load-more sends the lastNumber given here back to the server.
        currentPage = lastNumber;
        if (first) list.clear();
        if (items != null) list.addAll(items);
        if (pagingListener != null) pagingListener.onDataLoaded(list, items);
    }

    public void loadEnd() {
        loading = false;
        end = true;
    }
}
