/*
 * A single Robolectric test runs the application's start-up for logged-in user 1, who has no chat
 * token yet. It checks the service keys stored in preferences, the chat token saved for the user,
 * and the creation of the area database with its area table.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.ksbk.mybaseproject.TestSupport;
import com.example.ksbk.mybaseproject.broadcast.PreferenceHelper;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.ksbk.mybaseproject.TestSupport.app;
import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyApplicationTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** A logged-in user without a chat token starts the app: keys, chat token and the area db. */
    @Test
    public void startUp() throws Exception {
        support.login("1");
        // Robolectric has already created the application before the test starts. onCreate is
        // called again after login so that start-up sees a logged-in user.
        app().onCreate();
        final SharedPreferences keys = PreferenceHelper.getPrefs(app());
        final UserPrefs prefs = UserPrefs.getInstance(app());
        // Both values arrive asynchronously, so the test waits until the key and the user's token
        // ("u1" for user 1) are both stored.
        waitFor(() -> keys.getString("rongcloundID", "").equals("rc-demo-appkey") && prefs.getString("rongcloudToken").equals("u1"));
        assertEquals("jp-demo-appkey", keys.getString("jpush", ""));
        assertEquals("wx0000000000000000", keys.getString("wechatID", ""));
        // db_flag marks that the area database was prepared. The query against sqlite_master
        // returns exactly one row only when a table named area exists.
        assertTrue(prefs.getBoolean("db_flag"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("area.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select name from sqlite_master where name = 'area'", null);
        assertEquals(1, c.getCount());
        c.close();
        db.close();
    }
}
