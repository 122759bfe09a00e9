/*
 * Loads pages of forum posts, either a category's list or the user's own posts, and hands each new
 * page to an OnPostsLoadedListener. Construction sets the page to 0 and installs a PagingListener
 * whose refresh and load-more hooks both call requestPosts. It then refreshes, so the first
 * request is sent from inside the constructor. That page reaches the listener only if setListener
 * was called before the response arrived.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Context;

import com.example.ksbk.mybaseproject.Bean.Forum.Post;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.api.JsonUtils;
import com.example.ksbk.mybaseproject.util.paging.PagingListener;

import java.util.ArrayList;
import java.util.List;

public class ForumPostListPresenter  extends ForumActionController<Post> {
    /**
     * Set from getList() during field initialization, before the constructor body runs.
     * getPostList returns this same reference.
     */
    List<Post> posts = getList();
    String categoryId;
    OnPostsLoadedListener listener;
    /**
     * True selects the my_forum request with categoryId sent as id. False selects forum_list with
     * categoryId sent as theme.
     */
    boolean myForum;

    public ForumPostListPresenter(Context context, String categoryId) {
        this(context, categoryId, false);
    }

    public ForumPostListPresenter(Context context, String categoryId, boolean myForum) {
        super(context);
        this.categoryId = categoryId;
        this.myForum = myForum;
        setCurrentPage(0);
        initPaging();
    }

    private void initPaging() {
        setPagingListener(new PagingListener<Post>() {
            @Override
            public void onRefresh() {
                requestPosts(getRefreshNumber());
            }

            @Override
            public void onDataLoaded(List<Post> currentItems, List<Post> newPosts) {
                if (listener != null) {
                    listener.onPostsLoaded(newPosts);
                }
            }

            @Override
            public void onLoadMore() {
                requestPosts(getLoadMoreNumber());
            }
        });
        refresh();
    }

    /**
     * lastNumber is the paging cursor: getRefreshNumber for a refresh, getLoadMoreNumber for the
     * next page. It is passed on again to JsonUtils.loadPage along with the response's list array.
     */
    private void requestPosts(int lastNumber) {
        (myForum ? ApiRequests.createAuthRequest("Discuz/Forum/my_forum", context, false)
                .addParam("id", categoryId)
                .addIntParam("last_number", new int[]{lastNumber}) : ApiRequests.createAuthRequest("Discuz/Forum/forum_list", context, false)
                .addParam("theme", categoryId)
                .addIntParam("last_number", new int[]{lastNumber}))
                .postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String response) {
                JsonUtils.loadPage(ForumPostListPresenter.this, response, "list", lastNumber, Post.class);
            }
        });
    }

    public List<Post> getPostList() {
        return posts;
    }

    public void setListener(OnPostsLoadedListener listener) {
        this.listener = listener;
    }

    public interface OnPostsLoadedListener {
        void onPostsLoaded(List<Post> posts);
    }
}
