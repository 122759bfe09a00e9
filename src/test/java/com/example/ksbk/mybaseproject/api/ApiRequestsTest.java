/*
 * Checks the app's request wrapper against the server run by the TestSupport rule. The cases are a
 * content reply, a server fault, a user request whose reply sends the user to login, and a dropped
 * connection. Each test hands Answer objects to a request and polls their fields with waitFor,
 * since answers arrive asynchronously.
 */
package com.example.ksbk.mybaseproject.api;

import android.app.Activity;
import android.content.Intent;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.AboutActivity;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ApiRequestsTest {
    @Rule
    public TestSupport app = new TestSupport();

    /** Records what the callback was told. */
    static class Answer extends ApiRequests.ResponseCallback {
        /**
         * Each field stays null until its callback runs. fault joins the code and the message with
         * a space, so errCode 1 with its message reads "1 用户名或密码错误".
         */
        String content, fault;

        @Override
        public void onResultSuccess(String result) {
            content = result;
        }

        @Override
        public void onResultFault(String errCode, String errStr) {
            fault = errCode + " " + errStr;
        }
    }

    @Test
    public void contentAndServerFault() throws Exception {
        final Answer keys = new Answer();
        ApiRequests.createRequest("thirdkey/allkey").get(keys);
        final Answer refused = new Answer();
        // Both requests are in flight at once, and the single waitFor below needs both answers.
        ApiRequests.createRequest("login/login").addParam("username", "13800000000").addParam("password", "x").postJson(refused);
        waitFor(() -> keys.content != null && refused.fault != null);
        assertTrue(keys.content.contains("\"RC_appkey\":\"rc-demo-appkey\""));
        assertEquals("1 用户名或密码错误", refused.fault);
    }

    @Test
    public void notLoggedInOpensLogin() throws Exception {
        // AboutActivity only serves as a host whose started activities the shadow can list.
        Activity current = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Set first, so the assertion below can see the flag cleared.
        UserPrefs.getInstance(current).put("isLogin", true);
        final Answer a = new Answer();
        ApiRequests.createUserRequest("user/center", current).postJson(a);
        waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
        Intent login = shadowOf(current).getNextStartedActivity();
        // The login screen is started by an action string rather than by a class.
        assertEquals("kkk_activity_login", login.getAction());
        assertFalse(UserPrefs.getInstance(current).getBoolean("isLogin"));
        // Neither callback runs for this reply, so the caller hears nothing back.
        assertTrue(a.content == null && a.fault == null);
    }

    @Test
    public void networkFailure() throws Exception {
        // With the server gone the connection fails, so the 400 fault and its message come from
        // the client side.
        app.server.stop();
        final Answer a = new Answer();
        ApiRequests.createRequest("thirdkey/allkey").get(a);
        waitFor(() -> a.fault != null);
        assertEquals("400 网络连接失败，请检查您的网络", a.fault);
    }
}
