/*
 * Provides a RecyclerView adapter for paged lists with an optional footer row that shows the load
 * state. LoadState moves between Normal, Loading, Finish and Failure. loadMore and reloadMore
 * switch the state to Loading and call the listener, which later reports back through refreshData,
 * appendItems, loadFailed or loadFinish. Those results are only applied while the state is
 * Loading. Each state change notifies the last row so that onBindViewHolder can redraw the footer.
 * Subclasses supply the data view holders and their binding.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T, TH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter {

    /**
     * The code values are stored but not read anywhere in this adapter.
     */
    enum LoadState {
        Normal(0),// 正常
        Loading(1),//正在加载
        Finish(2),//加载结束
        Failure(3);   //加载失败
        int code;

        LoadState(int code) {
            this.code = code;
        }
    }

    private Context context;
    /**
     * 带有FOOT布局是否可用，
     */
    private boolean loadMoreEnabled = false;
    private List<T> items;
    OnItemClickListener<T> itemClickListener;
    LoadMoreListener loadMoreListener;
    LoadState loadState = LoadState.Normal;
    private int firstPage = 0;
    /**
     * Takes the initial firstPage of 0; later setFirstPage calls do not change it.
     */
    private int currentPage = firstPage;

    public LoadMoreAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public LoadMoreAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }


    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    /**
     * 请问刷新
     *
     * @param currentPage 当前第几页
     * @param list        填充
     */
    public void refreshData(int currentPage, List<T> list) {
        // A page result that arrives while the state is not Loading is dropped, and the list is
        // left unchanged.
        if (loadState == LoadState.Loading) {
            this.currentPage = currentPage;
            // Replaces the list with the caller's instance, so later appends go into that list.
            this.items = list;
            loadState = LoadState.Normal;
            notifyDataSetChanged();
        }
    }

    public void appendItems(int currentPage, List<T> list) {
        // Only a Loading state accepts appended rows; a late result after a failure or finish is
        // ignored.
        if (loadState == LoadState.Finish
                || loadState == LoadState.Normal
                || loadState == LoadState.Failure) {
            return;
        }
        loadState = LoadState.Normal;
        this.currentPage = currentPage;
        items.addAll(list);
        notifyDataSetChanged();
        LogUtil.log("loadEndMore" + items.size());
    }


    @Override
    public int getItemCount() {
        if (loadMoreEnabled) {
            // An empty list shows no footer; for example, 10 items give 11 rows, and the footer is
            // at position 10.
            return items.size() == 0 ? 0 : items.size() + 1;
        } else {
            return items.size();
        }
    }

    /**
     * 如果自定义viewholder,请重写这里
     */
    protected LoadMoreViewHolder createFooterViewHolder(ViewGroup parent) {
        return new FooterViewHolder(context, parent);
    }

    @Override
    public int getItemViewType(int position) {
        /* 底部加载项的ViewType为9981 */
        if (position >= items.size()) {
            // Any position past the data rows is the footer, and onCreateViewHolder matches this
            // same value.
            return 9981;
        }
        return getDataItemViewType(position);
    }

    /**
     * child需要重写这个方法，获得自定义的ViewType
     */
    protected int getDataItemViewType(int position) {
        return 0;
    }

    protected abstract void bindItemViewHolder(TH holder, int position, T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The footer is told apart from data rows by its holder class, not by its position.
        if ((viewHolder instanceof LoadMoreViewHolder)) {
            LoadMoreViewHolder footerViewHolder = ((LoadMoreViewHolder) viewHolder);
            switch (loadState) {
                case Normal:
                    footerViewHolder.showNormal();
                    break;
                case Loading:
                    footerViewHolder.showLoading();

                    break;
                case Finish:
                    footerViewHolder.showFinish();
                    break;
                case Failure:
                    footerViewHolder.showFailure();
                    break;
            }
        } else {//除去LoadMoredHolder
            final TH normalViewHolder = (TH) viewHolder;
            // The listener captures the position from bind time, and it is rebound whenever the
            // row is rebound.
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(LoadMoreAdapter.this, normalViewHolder.itemView, position, getItem(position));
                    }
                }
            });
            bindItemViewHolder(normalViewHolder, position, getItem(position));
        }
    }

    /**
     * Only a Normal state starts a page load, so a second call while loading, finished or failed
     * does nothing.
     */
    public void loadMore() {
        if (loadState != LoadState.Normal) {
            return;
        }
        if (loadMoreListener != null) {
            // The state is set before the callback runs, so a listener that checks isLoading sees
            // true.
            loadState = LoadState.Loading;
            loadMoreListener.onLoadMore();
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Unlike loadMore, this also leaves the Finish and Failure states, and it calls onRefresh
     * instead of onLoadMore.
     */
    public void reloadMore() {
        if (loadState == LoadState.Loading) {
            return;
        }
        if (loadMoreListener != null) {
            loadState = LoadState.Loading;
            loadMoreListener.onRefresh();
            notifyItemChanged(getItemCount() - 1);
        }
    }


    public void loadFailed() {
        // Once finished, a later failure does not replace the finished footer.
        if (loadState == LoadState.Finish) {
            return;
        }
        loadState = LoadState.Failure;
        notifyItemChanged(getItemCount() - 1);
    }

    public void loadFinish() {
        // Applies in any state, including during a load.
        loadState = LoadState.Finish;
        notifyItemChanged(getItemCount() - 1);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 9981
                ? createFooterViewHolder(parent)
                : createItemViewHolder(parent, viewType);
    }

    protected abstract TH createItemViewHolder(ViewGroup parent, int viewType);

    public boolean isLoading() {
        return loadState == LoadState.Loading;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public Context getContext() {
        return context;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the adapter's own list, so changes to it show up without any notification.
     */
    public List<T> getItems() {
        return items;
    }
}
