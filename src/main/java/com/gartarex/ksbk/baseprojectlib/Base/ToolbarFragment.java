/*
 * Gives a fragment its own Toolbar, independent of the activity's action bar. onCreateView
 * inflates the frame, keeps the toolbar, sends its menu clicks to the fragment's
 * onOptionsItemSelected, and lets the subclass inflate its content into base_content.
 * onActivityCreated then fills the toolbar's menu through onCreateOptionsMenu. initToolbar works
 * only after onCreateView has set the toolbar.
 */
package com.gartarex.ksbk.baseprojectlib.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gartarex.ksbk.baseprojectlib.AppConfig;
import com.gartarex.ksbk.baseprojectlib.R;

/**
 * Fragment with its own Toolbar above the content that initContentView puts in. The fragment's
 * options menu is built on that toolbar, and its clicks go to onOptionsItemSelected.
 */
public abstract class ToolbarFragment extends Fragment {
    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_toolbar_fragment, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.base_toolbar);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = onOptionsItemSelected(item);
                // After each click the menu goes to onCreateOptionsMenu again, so whatever the
                // handler changed is drawn; that method receives the menu as it stands, with its
                // items still in it.
                buildMenu();
                return handled;
            }
        });
        initContentView(inflater, (ViewGroup) view.findViewById(R.id.base_content));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        buildMenu();
    }

    private void buildMenu() {
        // Needs the fragment attached, since the MenuInflater comes from getActivity().
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
    }

    protected abstract void initContentView(LayoutInflater inflater, ViewGroup container);

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void initToolbar() {
        toolbar.setTitle(getActivity().getTitle());
        setBack(true);
    }

    protected void initToolbar(int titleRes, boolean back) {
        toolbar.setTitle(titleRes);
        setBack(back);
    }

    private void setBack(boolean back) {
        if (AppConfig.textColor != 0) {
            toolbar.setTitleTextColor(AppConfig.textColor);
        }
        if (back) {
            // With no AppConfig icon, appcompat's own back arrow is used; back=false leaves the
            // navigation icon as it is.
            toolbar.setNavigationIcon(AppConfig.backIconRes != 0 ? AppConfig.backIconRes : R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the whole host activity rather than popping this fragment.
                    getActivity().finish();
                }
            });
        }
    }
}
