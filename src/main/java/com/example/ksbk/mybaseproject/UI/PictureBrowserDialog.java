/*
 * A full-screen black ViewPager that builds one ImageView per path when the pager asks for that
 * page and removes it when the page is destroyed. A tap anywhere closes the dialog. A long press
 * reports the page index to a listener that can be set at any time after construction.
 */
package com.example.ksbk.mybaseproject.UI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏浏览图片：左右滑动切换，点击关闭，长按回调当前位置
 */
public class PictureBrowserDialog extends Dialog {
    /**
     * The listener is read at the moment of the long press, so setting it after the dialog is
     * built still takes effect; if it is null, the press is consumed and nothing else happens.
     */
    private OnImageLongClickListener longClickListener;

    public PictureBrowserDialog(Context context, final List<String> paths, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list is held by reference, so a later change to paths also changes the page
                // count the pager sees.
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so this identity
                // test is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int pos) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (longClickListener != null) longClickListener.onItemLongClick(pos);
                        // Returning true consumes the long press, so no click follows it and the
                        // dialog stays open.
                        return true;
                    }
                });
                // Paths go to Glide exactly as given; no host is added to them here.
                Glide.with(container.getContext()).load(paths.get(pos)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        // This comes after setAdapter, because ViewPager does nothing with setCurrentItem while it
        // has no adapter.
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }

    public void setLongClickListener(OnImageLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnImageLongClickListener {
        void onItemLongClick(int position);
    }
}
