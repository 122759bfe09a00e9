/*
 * Shows one forum post with its comments, and lets the user like it, reply to it or to a comment,
 * refresh, and page through replies. A PostDetailPresenter does the loading and posting. Its
 * listener builds the views once the post arrives and later replaces the comment list when replies
 * come in. Taps on the post header and on comment rows become presenter calls or set the reply
 * target of the input box. While the screen is in the foreground, EventBus events add new
 * comments, update the like state or close the screen.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.ForumSpace.Adapter.ForumMainAdapter;
import com.example.ksbk.mybaseproject.UI.Forum.InputEditText;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.example.ksbk.mybaseproject.util.recycler.SectionDividerDecoration;
import com.example.ksbk.mybaseproject.util.recycler.SectionHeaderClickListener;
import com.example.ksbk.mybaseproject.util.recycler.SectionItemClickListener;
import com.gartarex.ksbk.baseprojectlib.LoadManager.RecyclerScrollView;
import com.gartarex.taotao.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumDetailActivity extends BasicActivity {

    @BindView(R.id.forum_list_recy) RecyclerView forumListRecy;
    @BindView(R.id.input_et) InputEditText inputEt;
    @BindView(R.id.ptrlayout) PtrClassicFrameLayout ptrlayout;
    @BindView(R.id.recycler_scrollview) RecyclerScrollView recyclerScrollview;

    ForumMainAdapter mainAdapter;

    private ArrayList<Post> posts;
    String postId;
    PostDetailPresenter presenter;

    /**
     * Starts this screen for one post; onCreate reads the id back from the "id" extra.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ForumDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Runs from onPostLoaded, so posts already holds the loaded post when the adapter is built;
     * the adapter, refresh handler and click listeners do not exist until then.
     */
    private void setupViews() {
        RecyclerScrollView.configureRecyclerView(context, forumListRecy);
        forumListRecy.setLayoutManager(new LinearLayoutManager(context));
        mainAdapter = new ForumMainAdapter(context, posts, 2);
        forumListRecy.setAdapter(mainAdapter);
        forumListRecy.addItemDecoration(new SectionDividerDecoration(context, R.color.gray_line, 5, 10, 0));

        // Pull-to-refresh asks the presenter to reload; the spinner is stopped in onRepliesLoaded.
        ptrlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                presenter.refresh();
            }
        });

        // When the scroll view asks for more content, the presenter loads the next page of
        // replies.
        recyclerScrollview.setNeedMoreRequest(new RecyclerScrollView.OnNeedMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        mainAdapter.setHeaderClickListener(new SectionHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int section, boolean expanded) {
                Post post = presenter.getPost();
                int id = view.getId();
                if (id == R.id.action_like) {
                    // The like control is a LinearLayout whose second child carries the checked
                    // state. When that child is a CheckedTextView, the request sends 0 if it is
                    // checked and 1 if not, the same values setIsLike stores in the event handler
                    // below.
                    View iconView = ((LinearLayout) view).getChildAt(1);
                    if (iconView instanceof CheckedTextView) {
                        boolean checked = ((CheckedTextView) iconView).isChecked();
                        presenter.toggleLike(section, post.getId(), checked ? 0 : 1);
                    }
                } else if (id == R.id.option_iv) {
                    // the options button has no action here

                } else if (id == R.id.comment_num_tv) {
                    // Reply to Post
                    inputEt.setReplyTarget(null, null, null, post.getId());
                    // The input box is made visible and focused so the reply can be typed at once.
                    inputEt.setVisibility(View.VISIBLE);
                    inputEt.checkFocus();
                }
            }
        });
        mainAdapter.setItemClickListener(new SectionItemClickListener() {
            @Override public void onItemClick(View view, int section, int childPos) {
                Post post = presenter.getPost();
                // childPos indexes straight into the post's comment list, so the adapter's row
                // order must match that list.
                CommentForumBean comment = post.getComments().get(childPos);
                int id = view.getId();
                if (id == R.id.rl_content) {
                    // Reply to comment
                    inputEt.setReplyTarget(comment.getIssuerId(), comment.getId(), comment.getIssuerName(), post.getId());
                    inputEt.setVisibility(View.VISIBLE);
                    inputEt.checkFocus();
                }
            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        ButterKnife.bind(this);
        initToolbar(R.string.zone_detail, true);
        // postId is null if the activity was started without the "id" extra.
        postId = getIntent().getStringExtra("id");
        presenter = new PostDetailPresenter(context, postId);
        presenter.setListener(new PostDetailPresenter.PostDetailListener() {
            @Override
            public void onPostLoaded(Post post) {
                // A fresh single-item list is built every time a post is loaded, and setupViews
                // runs again with it.
                posts = new ArrayList<>();
                posts.add(post);
                setupViews();
            }

            @Override
            public void onRepliesLoaded(List<CommentForumBean> replies) {
                // Replies are applied only when the adapter holds exactly one post. They replace
                // that post's comments rather than being appended, and the refresh indicator is
                // stopped in either case.
                if (mainAdapter.getPosts() != null && mainAdapter.getPosts().size() == 1) {
                    mainAdapter.getPosts().get(0).setComments(replies);
                    mainAdapter.notifyDataSetChanged();
                }
                ptrlayout.refreshComplete();
            }
        });
        // Until a header or comment is tapped, replies are addressed to the post itself.
        inputEt.setReplyTarget(null, null, null, postId);
        inputEt.setOnFinishResultListener(new ResultCallback() {
            @Override public void onResult(Object replyInfo) {
                // The input box hands back a CommentForumBean for the presenter to send, and the
                // text is cleared right away without waiting for the result.
                presenter.postComment((CommentForumBean) replyInfo);
                inputEt.clearInput();
            }
        });
    }

    @Subscribe
    public void OnMessageReceiver(CommentEvent event) {
        presenter.getPost().getComments().add(event.getComment());
        mainAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void OnMessageReceiver(ForumActionEvent event) {
        Post post = presenter.getPost();

        // Action 1 closes the screen. Actions 2 and 3 set the liked flag to 1 or 0 and move the
        // like count up or down by one, so a count of 4 becomes 5 with action 2. Any other value
        // changes nothing, but the list is still redrawn.
        switch (event.getAction()) {
            case 1:
                finish();
                break;
            case 2:
                post.setIsLike(1);
                post.setLikeNum(post.getLikeNum() + 1);
                break;
            case 3:
                post.setIsLike(0);
                post.setLikeNum(post.getLikeNum() - 1);
                break;
        }
        mainAdapter.notifyDataSetChanged();
    }

    @Override protected void onPause() {
        super.onPause();
        // Registering in onResume and unregistering in onPause pairs each register with one
        // unregister, so events arrive only while the screen is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
