/*
 * Intro pager shown on first launch. It clears the "first_in" preference, lets subclasses fill
 * pageViews in initData, builds one indicator dot per page and shows the pages in a ViewPager.
 * Selecting a page refreshes the dots and shows the login button only on the last page. Tapping
 * that button, or having no pages at all, opens MainActivityRef.mainActivityClass and finishes
 * this screen.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarex.ksbk.baseprojectlib.Base.BaseActivity;
import com.gartarex.taotao.R;
import com.example.ksbk.mybaseproject.MainActivityRef;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class FirstActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    /**
     * Filled by initData before the dots and the adapter read it. Its size drives getCount, the
     * number of dots and the last-page check.
     */
    List<View> pageViews = new ArrayList<>();

    //是否显示页面指示点
    protected boolean showPoints = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_first);
        ButterKnife.bind(this);

        //第一次进来了,改号在GUIDE来判断 第一次添加pref:first_in
        PreferenceHelper.getPrefs(context).edit().putBoolean("first_in", false).commit();

        // Hidden dots are still created, so updatePoints keeps working when showPoints is false.
        if (!showPoints) {
            pointLayout.setVisibility(View.GONE);
        }
        initData();
        addPointViews();
        // With an empty pageViews there is nothing to page through, so the main screen opens at
        // once.
        if (pageViews.size() == 0) {
            goToMain();
        }

        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 3 pages, position 2 shows the button and positions 0 and 1 hide
                // it. INVISIBLE keeps the button's space in the layout.
                if (position == pageViews.size() - 1) {
                    login.setVisibility(View.VISIBLE);
                } else
                    login.setVisibility(View.INVISIBLE);
                updatePoints();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Hook for subclasses to add views to pageViews. It is empty here, so this class alone goes
     * straight to the main screen.
     */
    protected void initData() {

    }

    //填点点
    private void addPointViews() {
        // updatePoints finds dots by child index, so this relies on pointLayout holding only these
        // dots.
        final int size = pageViews.size();
        for (int i = 0; i < size; i++) {
            AppCompatImageView point = new AppCompatImageView(context);
            point.setImageResource(R.drawable.circle_white_10);
            point.setPadding(10, 10, 10, 10);
            pointLayout.addView(point);
        }
        updatePoints();
    }


    private void updatePoints() {
        final int size = pageViews.size();
        for (int i = 0; i < size; i++) {
            AppCompatImageView point = (AppCompatImageView) pointLayout.getChildAt(i);
            // The current item gets the white drawable and every other dot the transparent one.
            // For example, page 1 of 3 gives transparent, white, transparent.
            if (i == viewpager.getCurrentItem()) {
                point.setImageResource(R.drawable.circle_white_10);
            } else
                point.setImageResource(R.drawable.circle_trans_10);
        }
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The views stay in pageViews, so removing one here does not lose it, and
            // instantiateItem can add the same view back.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(pageViews.get(position), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches them.
            return view == object;
        }
    };

    @OnClick(R.id.login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                goToMain();
                break;
        }
    }

    private void goToMain() {
        // finish drops the intro from the back stack, so pressing back on the main screen does not
        // return here.
        startActivity(new Intent(context, MainActivityRef.mainActivityClass));
        finish();
    }
}
