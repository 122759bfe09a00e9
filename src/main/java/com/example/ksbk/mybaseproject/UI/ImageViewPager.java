/*
 * Endless image carousel with a row of indicator dots. setImages stores the list, rebuilds the
 * dots and sets the adapter, which reports Integer.MAX_VALUE pages and maps each page to a path by
 * modulo so swiping wraps. startAutoPlay drives SlideHandler by message codes: 1 advances a page
 * and schedules the next in 2.5 s, 2 cancels pending advances, 3 schedules one, and 4 syncs the
 * handler's page counter. The page listener moves the highlighted dot, pauses on drag and resumes
 * on idle, while detaching and reattaching stop and restart the cycle.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.listener.ViewItemCallback;
import com.gartarex.taotao.R;

import java.util.List;

public class ImageViewPager extends LinearLayout {
    private ViewPager viewPager;
    private LinearLayout dotLayout; //viewpager下面的点
    private int currentIndex = 0;  //现在显示的page的索引
    private List<String> pathList; //大图地址
    private ViewItemCallback itemClickListener; //点击某项回调接口
    Context context;
    private SlideHandler slideHandler; //自动轮播的handler
    private ImagePagerAdapter pagerAdapter; // viewpager适配器
    private boolean autoPlaying; //是否已开始自动轮播


    public ImageViewPager(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private int dpToPx(float dpvalue) {
        // Converts dp to pixels with the application's density, rounding to nearest through the +
        // 0.5; 6 dp at density 3 gives 18 px.
        float density = MyApplication.context.getResources().getDisplayMetrics().density;
        return (int) (dpvalue * density + 0.5f);
    }

    private void initView() {
        if (slideHandler == null) {
            slideHandler = new SlideHandler();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_image_vp, this, true);
        viewPager = (ViewPager) layout.findViewById(R.id.viewpager);
        dotLayout = (LinearLayout) layout.findViewById(R.id.dot_lay);
    }

    private void initDots() {
        // Each dot is a 6 dp square with 3 dp on either side.
        LayoutParams params = new LayoutParams(dpToPx(6), dpToPx(6));// 设置dot宽高
        params.setMargins(dpToPx(3), 0, dpToPx(3), 0); // 设置dot间隔
        // A new image list replaces the old dots; setAdapter below starts again at page 0.
        dotLayout.removeAllViews();
        currentIndex = 0;
        // One dot per path, with the first highlighted; an empty list gives no dots.
        for (int i = 0; i < pathList.size(); i++) {
            ImageView dot = new ImageView(context);
            if (i == currentIndex) {
                dot.setImageResource(R.drawable.ic_welcome_cur_dot);
            } else {
                dot.setImageResource(R.drawable.ic_welcome_dot);
            }
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            dotLayout.addView(dot, params);
        }
        // The adapter is created once but set again on every call, so the ViewPager reloads its
        // pages for the new list.
        if (pagerAdapter == null) {
            pagerAdapter = new ImagePagerAdapter();
        }
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Registers a new page change listener on every call; pathList must already be set and
     * non-empty for the modulo below.
     */
    public void startAutoPlay() {
        if (pathList != null) {
            autoPlaying = true;
            slideHandler.sendEmptyMessageDelayed(1, 2500);  //自动播放图片
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int page) {   // 播放页面改变时调用
                    //position传入的是虚拟的位置，做一下处理
                    slideHandler.sendMessage(Message.obtain(slideHandler, 4, page, 0));
                    // Maps the virtual page to a dot; with 3 images, page 1073741823 gives dot 0
                    // and 1073741824 gives dot 1.
                    int position = page % pathList.size();
                    ((ImageView) dotLayout.getChildAt(currentIndex)).setImageResource(R.drawable.ic_welcome_dot);  //将原来图片的装改为未选中
                    ((ImageView) dotLayout.getChildAt(position)).setImageResource(R.drawable.ic_welcome_cur_dot);  //将现在图片的状态改为选中
                    currentIndex = position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {   // 滑动状态改变时调用
                    // Pressing cancels pending advances through message 2. Returning to idle
                    // schedules the next advance in 2.5 s.
                    switch (state) {
                        case ViewPager.SCROLL_STATE_DRAGGING: //手指按住时
                            slideHandler.sendEmptyMessage(2);
                            break;
                        case ViewPager.SCROLL_STATE_IDLE:
                            slideHandler.sendEmptyMessageDelayed(1, 2500);
                    }
                }
            });
            // Starting in the middle of the virtual range leaves room to swipe backwards; since
            // the listener is already registered, this jump fires onPageSelected, which syncs the
            // handler's counter before the first delayed advance arrives.
            viewPager.setCurrentItem(1073741823);  //初始位置为中间位置  2^30-1
        }
    }

    /**
     * 设置空间数据和信息
     *
     * @param autoPlay 是否自动播放
     */
    public void setImages(List<String> pathList, boolean autoPlay) {
        // Kept by reference and read directly by the dots and the adapter; it must be non-empty,
        // since instantiateItem takes page % size.
        this.pathList = pathList;
        initDots();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    /**
     * Detached, the carousel stops, so its messages no longer hold the view and its screen; it
     * goes on when attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Dropping messages 1 and 3 leaves no pending advance while detached; autoPlaying stays
        // true so reattaching can resume.
        super.onDetachedFromWindow();
        slideHandler.removeMessages(1);
        slideHandler.removeMessages(3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if auto play was started and no advance is already queued; message 3
        // schedules the next advance 2.5 s later.
        if (autoPlaying && !slideHandler.hasMessages(1)) {
            slideHandler.sendEmptyMessage(3);
        }
    }

    /**
     * 设置控件的可见与不可见（包括上面的点）
     */
    public void setDotVisibility(int visibility) {
        dotLayout.setVisibility(visibility);
    }


    public void setItemClick(ViewItemCallback listener) {
        itemClickListener = listener;
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // An effectively unbounded count gives endless paging; real items are chosen by modulo
            // in instantiateItem.
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The virtual page is folded onto the list; with 3 images, page 1073741824 shows image
            // 1.
            final int realPosition = position % pathList.size();  //传过来的是虚拟的positon
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(pathList.get(realPosition)).into(imageView);
            container.addView(imageView);
            // Clicks report the real index and its path, not the virtual page.
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemAction(v, realPosition, pathList.get(realPosition));
                    }
                }
            });

            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the ImageView itself, so identity
            // comparison is enough.
            return view == object;
        }
    }

    /**
     * 控制自动轮播
     */
    class SlideHandler extends Handler {
        /**
         * Starts at 0 and is corrected by message 4 whenever a page is selected.
         */
        private int currentPage = 0;  //handller中的currentPage和viewpager中的currentPage分开

        protected SlideHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (context != null) {
                switch (msg.what) {
                    case 1: // 切换到下一页
                        currentPage++;
                        viewPager.setCurrentItem(currentPage);
                        // Dropping any queued advance before scheduling the next keeps one pending
                        // advance, even when the idle callback has queued another.
                        if (slideHandler.hasMessages(1)) {
                            slideHandler.removeMessages(1);
                        }
                        slideHandler.sendEmptyMessageDelayed(1, 2500);
                        break;
                    case 2:
                        // Sent while the user drags, so no advance fires mid-gesture; the idle
                        // state schedules the next one.
                        if (slideHandler.hasMessages(1)) {
                            slideHandler.removeMessages(1);
                        }
                        break;
                    case 3:
                        slideHandler.sendEmptyMessageDelayed(1, 2500);
                        break;
                    case 4:
                        // Stores the page passed in arg1 from onPageSelected.
                        currentPage = msg.arg1;
                }
            }

        }
    }
}
