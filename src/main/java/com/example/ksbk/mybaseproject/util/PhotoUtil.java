/*
 * Compresses bitmaps into JPEG bytes under a size limit, and opens a photo picker after asking for
 * camera and storage permissions. Both picker methods go through PermissionManager. Only the
 * granted callback opens the picker; a denial shows a toast asking the user to grant the
 * permissions in app settings. photoDir is built once, when the class is first loaded.
 */
package com.example.ksbk.mybaseproject.util;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.example.ksbk.mybaseproject.BaseActivity.MyApplication;
import com.example.ksbk.mybaseproject.permission.PermissionCallback;
import com.example.ksbk.mybaseproject.permission.PermissionManager;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import droidninja.filepicker.FilePickerBuilder;

public class PhotoUtil {

    /**
     * Evaluated when the class is initialized, so MyApplication.context must already be set before
     * PhotoUtil is first used. The path ends with a slash.
     */
    public final static String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
            + MyApplication.context.getPackageName() + "/";

    /**
     * Lowers the JPEG quality in steps of 10 from 100 until length / 1024 is 100 or less, that is,
     * under 103424 bytes. For example, a 150 KB result at quality 100 is retried at 90, then 80,
     * and so on, with at most ten retries.
     */
    public static ByteArrayOutputStream compressBitmap(Bitmap bm) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Quality 0 is the last step: the lowest that compress accepts.
        while (os.toByteArray().length / 1024 > 100 && quality > 0) {
            // compress appends to the stream, so the stream is emptied first; otherwise the old
            // bytes would be counted together with the new attempt.
            os.reset();
            quality -= 10;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return os;
    }

    public static void openPicker(final Activity activity) {
        final String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        PermissionManager.getInstance().requestPermissions(activity, permissions,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Opens the picker for a single photo with no files preselected, GIFs
                        // shown, and the app's AppTheme.
                        FilePickerBuilder.getInstance()
                                .setMaxCount(1)
                                .setActivityTheme(R.style.AppTheme)
                                .setSelectedFiles(new ArrayList<String>())
                                .showGifs(true)
                                .pickPhoto(activity);
                    }

                    @Override
                    public void onDenied(String permission) {
                        LogUtil.toast(activity, "请在应用信息->权限中获取对应权限");
                    }
                });
    }
    public static void openPickerWithOptions(final Activity activity,
                                             final int maxCount,
                                             final ArrayList<String> selectedPaths,
                                             final boolean showGifs) {
        final String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        PermissionManager.getInstance().requestPermissions(activity, permissions,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        FilePickerBuilder picker = FilePickerBuilder.getInstance()
                                .setMaxCount(maxCount)
                                .setActivityTheme(R.style.AppTheme)
                                .showGifs(showGifs);
                        // When the paths are null, no preselection is set at all; an empty list is
                        // not passed in its place.
                        if (selectedPaths != null)
                            picker.setSelectedFiles(selectedPaths);
                        picker.pickPhoto(activity);

                    }

                    @Override
                    public void onDenied(String permission) {
                        LogUtil.toast(activity, "请在应用信息->权限中获取对应权限");
                    }
                });
    }

}
