/*
 * JUnit rule plus static helpers shared by the app's Robolectric tests. before() starts or resets
 * the shop server for each test, and login() writes a session into UserPrefs. after() uses
 * reflection to clear static fields of app and library classes, so no Application or activity
 * reference leaks into the next test. The looper helpers drive the main thread by hand. waitFor
 * alternates clock advances with real sleeps, and it checks OkHttp's dispatcher through
 * HttpManager's private client so that it never returns while a request is running. The view
 * helpers search a view tree depth-first by text.
 */
package com.example.ksbk.mybaseproject;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.c.HttpManager;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.squareup.okhttp.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared helper of the app's Robolectric tests. In each test class:
 *   {@code @Rule public TestSupport app = new TestSupport();}
 * - before each test: starts the shop server stand-in (or resets it to the seed) and points the JVM's proxy at it;
 *   {@code app.server} is it.
 * - after each test: clears the static singletons that would carry this test's Application/activities into the
 *   next one (UserPrefs, AppManager's activities, HttpManager, ProgressHelper, PermissionManager, AreaDbHelper,
 *   the Rong stand-in's statics, PayTask.testAnswer, ButterKnife's click switch). Robolectric keeps app classes' statics between tests.
 * - {@code app.login("1")}: seed user 1 logged in through UserPrefs (id, token, isLogin); returns the token.
 * - {@code TestSupport.idle()}: runs what is due on the main looper.
 * - {@code TestSupport.waitFor(() -> cond)}: runs the main looper, letting its clock pass 20 ms a round (and sleeps
 *   20 ms) until no request is under way and cond holds; fails after 5 s.
 *   Use it after a click that sends a request: the reply arrives on OkHttp's thread and posts to the main looper.
 * - {@code TestSupport.app()}: the Application.
 * - {@code TestSupport.findText(root, "text")}: the first TextView under root showing exactly that text (or null).
 * - {@code TestSupport.row(list, "part")}: the child of list (a list row) with a TextView whose text contains part (or null).
 * - {@code TestSupport.next(activity)}: builds (setup) the activity that activity started last, with its Intent.
 * Note: the first test's Application is created before the server runs, so its first thirdkey/allkey fails
 * (it retries through the stand-in once the test idles).
 */
public class TestSupport extends ExternalResource {
    /**
     * Assigned in before(). It is null until the rule runs, so a test's field initializers cannot
     * use it.
     */
    public ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.startForTests();
    }

    @Override
    protected void after() {
        try {
            // Each entry names a class and static field as strings. A renamed or removed field
            // therefore surfaces only when a test ends, as a NoSuchFieldException wrapped in
            // IllegalStateException.
            setStatic("com.gartarex.ksbk.baseprojectlib.util.UserPrefs", "instance", null);
            setStatic("com.gartarex.ksbk.baseprojectlib.c.HttpManager", "instance", null);
            setStatic("com.gartarex.ksbk.baseprojectlib.util.ProgressHelper", "dialog", null);
            setStatic("com.example.ksbk.mybaseproject.permission.PermissionManager", "instance", null);
            setStatic("com.example.ksbk.mybaseproject.database.AreaDbHelper", "instance", null);
            setStatic("io.rong.imkit.RongContext", "sContext", null);
            setStatic("io.rong.imkit.RongIM", "currentUserId", null);
            setStatic("io.rong.imkit.RongIM", "receiveMessageListener", null);
            // RongIM's message map and observable are replaced with new empty instances rather
            // than null.
            setStatic("io.rong.imkit.RongIM", "messages", new java.util.HashMap<>());
            setStatic("io.rong.imkit.RongIM", "observable", new android.database.DataSetObservable());
            setStatic("com.alipay.sdk.app.PayTask", "testAnswer", null);
            // a test that ends right after a bound click leaves ButterKnife's clicks off until its post runs
            setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            // AppManager's instance is kept. Its activities list is emptied in place, so the next
            // test starts with no tracked activities.
            Object appManager = com.gartarex.ksbk.baseprojectlib.util.AppManager.getInstance();
            Field f = appManager.getClass().getDeclaredField("activities");
            f.setAccessible(true);
            ((List<?>) f.get(appManager)).clear();
        } catch (Exception e) {
            // Any reflection failure turns into a failure of the finishing test, raised from its
            // teardown.
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(String cls, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones.
        // set(null, value) works only because every field named here is static.
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    public String login(String userId) {
        // The server issues a token for the id. The id, the token and isLogin true are then
        // stored, so screens that read UserPrefs see a logged-in user without passing through the
        // log-in screen.
        String token = server.login(userId);
        UserPrefs p = UserPrefs.getInstance(app());
        p.put("id", userId);
        p.put("token", token);
        p.put("isLogin", true);
        return token;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> cond) throws Exception {
        // 250 rounds of 20 ms give the 5 s limit. Each round also advances the looper clock by 20
        // ms, so messages delayed by up to about 5 s of looper time run as well.
        for (int i = 0; i < 250; i++) {
            // busy() is sampled before the idle. If no call is running at that moment, any reply
            // already posted runs during this idle, so cond sees its effect on the same round.
            boolean quiet = !busy(); // replies of finished calls are on the looper now: the idle below runs them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.interrupted(); // some click handlers interrupt the main thread; only sleep() here would mind
            // cond is only evaluated on quiet rounds. An exception thrown by cond propagates out
            // of waitFor at once.
            if (quiet && cond.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 5 s");
    }

    /** Whether a request of the app's HttpManager is still under way. */
    private static boolean busy() throws Exception {
        Field f = HttpManager.class.getDeclaredField("client");
        f.setAccessible(true);
        // getRunningCallCount counts only calls executing on the dispatcher, so queued calls that
        // have not started do not make this true.
        return ((OkHttpClient) f.get(HttpManager.getInstance())).getDispatcher().getRunningCallCount() > 0;
    }

    public static View findText(View root, String text) {
        // Matches on the whole text, not a part of it. Children are searched depth-first in index
        // order, and the first match is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static View row(ViewGroup list, String part) {
        // Only direct children of list are checked, each as a whole subtree, so the returned view
        // is the row and not the matching TextView. For a RecyclerView, only rows that are
        // currently laid out are seen, and null means no such row yet.
        for (int i = 0; i < list.getChildCount(); i++)
            if (hasText(list.getChildAt(i), part)) return list.getChildAt(i);
        return null;
    }

    private static boolean hasText(View v, String part) {
        // A TextView matches on substring, so an empty part matches the first row that contains
        // any TextView.
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(part);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (hasText(((ViewGroup) v).getChildAt(i), part)) return true;
        return false;
    }

    public static android.app.Activity next(android.app.Activity from) throws Exception {
        // Takes a started Intent from the activity's record. The Intent must name a component
        // explicitly, because getComponent() is null for an implicit Intent.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends android.app.Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }
}
