/*
 * Downloads an APK from a URL to external storage, then starts the system package installer on it.
 * While the file downloads, a horizontal progress dialog shows the bytes received, and the Back
 * key does not close it. download does the transfer on a new Thread and hands the dialog to
 * downloadFile, which sets the dialog's max and progress. installApk then sends an ACTION_VIEW
 * intent with the APK MIME type through the stored context. On any exception a failure toast is
 * posted to the main thread and the dialog is dismissed.
 */
package com.example.ksbk.mybaseproject.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;


public class ApkUpdater {
    /**
     * Used both to build the progress dialog and to start the installer activity.
     */
    Context context;

    public ApkUpdater(Context context) {
        this.context = context;
    }

    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns null without opening a connection when external storage is not mounted, and throws
     * any network or I/O failure to the caller.
     */
    private static File downloadFile(String url, ProgressDialog progressDialog) throws Exception {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return null;

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        // The max is the response's Content-Length in bytes, so it uses the same units as the
        // running byte total passed to setProgress below.
        progressDialog.setMax(conn.getContentLength());
        InputStream is = conn.getInputStream();
        // The file always has the same name at the root of external storage, so each download
        // overwrites the previous one.
        File file = new File(Environment.getExternalStorageDirectory(), "updata.apk");
        FileOutputStream fos = new FileOutputStream(file);
        BufferedInputStream bis = new BufferedInputStream(is);
        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            progressDialog.setProgress(total);
        }
        fos.close();
        bis.close();
        is.close();
        return file;
    }

    public void download(final String url) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载更新");
        dialog.setCancelable(false);
        dialog.show();

        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadFile(url, dialog);
                    // The dialog stays on screen through this three-second pause and is dismissed
                    // only after the install intent has been sent.
                    sleep(3000);
                    installApk(file);
                    dialog.dismiss();
                } catch (Exception e) {
                    // A Toast needs a Looper, so it is shown on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.toast(context, R.string.download_failure);
                        }
                    });
                    dialog.dismiss();
                }
            }
        }.start();
    }

}
