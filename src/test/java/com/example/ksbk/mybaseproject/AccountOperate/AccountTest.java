/*
 * Drives the account screens end to end under Robolectric, against the server that the TestSupport
 * rule runs: log-in, registration by mail, password recovery by code, password change and WeChat
 * sign-in. Screens are started from intents, fields are filled and buttons clicked. waitFor polls
 * until the asynchronous answer shows as a toast, a finishing screen or values in UserPrefs.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.example.ksbk.mybaseproject.Activity.SettingActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.example.ksbk.mybaseproject.TestSupport.app;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountTest {
    /**
     * Supplies the server and its database, used to check what requests stored, and login for
     * signing a user in directly.
     */
    @Rule
    public TestSupport support = new TestSupport();

    /** Starts the screen an intent names (the log-in screen for "kkk_activity_login"), as the system would. */
    static Activity start(Intent intent) throws Exception {
        // Resolving through the package manager lets an action name reach the activity the
        // manifest registers for it; setup runs that activity through to resumed.
        String name = app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    static Activity next(Activity from) throws Exception {
        // Takes the intent this screen started last off the shadow's queue; with none queued,
        // start fails on the null intent.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The result arrives asynchronously, so callers wait on a toast or on isFinishing rather than
     * checking at once.
     */
    static Activity login(String user, String password) throws Exception {
        Activity a = start(new Intent("kkk_activity_login"));
        type(a, R.id.login_username, user);
        type(a, R.id.login_password, password);
        a.findViewById(R.id.login).performClick();
        return a;
    }

    @Test
    public void logInRefusedThenAccepted() throws Exception {
        // A wrong password for a phone number the server knows is refused with a toast.
        login("13800000000", "654321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        final Activity a = login("demo@shop.example", "123456");
        waitFor(a::isFinishing);
        // A successful log-in finishes the screen and stores the user's id and nickname in
        // UserPrefs.
        UserPrefs prefs = UserPrefs.getInstance(a);
        assertTrue(prefs.getBoolean("isLogin"));
        assertEquals("1", prefs.getString("id"));
        assertEquals("小明", prefs.getString("nickName"));
    }

    @Test
    public void registerByMail() throws Exception {
        Activity loginScreen = start(new Intent("kkk_activity_login"));
        loginScreen.findViewById(R.id.login_register).performClick();
        Activity register = next(loginScreen);
        type(register, R.id.login_username, "new@shop.example");
        type(register, R.id.login_password, "pass01");
        type(register, R.id.login_password1, "pass02");
        register.findViewById(R.id.register).performClick();
        // A password mismatch is refused before any request is sent, so the toast is checked at
        // once, without waiting.
        assertEquals(register.getString(R.string.passwd_not_repeat), ShadowToast.getTextOfLatestToast());
        // The pause gives a request, had one been sent, time to reach the server before the check
        // that no user was made.
        Thread.sleep(300);
        assertNull(support.server.db().find("users", "email", "new@shop.example"));
        type(register, R.id.login_password1, "pass01");
        TestSupport.idle();
        register.findViewById(R.id.register).performClick();
        // Registering also signs the new user in, with the id the server assigned.
        waitFor(() -> UserPrefs.getInstance(app()).getBoolean("isLogin"));
        assertEquals(support.server.db().find("users", "email", "new@shop.example").get("user_id").getAsString(),
                UserPrefs.getInstance(app()).getString("id"));
        final Activity a = login("new@shop.example", "pass01");
        waitFor(a::isFinishing);
    }

    @Test
    public void forgotPasswordWithCode() throws Exception {
        Activity loginScreen = start(new Intent("kkk_activity_login"));
        loginScreen.findViewById(R.id.login_find_password).performClick();
        final Activity forget = next(loginScreen);
        type(forget, R.id.login_username, "13900000000");
        forget.findViewById(R.id.send_security).performClick();
        // The code is read from the server's record of the last one sent to this number.
        waitFor(() -> ShopServer.lastCode("13900000000") != null);
        type(forget, R.id.login_security, ShopServer.lastCode("13900000000"));
        type(forget, R.id.login_password, "qwerty");
        type(forget, R.id.login_password1, "qwerty");
        // This screen's submit button reuses the id register.
        forget.findViewById(R.id.register).performClick();
        waitFor(forget::isFinishing);
        final Activity a = login("13900000000", "qwerty");
        waitFor(a::isFinishing);
    }

    @Test
    public void changePassword() throws Exception {
        // Signs user 1 in directly, without the log-in screen; the current password typed below is
        // that user's.
        support.login("1");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_passwd).performClick();
        final Activity reset = next(settings);
        type(reset, R.id.login_password, "123456");
        type(reset, R.id.login_new_passwd, "abc999");
        type(reset, R.id.login_password1, "abc999");
        reset.findViewById(R.id.register).performClick();
        waitFor(reset::isFinishing);
        // The phone number now logs in with the new password.
        final Activity a = login("13800000000", "abc999");
        waitFor(a::isFinishing);
    }

    @Test
    public void weChatSignInRegistersThenLogsIn() throws Exception {
        Activity loginScreen = start(new Intent("kkk_activity_login"));
        loginScreen.findViewById(R.id.login_weixin).performClick();
        assertTrue(next(loginScreen).isFinishing()); // WeChat's answer lands on the app's WXEntryActivity
        // The log-in page handles the broadcast code asynchronously; for an unlinked WeChat
        // account it opens a registration screen.
        waitFor(() -> shadowOf(loginScreen).peekNextStartedActivity() != null);
        Activity register = next(loginScreen);
        // The registration screen carries the WeChat openid, which must end up on the new user's
        // row.
        String openid = register.getIntent().getStringExtra("openid");
        type(register, R.id.login_username, "wx@shop.example");
        type(register, R.id.login_password, "pass01");
        type(register, R.id.login_password1, "pass01");
        register.findViewById(R.id.register).performClick();
        waitFor(() -> UserPrefs.getInstance(app()).getBoolean("isLogin"));
        String id = UserPrefs.getInstance(app()).getString("id");
        assertEquals(openid, support.server.db().find("users", "email", "wx@shop.example").get("openid").getAsString());
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.exit).performClick();
        // The exit dialog's negative button is the one that signs out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(UserPrefs.getInstance(app()).getBoolean("isLogin"));
        final Activity again = start(new Intent("kkk_activity_login"));
        again.findViewById(R.id.login_weixin).performClick();
        // Starts the WeChat callback screen again; this time the linked account signs in directly
        // as the same user id, with no registration screen.
        next(again);
        waitFor(again::isFinishing);
        assertEquals(id, UserPrefs.getInstance(app()).getString("id"));
    }
}
