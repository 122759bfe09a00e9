/*
 * Runs the app like a first launch on a 360 by 640 dp xhdpi screen. Native graphics mode makes
 * views draw real pixels. The custom runner starts the shop server before Robolectric creates
 * MyApplication. The test grants whatever permissions GuideActivity asked for, then moves through
 * the splash and intro screens by building each activity the previous one started. It selects
 * every main tab in turn and saves one PNG per screen.
 */
package com.example.ksbk.mybaseproject;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.ksbk.mybaseproject.BaseActivity.GuideActivity;
import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.gartarex.taotao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): mvn -B test -Dtest=StartApp. Starts the shop server stand-in, then the app
 * from its launcher GuideActivity with MyApplication, as a user would (permissions granted), through the intro to
 * the main tabs, and writes a screenshot of each screen to target/screens/.
 */
@RunWith(StartApp.Host.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The server is up before the Application is created, as it would be on a device. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws Exception {
            super(testClass);
            // startForTests runs once here, when the runner is constructed. This class has no
            // TestSupport rule, so nothing restarts or resets the server between steps.
            ShopServer.startForTests();
        }
    }

    @Test
    public void start() throws Exception {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        show(guide, "1-splash");
        // Takes the last permission request GuideActivity made during setup. If it made none, this
        // is null and the next line fails.
        ShadowActivity.PermissionsRequest req = shadowOf(guide).getLastRequestedPermission();
        // Permissions are granted on the shadow application first, so later permission checks
        // pass. The result callback is then delivered with PERMISSION_GRANTED for every requested
        // name, as if the user allowed them all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        int[] granted = new int[req.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        guide.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
        // Advancing the main looper's clock by 3 s runs messages posted with delays up to that
        // long. GuideActivity can then start its next screen before next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity intro = TestSupport.next(guide);
        show(intro, "2-intro");
        Activity main = TestSupport.next(intro);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.base_tabs);
        // Each tab is selected and then captured, giving files named 3-tab0, 3-tab1 and so on, one
        // per tab.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            show(main, "3-tab" + i);
        }
    }

    /** Lets replies and pictures arrive for a moment, then draws the window into target/screens/NAME.png. */
    private static void show(Activity activity, String name) throws Exception {
        // 75 rounds of idle plus a 20 ms sleep give background threads about 1.5 s of real time.
        // Network replies and images posted to the looper during that time are run before drawing.
        for (int i = 0; i < 75; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        // The decor view has a size only because setup laid it out under the configured
        // qualifiers. createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists. The result is not checked, and
        // FileOutputStream fails below if the folder could not be made.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
