/*
 * Builds a three-page pager with its tabs placed inside the toolbar. initContentView inflates the
 * content into the container and binds viewPager. It gives the pager a SharePagerAdapter holding
 * the three fragments, then inflates a TabLayout, links it to the pager and adds it to the
 * toolbar, filling it and centred. The adapter creates its fragments once and returns the same
 * instances for positions 0 to 2.
 */
package com.example.ksbk.mybaseproject.Activity.Main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarex.ksbk.baseprojectlib.Base.ToolbarFragment;
import com.gartarex.taotao.R;

public class SharePostFragment extends ToolbarFragment {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate returns container itself, so ButterKnife searches the
        // whole container for viewpager.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_share_post, container, true);
        ButterKnife.bind(this, view);

        viewPager.setAdapter(new SharePagerAdapter(getChildFragmentManager()));

        // The toolbar only supplies layout parameters here and is not attached; addView below
        // attaches the tabs with their own parameters.
        TabLayout tabLayout = (TabLayout) inflater.inflate(R.layout.tab_share_post, getToolbar(), false);
        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.normal_title));
        // Builds one tab per page, titled from getPageTitle, and keeps the selected tab and page
        // in step.
        tabLayout.setupWithViewPager(viewPager);

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        getToolbar().addView(tabLayout, params);

        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    class SharePagerAdapter extends FragmentPagerAdapter {

        /**
         * Created once in the constructor; getItem hands back these same instances.
         */
        AllPostFragment allFragment;
        JoinedFragment joinedFragment;
        PostedFragment postedFragment;

        public SharePagerAdapter(FragmentManager fm) {
            super(fm);
            allFragment = new AllPostFragment();
            joinedFragment = new JoinedFragment();
            postedFragment = new PostedFragment();
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 3, so the pager only asks for positions 0 to 2.
            if (position == 0) {
                return allFragment;
            } else if (position == 1) {
                return joinedFragment;
            } else if (position == 2) {
                return postedFragment;
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.all_post);
            } else if (position == 1) {
                return getString(R.string.joined);
            } else if (position == 2) {
                return getString(R.string.posted);
            }
            // PagerAdapter's default title is null, used for any position outside 0 to 2.
            return super.getPageTitle(position);
        }
    }

}
