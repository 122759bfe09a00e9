/*
 * Search screen with three tabs (people, forums, themes) that share one RecyclerView. Each tab
 * position indexes a matching adapter in adapters; switching tabs swaps that adapter into the list
 * and reruns the search for the current text. Typing, the IME search action and tab changes all go
 * through search, which picks the endpoint by the selected tab. Each reply is parsed into that
 * tab's adapter together with the keyword. onCreate must build the adapters before the tabs,
 * because the tab listener reads adapters by position.
 */
package com.example.ksbk.mybaseproject.Common.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.Adapter.HighlightAdapter;
import com.example.ksbk.mybaseproject.Adapter.UserAdapter;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.Bean.User;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumAdapter;
import com.example.ksbk.mybaseproject.ForumSpace.ForumDetailActivity;
import com.example.ksbk.mybaseproject.ForumSpace.ForumListActivity;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.taotao.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BasicActivity {
    @BindView(R.id.search_edit)
    EditTextPlus searchEdit;
    @BindView(R.id.cancel_action)
    Button cancelAction;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @OnClick(R.id.cancel_action)
    public void onClick() {
        finish();
    }

    /**
     * Holds one adapter per tab, in tab order: 0 people, 1 forums, 2 themes. The search callbacks
     * and the tab listener index into it by that position.
     */
    List<RecyclerView.Adapter> adapters;

    /**
     * Only casts the reference: the same list is returned and its elements are not checked.
     */
    public static <T> List<T> castList(List<?> list, Class<T> clazz) {
        return (List<T>) list;
    }
    private void search(final String keyword){
        // Empty text sends no request and leaves the current results on screen.
        if(keyword.isEmpty())return;
        // With no tab selected the position is -1, no case matches, and nothing is sent.
        switch (tabLayout.getSelectedTabPosition()){
            case 0:
                searchPerson(keyword);
                break;
            case 1:
                searchForum(keyword);
                break;
            case 2:
                searchTheme(keyword);
                break;
        }
    }

    private void searchPerson(final String keyword){
        createRequest("Discuz/Forum/search_person", false)
                .addParam("key",keyword)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        // The reply replaces the people adapter's data entirely, and the keyword
                        // set here is the one that produced this reply.
                        UserAdapter adapter= (UserAdapter) adapters.get(0);
                        adapter.setKeyword(keyword);
                        adapter.setData(JsonUtils.parseJsonList(json,"list", User.class));
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    private void searchForum(final String keyword){
        createRequest("Discuz/Forum/search_forum", false)
                .addParam("key",keyword)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        ForumAdapter adapter= (ForumAdapter) adapters.get(1);
                        adapter.setKeyword(keyword);
                        // This adapter's list is cleared and refilled in place instead of being
                        // replaced, so earlier results never mix with the new ones.
                        adapter.getItems().clear();
                        adapter.getItems().addAll(JsonUtils.parseJsonList(json,"list", Post.class));
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    private void searchTheme(final String keyword){
        createRequest("Discuz/Forum/search_theme", false)
                .addParam("key",keyword)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String json) {
                        HighlightAdapter adapter= (HighlightAdapter) adapters.get(2);
                        adapter.setKeyword(keyword);
                        // Theme results are plain strings; castList lets that List<String> be
                        // passed where a List<Object> is expected, without copying.
                        adapter.setData(castList(JsonUtils.parseJsonList(json,"list", String.class),Object.class));
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Each adapter gets its own click handler. People and theme items open a forum list, by the
     * user's id or by the theme string; forum items open the post detail.
     */
    private void initAdapters(){
        adapters = new ArrayList<>();
        UserAdapter personAdapter=new UserAdapter(context);
        personAdapter.setOnItemClickListener(new OnItemClickListener<User>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View itemView, int position, User item) {
                ForumListActivity.launch(context,item.getId(),true);
            }
        });
        adapters.add(personAdapter);
        ForumAdapter forumAdapter=new ForumAdapter(context,recycler);
        forumAdapter.setItemClickListener(new OnItemClickListener<Post>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View itemView, int position, Post item) {
                ForumDetailActivity.launch(context,item.getId());
            }
        });
        adapters.add(forumAdapter);
        HighlightAdapter themeAdapter=new HighlightAdapter(context);
        themeAdapter.setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View itemView, int position, Object item) {
                ForumListActivity.launch(context,item.toString(),false);
            }
        });
        adapters.add(themeAdapter);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.addItemDecoration(new ListDividerDecoration(context, R.color.transparent, 5, 5));
        // Shows the people results first, matching tab 0, which is selected when the first tab is
        // added.
        recycler.setAdapter(adapters.get(0));
    }

    private void initTabs(){
        TabLayout.Tab personTab=tabLayout.newTab();
        personTab.setText(R.string.search_person);
        tabLayout.addTab(personTab);
        TabLayout.Tab forumTab=tabLayout.newTab();
        forumTab.setText(R.string.search_forum);
        tabLayout.addTab(forumTab);
        TabLayout.Tab themeTab=tabLayout.newTab();
        themeTab.setText(R.string.search_thumb);
        tabLayout.addTab(themeTab);
        // The listener is added after all three tabs, so the automatic selection of the first tab
        // does not fire it. Only later tab changes swap the adapter and search again.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RecyclerView.Adapter adapter=adapters.get(tab.getPosition());
                recycler.setAdapter(adapter);
                // Rerunning the search fills the newly shown adapter for the current text. With
                // empty text that adapter keeps whatever it showed before.
                search(searchEdit.getText().toString());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initSearchBox(){
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ok;
                // Returning true only for the search action marks it handled; other actions go on
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdit.getText().toString());
                    ok=true;
                } else {
                    ok=false;
                }
                return ok;
            }
        });
        SpannableString hint = new SpannableString("1"+getString(R.string.search_hint)); //空一格添加图片
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //这里设置图片的大小
        ImageSpan span = new ImageSpan(drawable);
        // The image span covers only the placeholder first character at index 0, so the icon is
        // drawn in its place ahead of the hint text.
        hint.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchEdit.setHint(hint);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches after every change to the text, so each edit sends a request for the
                // tab selected at that moment; clearing the field sends nothing.
                search(s.toString());
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        // Order matters: the adapters must exist before the search box or the tabs can trigger a
        // search, and initTabs needs them for its listener.
        initAdapters();
        initSearchBox();
        initTabs();
    }
}
