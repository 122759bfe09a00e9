/*
 * Loads the next page automatically as a RecyclerView is scrolled. It registers a scroll listener
 * on the given RecyclerView, and each scroll calls checkLoadMore. That method measures how close
 * the last visible row is to the end and, when it is close enough, calls the inherited loadMore,
 * which starts the Loading state and notifies the listener.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class AutoLoadMoreAdapter<T, TH extends RecyclerView.ViewHolder> extends LoadMoreAdapter<T, TH> {
    private RecyclerView recyclerView;
    //加载的预置条件
    public int loadThreshold=4;

    public AutoLoadMoreAdapter(Context context , RecyclerView recyclerView) {
        super(context);
        this.recyclerView=recyclerView;
        this.recyclerView.setHasFixedSize(true);
        // Fires on every scroll step, so checkLoadMore may run many times per gesture; the Loading
        // guard keeps this to one request.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /**
     * 检测是否加载更多,前提必须使用LinearLayoutManger
     */
    public void checkLoadMore(){
        // Skipped while loading or while another adapter is shown; loadMore also returns unless the state is Normal.
        if (!isLoading() && recyclerView.getAdapter() == this) {
            // With any other layout manager, scrolling never triggers a load.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItem = manager.findLastVisibleItemPosition();
                int itemCount=manager.getItemCount();
                // For example, with itemCount of 20 and loadThreshold 4, this loads once
                // lastItem is 16 or more.
                if ( lastItem>=itemCount- loadThreshold) {
                    if (loadMoreListener != null) {
                        Log.d("loadmore",lastItem+"  "+itemCount);
                        loadMore();
                    }
                }
            }

        }
    }
}
