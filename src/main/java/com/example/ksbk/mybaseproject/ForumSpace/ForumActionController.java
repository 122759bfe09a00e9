/*
 * Sends like and comment actions for forum posts to the server. Results are announced on the
 * default EventBus rather than returned. Subclasses inherit list paging from ListLoadCallback
 * along with these actions, and all of them share the context given at construction. Each action
 * returns at once without sending anything when UiUtil.checkLogin reports no login.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Context;

import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;
import com.example.ksbk.mybaseproject.api.ApiRequests;
import com.example.ksbk.mybaseproject.util.GsonUtil;
import com.example.ksbk.mybaseproject.util.UiUtil;
import com.example.ksbk.mybaseproject.util.paging.ListLoadCallback;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumActionController<T> extends ListLoadCallback<T> {
    protected Context context;

    public ForumActionController(Context context) {
        this.context = context;
    }

    /**
     * isLike is sent unchanged. On success, a ForumActionEvent carries the position, the post id
     * and a code: 2 when isLike was 1, otherwise 3.
     */
    public void toggleLike(int position, String postId, int isLike) {
        if (!UiUtil.checkLogin(context)) {
            return;
        }
        ApiRequests.createAuthRequest("Discuz/Forum/like", context, false)
                .addParam("id", postId)
                .addIntParam("isLike", new int[]{isLike})
                .postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String response) {
                EventBus.getDefault().post(new ForumActionEvent(position, postId, isLike == 1 ? 2 : 3));
            }

            @Override
            public void onErrStr(String errStr) {
                // Both failure paths show the error text as a toast. The fault path first runs the
                // base callback's own handling.
                LogUtil.toast(context, errStr);
            }

            @Override
            public void onResultFault(String errorCode, String message) {
                super.onResultFault(errorCode, message);
                LogUtil.toast(context, message);
            }
        });
    }


    public void postComment(final CommentForumBean  commentForumBean) {
        if (!UiUtil.checkLogin(context)) {
            return;
        }
        ApiRequests.createAuthRequest("Discuz/Forum/post_comment", context, true)
                .addParam("content", commentForumBean.getContent())
                .addParam("replyId", commentForumBean.getReplyId())
                .addParam("replyCommentId", commentForumBean.getReplyCommentId())
                .addParam("topicId", commentForumBean.getTopicId())
                .postJson(new ApiRequests.ResponseCallback() {
            @Override
            public void onResultSuccess(String response) {
                // The reply carries the saved comment under post. It is parsed with the shared
                // Gson setup and posted as a CommentEvent. A reply that is not a JSON object is
                // only logged, and no event is sent.
                try {
                    JSONObject obj = new JSONObject(response);
                    String postJson = obj.optString("post");
                    Gson gson = GsonUtil.createGson();
                    CommentForumBean  newCommentForumBean  = gson.fromJson(postJson, CommentForumBean .class);
                    EventBus.getDefault().post(new CommentEvent(newCommentForumBean ));
                } catch (JSONException e) {
                    LogUtil.logException(e);
                }
            }
        });
    }
}
