/*
 * Tests the customer-service list and the chat screens. The list loads two agents with their
 * online and offline status, and a tap opens a private chat titled with the agent's name. A
 * message or push that arrives while the list is showing appears as a snackbar, whose action or
 * notification leads on. The chat screen's send path is also covered. Messages are injected by
 * calling the listener that the app registered in RongIM's private static receiveMessageListener
 * field. The push goes through the app's own broadcast. TestSupport resets those RongIM statics
 * after each test, so each test starts with no listener and no stored messages.
 */
package com.example.ksbk.mybaseproject.RongCloud;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.Main.ServiceListActivity;
import com.example.ksbk.mybaseproject.BaseActivity.GuideActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushNotificationMessage;

import static com.example.ksbk.mybaseproject.TestSupport.app;
import static com.example.ksbk.mybaseproject.TestSupport.findText;
import static com.example.ksbk.mybaseproject.TestSupport.idle;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J29: customer service list -> private chat; incoming messages and pushes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChatTest {
    @Rule
    public TestSupport support = new TestSupport();

    /**
     * Looks up the design library's snackbar text view in the activity's window. If no snackbar is
     * showing, the lookup yields null and getText() throws a NullPointerException, so call this
     * only after idle() has run the code that shows it.
     */
    static String snackbarText(ServiceListActivity a) {
        return ((TextView) a.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void serviceListOpensChatAndMessageShowsSnackbar() throws Exception {
        support.login("1");
        ServiceListActivity a = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Laying out the list creates its rows, so getChildAt(0) and getChildAt(1) exist. The
        // assertions expect the first agent online and the second offline.
        list.layout(0, 0, 480, 2000);
        assertEquals("在线", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("不在线", ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
        list.getChildAt(0).performClick();
        // The chat screen is built from the Intent the row click started, and its data URI carries
        // targetId. The title is asserted right after setup with no waitFor, so it must be set
        // without waiting for a reply.
        ActivityController<RongChatActivity> chat = Robolectric.buildActivity(RongChatActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        assertEquals("kf1", chat.get().getIntent().getData().getQueryParameter("targetId"));
        assertEquals("客服小美", chat.get().getSupportActionBar().getTitle().toString());
        // The chat screen is torn down fully, so only the service list is still alive when the
        // message below arrives.
        chat.pause().stop().destroy();

        // a message from kf2 arrives through the Rong stand-in while the list is open
        Field f = RongIM.class.getDeclaredField("receiveMessageListener");
        f.setAccessible(true);
        ((RongIMClient.OnReceiveMessageListener) f.get(null)).onReceived(
                Message.obtain("kf2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好，在吗")), 0);
        idle();
        assertEquals("您好，在吗", snackbarText(a));
        // The snackbar action must open a chat with the sender, so targetId is kf2 rather than the
        // kf1 opened earlier.
        a.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("kf2", open.getData().getQueryParameter("targetId"));
        // no title: the chat screen asks for the name (message/chat_detail)
        Robolectric.buildActivity(RongChatActivity.class, open).setup();
        // The name lookup runs in the background, so waitFor keeps the looper turning until the
        // user info cache holds kf2.
        waitFor(() -> RongUserInfoManager.getInstance().getUserInfo("kf2") != null);
        assertEquals("客服阿强", RongUserInfoManager.getInstance().getUserInfo("kf2").getName());
    }

    @Test
    public void pushShowsSnackbarAndOpensApp() throws Exception {
        support.login("1");
        ServiceListActivity a = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        PushNotificationMessage m = new PushNotificationMessage();
        m.setTargetId("2");
        m.setTargetUserName("客服阿强");
        m.setPushTitle("客服阿强");
        m.setPushContent("订单已处理");
        // The push arrives as the broadcast action of the Rong push client. setPackage limits
        // delivery to this app's receivers.
        app().sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED")
                .setPackage(app().getPackageName()).putExtra("message", m));
        idle();
        assertEquals("订单已处理", snackbarText(a));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending notification 0's contentIntent acts as a tap on the push. The first started
        // Intent must carry the push title as a query parameter, and the next one must be
        // GuideActivity.
        shadowOf(nm).getNotification(0).contentIntent.send();
        idle();
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals("客服阿强", view.getData().getQueryParameter("title"));
        assertEquals(GuideActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatSendsTexts() throws Exception {
        support.login("1");
        // the chat token of the log-in reply, which Login.save stores before it connects
        UserPrefs.getInstance(app()).put("rongcloudToken", support.server.db().find("users", "user_id", "1").get("rcloud_token").getAsString());
        RongCloudHelper.connect(app());
        ServiceListActivity a = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performClick();
        final ViewGroup chat = (ViewGroup) Robolectric.buildActivity(RongChatActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get().findViewById(R.id.conversation);
        // The send button is found by its label. The input is taken as the first child of the
        // button's parent, so this relies on that layout order.
        View send = findText(chat, "发送");
        EditText input = (EditText) ((ViewGroup) send.getParent()).getChildAt(0);
        // The empty text in the middle checks that sending nothing still clears the input. The
        // final count of two rows shows that it added no message.
        for (String text : new String[]{"请问运费多少", "", "好的，谢谢"}) {
            input.setText(text);
            send.performClick();
            assertEquals("", input.getText().toString());
        }
        // Sent messages show the sender's name as a prefix. Waiting for the last one means the
        // first is already shown when the next line checks it.
        waitFor(() -> findText(chat, "小明: 好的，谢谢") != null);
        assertNotNull(findText(chat, "小明: 请问运费多少"));
        // The first child of the first child of the conversation view holds the message rows.
        // Exactly two means one row per non-empty text.
        assertEquals(2, ((ViewGroup) ((ViewGroup) chat.getChildAt(0)).getChildAt(0)).getChildCount());
    }
}
