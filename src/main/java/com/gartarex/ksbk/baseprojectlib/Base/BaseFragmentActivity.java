/*
 * The subclass fills the fragment list in addFragments. The pager and one tab per fragment are
 * built from that list, and the two are linked both ways. createTab and setupTabLayout are hooks
 * for styling; selectPage jumps to a page with no animation.
 */
package com.gartarex.ksbk.baseprojectlib.Base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gartarex.ksbk.baseprojectlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host: the fragments of addFragments in a pager, one bottom tab each.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment_activity);
        viewPager = (ViewPager) findViewById(R.id.base_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.base_tabs);
        final List<Fragment> fragments = new ArrayList<>();
        // The subclass fills the list first, because the page limit, the adapter and the tab count
        // below all depend on its size.
        addFragments(fragments);
        // The offscreen limit equals the fragment count, so every page stays alive once created
        // and no page is rebuilt when tabs change.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager is given the same fragment instances that addFragments supplied; they
                // are not created again.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.addTab(createTab(i, tabLayout));
        }
        // This runs after all tabs are added, so an override can style them; if it returns false,
        // the tab bar is hidden but paging by swipe still works.
        tabLayout.setVisibility(setupTabLayout(tabLayout) ? View.VISIBLE : View.GONE);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The two listeners keep tab selection and pager position in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    protected abstract void addFragments(List<Fragment> list);

    protected TabLayout.Tab createTab(int position, TabLayout tabLayout) {
        return tabLayout.newTab();
    }

    /**
     * @return true to show the tabs
     */
    protected boolean setupTabLayout(TabLayout tabLayout) {
        return true;
    }

    public void selectPage(int position) {
        viewPager.setCurrentItem(position, false);
    }
}
