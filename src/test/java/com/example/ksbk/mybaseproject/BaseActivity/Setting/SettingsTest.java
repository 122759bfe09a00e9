/*
 * Robolectric tests cover the settings screen's entries for logged-in user 1: changing the
 * nickname and avatar, logging out, help, feedback, about, showing a web page's title in the
 * toolbar, and an update check that downloads an APK. openSettings builds a fresh SettingActivity
 * before each test. open clicks a row and builds whichever activity it started, so each entry
 * screen is tested as the app launched it.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ksbk.mybaseproject.Activity.SettingActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.ksbk.baseprojectlib.Base.ToolbarActivity;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.example.ksbk.mybaseproject.TestSupport.app;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingsTest {
    @Rule
    public TestSupport support = new TestSupport();
    SettingActivity settings;

    @Before
    public void openSettings() {
        support.login("1");
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
    }

    /**
     * The target class comes from the started intent through Class.forName. asSubclass checks that
     * it is an Activity, so open works for any entry without naming its class.
     */
    Activity open(int row) throws Exception {
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * The helper reads one field of user 1's server row as a string.
     */
    String user(String key) {
        return support.server.db().find("users", "user_id", "1").get(key).getAsString();
    }

    @Test
    public void nicknameAvatarAndLogOut() throws Exception {
        final Activity nick = open(R.id.setting_change_nickname);
        ((EditText) nick.findViewById(R.id.edit_text)).setText("大明");
        nick.findViewById(R.id.submit_bt).performClick();
        // Finishing shows that the save completed. The new nickname must then be present both in
        // the server row and in the local UserPrefs "nickName".
        waitFor(nick::isFinishing);
        assertEquals("大明", user("nickname"));
        assertEquals("大明", UserPrefs.getInstance(app()).getString("nickName"));

        // Permissions are granted up front so the avatar click goes straight to the photo picker.
        // Queued starts are cleared so the for-result start read next belongs to the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.setting_change_head).performClick();
        TestSupport.idle();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        // An 800x600 JPEG is written to the cache directory so the faked picker result points at a
        // real file. The result lists that file's path under "SELECTED_PHOTOS".
        File photo = new File(app().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // After the upload, headImage holds a server path beginning with "/Uploads/". The same
        // value must appear in the user's headimgurl column.
        waitFor(() -> UserPrefs.getInstance(app()).getString("headImage").startsWith("/Uploads/"));
        assertEquals(UserPrefs.getInstance(app()).getString("headImage"), user("headimgurl"));

        TestSupport.idle();
        settings.findViewById(R.id.exit).performClick();
        // In this dialog the negative button confirms logging out. Afterwards the settings screen
        // finishes, isLogin is false, and the token is an empty string.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(settings.isFinishing());
        assertFalse(UserPrefs.getInstance(app()).getBoolean("isLogin"));
        assertEquals("", UserPrefs.getInstance(app()).getString("token"));
    }

    @Test
    public void helpFeedbackAbout() throws Exception {
        Activity help = open(R.id.help);
        // The WebView shadow records the last URL loaded, which shows the help page opened its
        // fixed address.
        assertEquals("http://help.example/Home/Article/index/id/2", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());

        // Idling drains main-looper tasks left by the previous screen before the next row is
        // clicked.
        TestSupport.idle();
        final Activity feedback = open(R.id.feedback);
        ((EditText) feedback.findViewById(R.id.edit_text)).setText("希望支持更多商城");
        feedback.findViewById(R.id.submit).performClick();
        waitFor(feedback::isFinishing);
        // The feedback row is found by its content, and its user_id must be "1", the logged-in
        // user.
        assertEquals("1", support.server.db().find("feedback", "content", "希望支持更多商城").get("user_id").getAsString());

        TestSupport.idle();
        Activity about = open(R.id.about);
        assertEquals("当前版本：1.19", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    // A web page's title, once received, replaces the placeholder in its toolbar.
    @Test
    public void webPageTitle() throws Exception {
        ToolbarActivity help = (ToolbarActivity) open(R.id.help);
        WebView web = (WebView) help.findViewById(R.id.webview);
        // The shadow exposes the WebChromeClient set on the WebView, so the test can deliver a
        // title the way a loaded page would.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "帮助中心");
        assertEquals("帮助中心", help.getToolbar().getTitle().toString());
    }

    @Test
    public void updateCheckDownloadsTheApk() throws Exception {
        // External storage is reported as mounted so the download has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settings.findViewById(R.id.check_version).performClick();
        // The update check is answered asynchronously, so the test waits for the dialog. Its
        // negative button starts the download.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // peekNextStartedActivity leaves the start queued, so the get call that follows still
        // receives it. The intent must carry the APK MIME type and point at a file that is not
        // empty.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }
}
