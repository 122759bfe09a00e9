/*
 * Requests a post's body as soon as the presenter is built, and pages its replies only after that
 * body arrives. loadPost calls refresh on success, and refresh reaches loadReplies through the
 * PagingListener set in the constructor. Later pages come from load-more, using the cursor from
 * getLoadMoreNumber. The parsed post is kept for getPost, and every listener call is skipped while
 * no listener is set.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Context;

import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;
import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.paging.PagingListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one post, then its reply pages. The post goes to onPostLoaded, and the replies loaded so
 * far go to onRepliesLoaded after each page.
 */
public class PostDetailPresenter  extends ForumActionController<CommentForumBean> {
    String postId;
    Post post;
    PostDetailListener listener;

    public PostDetailPresenter(Context context, String postId) {
        super(context);
        this.postId = postId;
        // Page 0 and the paging listener must be in place before loadPost, because its success
        // handler calls refresh.
        setCurrentPage(0);
        setPagingListener(new PagingListener<CommentForumBean>() {
            @Override
            public void onRefresh() {
                loadReplies(getRefreshNumber());
            }

            @Override
            public void onDataLoaded(List<CommentForumBean> currentCommentForumBeans, List<CommentForumBean> newCommentForumBeans) {
                // Passes the full current list, not newCommentForumBeans. ForumPostListPresenter
                // passes only the new page instead.
                if (listener != null) {
                    listener.onRepliesLoaded(currentCommentForumBeans);
                }
            }

            @Override
            public void onLoadMore() {
                loadReplies(getLoadMoreNumber());
            }
        });
        loadPost();
    }

    private void loadReplies(int lastNumber) {
        // The post id goes out as topic_id and the paging cursor as last_number. The parsed list
        // array goes to loadPage with the same cursor.
        ApiRequests.createAuthRequest("Discuz/forum/topicReplyList", context, false)
                .addParam("topic_id", postId)
                .addIntParam("last_number", new int[]{lastNumber})
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        JsonUtils.loadPage(PostDetailPresenter.this, response, "list", lastNumber, CommentForumBean .class);
                    }
                });
    }

    private void loadPost() {
        ApiRequests.createAuthRequest("Discuz/Forum/post", context, false)
                .addParam("id", postId)
                .postJson(new ApiRequests.ResponseCallback() {
                    @Override
                    public void onResultSuccess(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws when post is absent. Such a reply is only logged,
                            // refresh never runs, and no reply page is requested.
                            String postJson = obj.getString("post");
                            post = JsonUtils.fromJson(postJson, Post.class);
                            if (listener != null) {
                                listener.onPostLoaded(post);
                            }
                            // Replies are requested only here, after onPostLoaded, so the post
                            // reaches the listener before any reply page.
                            refresh();
                        } catch (JSONException e) {
                            LogUtil.logException(e);
                        }
                    }
                });
    }

    /**
     * Null until the post response has been parsed.
     */
    public Post getPost() {
        return post;
    }

    public void setListener(PostDetailListener postDetailListener) {
        this.listener = postDetailListener;
    }

    public  interface PostDetailListener{
        void onPostLoaded(Post post);
        void onRepliesLoaded(List<CommentForumBean> replyList);
    }
}
