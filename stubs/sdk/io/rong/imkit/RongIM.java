// Stand-in for RongCloud IMKit's RongIM (init, connect, user info, receive listener, private chat, messages, logout).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM instance = new RongIM();
    static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    static String currentUserId;
    /** The messages of each private conversation by target id (sent here or received), kept in memory. */
    static Map<String, List<Message>> messages = new HashMap<>();
    /** Told when a conversation gets a message or a user's info arrives. */
    static DataSetObservable observable = new DataSetObservable();

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        RongContext.init(context.getApplicationContext());
        if (RongExtensionManager.getInstance().getExtensionModules().isEmpty())
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    /** No IM server is reached: an empty token is refused, any other is taken as the user's id. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            currentUserId = token;
            callback.onSuccess(token);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored, and provider answers are always cached.
        RongUserInfoManager.getInstance().setUserInfoProvider(provider);
    }

    /** A received message (from its target) is kept in its conversation before the listener hears of it. */
    public static void setOnReceiveMessageListener(final RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                message.setSenderUserId(message.getTargetId());
                keep(message);
                return listener.onReceived(message, left);
            }
        };
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        observable.notifyChanged();
    }

    /** Sent as the current user; no IM server is reached, so it is only kept in its conversation. */
    public void sendMessage(Message message) {
        message.setSenderUserId(currentUserId);
        keep(message);
    }

    public static List<Message> getMessages(String targetId) {
        List<Message> list = messages.get(targetId);
        if (list == null)
            messages.put(targetId, list = new ArrayList<>());
        return list;
    }

    private static void keep(Message message) {
        getMessages(message.getTargetId()).add(message);
        observable.notifyChanged();
    }

    public static void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public static void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        if (context == null || TextUtils.isEmpty(targetUserId))
            throw new IllegalArgumentException();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void logout() {
        // Only forgets the current user; kept messages stay, and there is no connection to close
        // as IMKit's logout does.
        currentUserId = null;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
