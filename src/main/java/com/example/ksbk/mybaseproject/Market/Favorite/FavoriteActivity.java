/*
 * Shows the user's favorites on a single pager page under a tab strip, in one of two modes. Mode 0
 * is a browser with batch delete; mode 1 is a picker that returns one favorite to its caller.
 * onCreate reads the mode extra, builds or recovers the one FavoriteFragment, then wires the pager
 * and, in picker mode, the row click listener. The options menu swaps between an edit item (id 1)
 * and a delete item (id 666). onOptionsItemSelected switches the activity and the current fragment
 * into or out of edit mode, then invalidates the menu so onPrepareOptionsMenu shows the matching
 * item.
 */
package com.example.ksbk.mybaseproject.Market.Favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Market.Favorite;
import com.example.ksbk.mybaseproject.UI.CustomViewPager;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BasicActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    /**
     * Indexed by pager position and read by pagerAdapter.getItem, so initFragments must fill it
     * before the adapter is attached.
     */
    List<FavoriteFragment> fragments = new ArrayList<>();
    /**
     * Activity-side edit flag: onPrepareOptionsMenu uses it to choose the delete or edit item, and
     * its inverse decides whether tabs accept clicks.
     */
    boolean editMode = false;

    /**
     * 0 shows the edit/delete menu; 1 turns a row click into a result and leaves the menu empty.
     */
    int mode = 0;

    /**
     * Starts for result with request code 811; in mode 1 the result carries the chosen Favorite
     * under "favorite" with RESULT_OK.
     */
    public static void start (Activity activity, int mode) {
        Intent intent = new Intent(activity, FavoriteActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, 811);
    }

    private void setTabsClickable(boolean clickable){

        // Takes the TabLayout's first child as the LinearLayout holding the tab views and toggles
        // each one, so tabs cannot be switched while editing.
        LinearLayout tabContainer = (LinearLayout) tabLayout.getChildAt(0);
        for (int j = 0; j < tabContainer.getChildCount(); j++) {
            View tabView = tabContainer.getChildAt(j);

            if (tabView != null) {
                tabView.setClickable(clickable);
            }
        }
    }

    private void initFragments(){
        // After a recreation the pager shows the page restored into it, so that one is kept.
        FavoriteFragment fragment = (FavoriteFragment) getSupportFragmentManager().findFragmentById(R.id.viewpager);
        if (fragment == null) {
            fragment = FavoriteFragment.newInstance("0");
        }
        fragments.add(fragment);
    }

    private void setupViewPager() {
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);

        // The listener may be set before the fragment is attached: the fragment stores it and
        // passes it to its adapter in onCreateView.
        FavoriteFragment fragment = fragments.get(0);
        // Selection mode: the clicked favorite is returned to the caller
        if (mode == 1)
        {
            // Sends the tapped Favorite back and closes, so the caller gets it in onActivityResult
            // for request 811.
            fragment.setItemClickListener(new OnItemClickListener<Favorite>() {
                @Override
                public void onItemClick(RecyclerView.Adapter adapter, View v, int position, Favorite favorite) {
                    Intent intent = new Intent();
                    intent.putExtra("favorite", favorite);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Updates only the activity's flag and tabs; the fragment's own edit flag is set separately in
     * onOptionsItemSelected.
     */
    public void setEditMode (boolean editMode)
    {
        this.editMode = editMode;
        setTabsClickable(!editMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        initToolbar(R.string.favorite_folder, true);
        // Defaults to 0 when the extra is absent, so a plain start gives the editing browser.
        mode = getIntent().getIntExtra("mode", 0);

        initFragments();
        setupViewPager();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int currentIndex = tabLayout.getSelectedTabPosition();
        FavoriteFragment fragment = (FavoriteFragment) pagerAdapter.getItem(currentIndex);

        // On 666, deleteSelected runs before edit mode is left, so the checked items are still
        // selected when the delete request is built.
        switch (item.getItemId()) {
            case 1:
                setEditMode(true);
                fragment.setEditMode(true);
                break;
            case 666:
                fragment.deleteSelected();
                fragment.setEditMode(false);
                setEditMode(false);
                break;
        }

        // Makes onPrepareOptionsMenu rebuild the menu so the single action item matches the new
        // editMode.
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created during construction, before onCreate runs. getCount is fixed at 1, so only page 0
     * (the product title) is shown; the store title for position 1 is not reached.
     */
    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.favorite_product);
                case 1:
                    return getString(R.string.favorite_store);
            }
            return super.getPageTitle(position);
        }
    };

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared on every prepare, so there is at most one action item; in mode 1 the menu stays
        // empty.
        menu.clear();

        if (mode == 0){
            MenuItem item;
            if (editMode)
            {
                item = menu.add(Menu.NONE, 666, Menu.NONE, R.string.delete);
            }else{
                item = menu.add(Menu.NONE, 1, Menu.NONE, R.string.compile);
            }
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onPrepareOptionsMenu(menu);
    }

}
