/*
 * Provides a NestedScrollView that asks a listener for more data when it nears the bottom, and
 * that takes vertical drags away from its children. Its internal scroll listener forwards every
 * change to any listener set by the caller, then checks the remaining distance.
 * configureRecyclerView prepares an inner RecyclerView so that this view, and not the list, does
 * the scrolling.
 */
package com.gartarex.ksbk.baseprojectlib.LoadManager;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class RecyclerScrollView extends NestedScrollView {

    private int lastTouchY;
    /**
     * The platform's minimum drag distance, scaled for the device, that counts as a scroll.
     */
    private int touchSlop = 0;
    OnNeedMoreListener needMoreRequestListener;
    NestedScrollView.OnScrollChangeListener scrollChangeListener;

    public RecyclerScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initScrollListener();
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initScrollListener();
    }

    private void initScrollListener() {
        // Calls the superclass version because the overridden setter only stores the listener and
        // does not register it.
        super.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollChangeListener != null) {
                    scrollChangeListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }

                // 距离内容底部不足900px时请求更多数据
                int contentHeight = v.getChildAt(0).getHeight();
                // For example, a height of 1000 with scrollY 2000 and content 3800 gives 3000 >
                // 2900, so it fires; it fires again on every scroll change in this zone.
                if (v.getHeight() + scrollY > contentHeight - 900) {
                    if (needMoreRequestListener != null) {
                        needMoreRequestListener.onLoadMore();
                    }
                }
            }
        });
    }


    /**
     * Turning off nested scrolling and enabling auto-measure lets the list size itself to its
     * content while the outer view scrolls.
     */
    public static void configureRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) ev.getRawY() - this.lastTouchY;
                // Once a drag moves past the slop from the down point, the event stream is taken
                // from the children, so this view scrolls.
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedMoreRequest(OnNeedMoreListener listener) {
        needMoreRequestListener = listener;
    }


    @Override
    public void setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public interface OnNeedMoreListener {
        void onLoadMore();
    }
}
