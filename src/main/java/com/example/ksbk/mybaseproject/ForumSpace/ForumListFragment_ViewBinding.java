/*
 * Wires ForumListFragment to the views of its inflated layout: each id is looked up under source
 * and stored in the fragment's matching field. The four ids listed in the fragment's @OnClick,
 * search_edit, forum_add_fbtn, search_lay and hot_more, also get a listener that forwards the
 * tapped view to its onClick. unbind clears the fields and those listeners, and a second call
 * throws.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.Forum.InputEditText;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ForumListFragment_ViewBinding<T extends ForumListFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws IllegalStateException, quoting the description string, when an id is
     * missing or the view's type does not match the field, so a layout without any of these views
     * fails while binding.
     */
    public ForumListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Clickable views are found as plain View and kept in a field here so unbind can detach
        // their listeners; castView then checks the type for the fragment's field.
        searchEditView = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onClick'");
        target.searchEdit = Utils.castView(searchEditView, R.id.search_edit, "field 'searchEdit'", EditTextPlus.class);
        // The debouncing listener filters rapid repeat taps before forwarding.
        searchEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.hotTitleRl = Utils.findRequiredViewAsType(source, R.id.hot_title_rl, "field 'hotTitleRl'", RelativeLayout.class);
        target.hotRecy = Utils.findRequiredViewAsType(source, R.id.hot_recy, "field 'hotRecy'", RecyclerView.class);
        target.forumListRecy = Utils.findRequiredViewAsType(source, R.id.forum_list_recy, "field 'forumListRecy'", RecyclerView.class);
        target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.ptrlayout, "field 'ptrlayout'", PtrClassicFrameLayout.class);
        forumAddFbtnView = Utils.findRequiredView(source, R.id.forum_add_fbtn, "field 'forumAddFbtn' and method 'onClick'");
        target.forumAddFbtn = Utils.castView(forumAddFbtnView, R.id.forum_add_fbtn, "field 'forumAddFbtn'", FloatingActionButton.class);
        forumAddFbtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerScrollview = Utils.findRequiredViewAsType(source, R.id.recycler_scrollview, "field 'recyclerScrollview'", RecyclerScrollView.class);
        target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEditText'", InputEditText.class);
        searchLayView = Utils.findRequiredView(source, R.id.search_lay, "field 'searchLay' and method 'onClick'");
        target.searchLay = Utils.castView(searchLayView, R.id.search_lay, "field 'searchLay'", FrameLayout.class);
        searchLayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        hotMoreView = Utils.findRequiredView(source, R.id.hot_more, "field 'hotMore' and method 'onClick'");
        target.hotMore = Utils.castView(hotMoreView, R.id.hot_more, "field 'hotMore'", TextView.class);
        hotMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the views given a click listener are remembered by this class.
     */
    private View searchEditView;

    private View forumAddFbtnView;

    private View searchLayView;

    private View hotMoreView;

    @Override
    public void unbind() {
        // The local copy keeps the fragment usable while this.target is cleared at the end; null
        // means unbind already ran.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchEdit = null;
        target.hotTitleRl = null;
        target.hotRecy = null;
        target.forumListRecy = null;
        target.ptrlayout = null;
        target.forumAddFbtn = null;
        target.recyclerScrollview = null;
        target.inputEditText = null;
        target.searchLay = null;
        target.hotMore = null;

        // Each listener holds the final target parameter, so one left on a view would keep the
        // fragment reachable from it.
        searchEditView.setOnClickListener(null);
        searchEditView = null;
        forumAddFbtnView.setOnClickListener(null);
        forumAddFbtnView = null;
        searchLayView.setOnClickListener(null);
        searchLayView = null;
        hotMoreView.setOnClickListener(null);
        hotMoreView = null;

        this.target = null;
    }
}
