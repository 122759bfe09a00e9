/*
 * Shows a list of forum posts with pull-to-refresh, paging, likes and inline comments; the main
 * zone view also shows a horizontal strip of hot posts and a search bar. initContentView binds the
 * views and reads theme and forumId from the arguments, and onActivityCreated then builds a
 * ForumPostListPresenter and the two adapters and wires every listener. mainAdapter is built from
 * the presenter's post list: the load listener, the EventBus handlers and the click handlers read
 * or change that list by index or id and then call notifyDataSetChanged. Hot posts come from a
 * separate request into hotAdapter's own data.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.Activity.MainActivity;
import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.Common.Activity.SearchActivity;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumHotAdapter;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumMainAdapter;
import com.example.ksbk.mybaseproject.UI.ListDividerDecoration;
import com.example.ksbk.mybaseproject.UI.Forum.InputEditText;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.example.ksbk.mybaseproject.listener.TouchInterceptor;
import com.example.ksbk.mybaseproject.util.UiUtil;
import com.example.ksbk.mybaseproject.util.recycler.SectionDividerDecoration;
import com.example.ksbk.mybaseproject.util.recycler.SectionHeaderClickListener;
import com.example.ksbk.mybaseproject.util.recycler.SectionItemClickListener;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarFragment;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.ksbk.baseprojectlib.b.OnItemClickListener;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 展示贴子列表的的Fragment
 */
public class ForumListFragment extends ToolbarFragment {

    /**
     * Both come from the arguments in initContentView. An empty theme with a null forumId marks the
     * main zone view, which has hot posts, the search bar and the zone toolbar.
     */
    String theme, forumId;
    /**
     * Assigned in onActivityCreated; the event handlers and click listeners use them, so they are
     * null until then.
     */
    ForumMainAdapter mainAdapter;
    ForumHotAdapter hotAdapter;
    ForumPostListPresenter forumData;

    @BindView(R.id.search_edit)
    EditTextPlus searchEdit;

    @BindView(R.id.hot_title_rl)
    RelativeLayout hotTitleRl;
    @BindView(R.id.hot_recy)
    RecyclerView hotRecy;
    @BindView(R.id.forum_list_recy)
    RecyclerView forumListRecy;
    @BindView(R.id.ptrlayout)
    PtrClassicFrameLayout ptrlayout;
    @BindView(R.id.forum_add_fbtn)
    FloatingActionButton forumAddFbtn;
    @BindView(R.id.recycler_scrollview)
    RecyclerScrollView recyclerScrollview;
    @BindView(R.id.input_et)
    InputEditText inputEditText;
    @BindView(R.id.search_lay)
    FrameLayout searchLay;
    @BindView(R.id.hot_more)
    TextView hotMore;

    /**
     * The keys "thumb" and "id" must match what initContentView reads back.
     */
    public static ForumListFragment newInstance(String theme, String forumId) {
        ForumListFragment fragment = new ForumListFragment();
        Bundle args = new Bundle();
        args.putString("thumb", theme);
        args.putString("id", forumId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests hot posts for the current theme and replaces hotAdapter's data with the result. An
     * empty list hides both the hot title row and the strip, and a later non-empty result shows
     * them again; nothing here runs when the request does not succeed, so the previous list stays.
     */
    private void loadHotPosts() {
        ApiRequests.createAuthRequest("Discuz/Forum/host_list", getContext(), false).addParam("theme", theme).postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String jsonString) {
                List<Post> posts = JsonUtils.parseJsonList(jsonString, "list", Post.class);
                hotAdapter.getData().clear();
                hotAdapter.getData().addAll(posts);
                hotAdapter.notifyDataSetChanged();

                if (posts.size() == 0) {
                    hotTitleRl.setVisibility(View.GONE);
                    hotRecy.setVisibility(View.GONE);
                } else {
                    hotTitleRl.setVisibility(View.VISIBLE);
                    hotRecy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, so the event has to be
     * posted on the main thread because it refreshes the adapter. The comment goes onto the first
     * post whose id equals its topic id; one for a post not in this list is dropped.
     */
    @Subscribe
    public void OnMessageReceiver(CommentEvent event) {//接收新增评论

        List<Post> posts = forumData.getPostList();
        for (Post post : posts) {
            if (post.getId().equals(event.getComment().getTopicId())) {
                post.getComments().add(event.getComment());
                mainAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //删除、点赞、取消赞 事件接收
    @Subscribe
    public void OnMessageReceiver(ForumActionEvent event) {
        // The post is found by its id in forumData's post list, which mainAdapter was built on:
        // events also come from the detail screen, whose position means nothing here. One
        // notifyDataSetChanged at the end covers every action, and an unknown action only triggers
        // that refresh.
        int index = -1;
        // The loop does not stop at a match, so if two posts share an id the last one is used.
        for (int i = 0; i < forumData.getPostList().size(); i++) {
            if (forumData.getPostList().get(i).getId().equals(event.getPostId())) index = i;
        }
        if (index < 0) return;
        Post post = forumData.getPostList().get(index);
        // Example: action 2 on a post with likeNum 4 gives isLike 1 and likeNum 5; action 3 then
        // gives isLike 0 and likeNum 4 again. Action 1 removes the post at index.
        switch (event.getAction()) {
            case 1://删除
                forumData.getPostList().remove(index);
                break;
            case 2://点赞
                post.setIsLike(1);
                post.setLikeNum(post.getLikeNum() + 1);
                break;
            case 3://取消赞
                post.setIsLike(0);
                post.setLikeNum(post.getLikeNum() - 1);
                break;
        }
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is true, so the layout is added to container here; ButterKnife.bind has to
        // run before any @BindView field is used.
        View view = inflater.inflate(R.layout.fragment_forum_main, container, true);
        ButterKnife.bind(this, view);
        theme = getArguments().getString("thumb");
        forumId = getArguments().getString("id");
        // A null theme fails this test, so only an empty theme with no forumId counts as the main
        // zone view.
        if ("".equals(theme) && forumId == null)
            initToolbar(R.string.zone_title, false);
        else
            initToolbar();
        setHasOptionsMenu(true);

        // add icon before text
        SpannableString text = new SpannableString("1" + getString(R.string.search_hint));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
        // ImageSpan draws the drawable within its bounds, which start empty, so without this the
        // icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable);
        text.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchEdit.setHint(text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pairs with unregister in onDestroy; EventBus throws if the same object is registered
        // twice.
        EventBus.getDefault().register(this);

        // A null or empty forumId loads posts by theme; any other value loads that forum's posts
        // through the id constructor.
        if (forumId == null || forumId.isEmpty()) {
            forumData = new ForumPostListPresenter(getContext(), theme);
        } else {
            forumData = new ForumPostListPresenter(getContext(), forumId, true);
        }

        hotAdapter = new ForumHotAdapter(getContext());
        mainAdapter = new ForumMainAdapter(getContext(), forumData.getPostList(), 1);

        RecyclerScrollView.configureRecyclerView(getContext(), forumListRecy);
        forumListRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        forumListRecy.setAdapter(mainAdapter);
        forumListRecy.addItemDecoration(new SectionDividerDecoration(getContext(), R.color.gray_line, 1, 1, 0));

        hotRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotRecy.setAdapter(hotAdapter);
        hotRecy.addItemDecoration(new ListDividerDecoration(getContext(), R.color.transparent, 5, 10));

        hotAdapter.setOnItemClickListener(new OnItemClickListener<Post>() {
            @Override
            public void onItemClick(RecyclerView.Adapter holder, View v, int position, Post data) {
                ForumDetailActivity.launch(getContext(), data.getId());
            }
        });

        // Pull-to-refresh reloads both lists, but only the presenter's load listener below calls
        // refreshComplete, so the indicator ends when posts arrive, whatever happens to the hot
        // request.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                forumData.refresh();
                loadHotPosts();
            }
        });

        recyclerScrollview.setNeedMoreRequest(new RecyclerScrollView.OnNeedMoreListener() {
            @Override
            public void onLoadMore() {
                forumData.loadMore();
            }
        });

        // The posts argument is not used: the adapter is notified and shows what the presenter's
        // list holds at that moment, and any running pull-to-refresh is ended, after load-more as
        // well.
        forumData.setListener(new ForumPostListPresenter.OnPostsLoadedListener() {
            @Override
            public void onPostsLoaded(List<Post> posts) {
                mainAdapter.notifyDataSetChanged();
                ptrlayout.refreshComplete();
            }
        });

        mainAdapter.setHeaderClickListener(new SectionHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int section, boolean expanded) {
                // section is taken as the post's index in the presenter's list.
                Post post = forumData.getPostList().get(section);

                if (view.getId() == R.id.action_like) {//点赞
                    // The like control is a LinearLayout whose second child should be the
                    // CheckedTextView; any other child makes the tap do nothing. A checked state
                    // sends 0 and an unchecked one sends 1, the same values the ForumActionEvent
                    // handler stores in isLike.
                    View like = ((LinearLayout) view).getChildAt(1);
                    if (like instanceof CheckedTextView) {
                        boolean isChecked = ((CheckedTextView) like).isChecked();
                        forumData.toggleLike(section, post.getId(), isChecked ? 0 : 1);
                    }
                } else if (view.getId() == R.id.option_iv) {
                    //选项按钮在此不处理
                } else if (view.getId() == R.id.comment_num_tv) {//发表评论
                    // Null reply fields with only the post id start a comment on the post itself;
                    // the comment reply below fills in the commenter's id, comment id and name.
                    inputEditText.setReplyTarget(null, null, null, post.getId());
                    inputEditText.setVisibility(View.VISIBLE);
                    inputEditText.checkFocus();
                } else {
                    // Any other tapped view in the header opens the post's detail screen.
                    ForumDetailActivity.launch(getContext(), post.getId());
                }
            }
        });

        mainAdapter.setItemClickListener(new SectionItemClickListener() {
            @Override
            public void onItemClick(View view, int section, int position) {
                Post post = forumData.getPostList().get(section);
                // position indexes this post's comments list.
                CommentForumBean comment = post.getComments().get(position);
                if (view.getId() == R.id.option_tv) {//回复评论
                    inputEditText.setReplyTarget(comment.getIssuerId(), comment.getId(), comment.getIssuerName(), post.getId());
                    inputEditText.setVisibility(View.VISIBLE);
                    inputEditText.checkFocus();
                }
            }
        });

        inputEditText.setOnFinishResultListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The finished input arrives as a CommentForumBean; the box is cleared and hidden
                // right after it is handed to the presenter.
                forumData.postComment((CommentForumBean) result);
                inputEditText.clearInput();
                inputEditText.setVisibility(View.GONE);
            }
        });

        // Added only when hosted by MainActivity; onDestroy removes it under the same check so
        // MainActivity does not keep this fragment's listener.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addTouchListener(touchListener);
        }

        // Only the main zone view loads hot posts on start; every other list hides the hot title,
        // the strip and the search bar.
        if (theme.equals("") && forumId == null) {
            loadHotPosts();
        } else {
            hotTitleRl.setVisibility(View.GONE);
            hotRecy.setVisibility(View.GONE);
            searchLay.setVisibility(View.GONE);
        }
    }

    /**
     * These ids must match the ones the binding class wires to onClick. hot_more passes theme as
     * "mThumb", the key HotMoreActivity reads. Adding a post goes ahead only when
     * UiUtil.checkLogin returns true.
     */
    @OnClick({R.id.search_edit, R.id.search_lay, R.id.hot_more, R.id.forum_add_fbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_edit:
            case R.id.search_lay:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.hot_more://热门帖子更多
                startActivity(new Intent(getContext(), HotMoreActivity.class).putExtra("mThumb", theme));
                break;
            case R.id.forum_add_fbtn://添加贴子
                if (UiUtil.checkLogin(getContext())) {
                    startActivity(new Intent(getContext(), ForumIssueActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps one item however often the menu is built; id 12 is the one
        // onOptionsItemSelected checks to open ForumCenterActivity.
        getToolbar().getMenu().clear();
        MenuItem item = getToolbar().getMenu().add(0, 12, 0, "ggggg");
        item.setIcon(R.drawable.publishedpage);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeTouchListener(touchListener);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 12) {
            startActivity(new Intent(getContext(), ForumCenterActivity.class));
        }
        // The base class still gets every item, id 12 included, and its answer is returned.
        return super.onOptionsItemSelected(item);
    }

    // 点击输入框以外的区域时隐藏输入框
    TouchInterceptor touchListener = new TouchInterceptor() {
        @Override
        public boolean intercept(MotionEvent ev) {
            // Only the press that starts a gesture is checked: a y above the input's top or below
            // its bottom, taken from its window location and height, hides it. With the top at
            // 1500 and height 120, a press at 900 or 1700 hides it and one at 1550 does not.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                int loc[] = new int[2];
                inputEditText.getLocationInWindow(loc);
                if (ev.getY() > loc[1] + inputEditText.getHeight() || ev.getY() < loc[1]) {
                    inputEditText.setVisibility(View.GONE);
                }
            }
            return false;
        }
    };
}
