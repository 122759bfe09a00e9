/*
 * Tests the post composer ForumIssueActivity. The first test grants camera and storage permissions
 * and inserts a topic with the topic button. It picks one generated JPEG through a faked picker
 * result, publishes through toolbar item 1, and checks the stored post's author, theme and
 * uploaded thumb path. The second test leaves the location and picker permission requests
 * outstanding together. It answers the picker's with a denial and the location's with a grant, and
 * expects the planted location to be read only after its own permissions come back.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.TestSupport;
import com.gartarex.taotao.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.example.ksbk.mybaseproject.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ForumIssueTest {
    @Rule
    public TestSupport app = new TestSupport();

    @Test
    public void publishWithTopicAndImage() throws Exception {
        app.login("2");
        // granted on the splash screen
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final ForumIssueActivity issue = Robolectric.buildActivity(ForumIssueActivity.class).setup().get();
        EditText text = (EditText) issue.findViewById(R.id.forum_edittext);
        issue.findViewById(R.id.forum_key).performClick();
        // The topic button's change to the text and selection only lands after the looper runs.
        TestSupport.idle();
        // Replacing the current selection with 开箱 yields "#开箱#", so the topic button must leave
        // the selection inside its pair of # marks.
        text.getText().replace(text.getSelectionStart(), text.getSelectionEnd(), "开箱");
        text.append("新到的耳机");
        assertEquals("#开箱#新到的耳机", text.getText().toString());

        // one picture from the picker
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes valid 40x40 JPEG data into the temp file, so the chosen path points at a real
            // image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        issue.findViewById(R.id.forum_pic).performClick();
        TestSupport.idle();
        GridView grid = (GridView) issue.findViewById(R.id.gridView);
        // Before any pick the grid holds a single cell, and clicking position 0 opens the picker.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestSupport.idle();
        ShadowActivity.IntentForResult picker = shadowOf(issue).getNextStartedActivityForResult();
        // The picker must be started for result with request code 233, and its result is delivered
        // back through the same intent.
        assertEquals(233, picker.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The faked result carries the chosen file path in a string list under the SELECTED_PHOTOS
        // extra.
        shadowOf(issue).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        TestSupport.idle();
        // Two cells: the picked photo plus the cell that opens the picker.
        assertEquals(2, grid.getAdapter().getCount());

        // Menu item id 1 publishes the post. The activity finishes after that, which is what the
        // next line waits for.
        issue.getToolbar().getMenu().performIdentifierAction(1, 0);
        waitFor(issue::isFinishing);
        JsonObject post = app.server.db().find("posts", "content", "#开箱#新到的耳机");
        assertEquals("2", post.get("user_id").getAsString());
        // The topic is sent as the first theme entry, without its # marks.
        assertEquals("开箱", post.getAsJsonArray("theme").get(0).getAsString());
        // The stored thumb starts with /Uploads/ rather than the local temp path, so the image
        // went through the upload.
        assertTrue(post.getAsJsonArray("thumb").get(0).getAsString().startsWith("/Uploads/"));
    }

    @Test
    public void locationStartsOnceItsOwnPermissionIsGranted() throws Exception {
        app.login("2");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // A last known GPS fix is planted on the shadow LocationManager so the activity can read a
        // location without a live provider.
        here.setLatitude(22.54);
        here.setLongitude(113.93);
        shadowOf((LocationManager) TestSupport.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ForumIssueActivity issue = Robolectric.buildActivity(ForumIssueActivity.class).setup().get();

        // location asked for, then the picker's camera and storage, both dialogs still open
        issue.findViewById(R.id.forum_location).performClick();
        issue.findViewById(R.id.forum_pic).performClick();
        TestSupport.idle();
        GridView grid = (GridView) issue.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestSupport.idle();
        System.gc();
        String[] picker = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int d = PackageManager.PERMISSION_DENIED;
        // Both results arrive with request code 1, so the activity has to tell them apart by the
        // permissions listed. The denied picker result must not cancel the pending location
        // request.
        issue.onRequestPermissionsResult(1, picker, new int[]{d, d, d});
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // The permissions are also granted on the shadow application, so any check made after the
        // callback sees them as granted.
        shadowOf(TestSupport.app()).grantPermissions(location);
        issue.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();
        // The location field must hold the planted fix once the location result has been
        // delivered.
        assertEquals(22.54, issue.location.getLatitude(), 0.001);
    }
}
