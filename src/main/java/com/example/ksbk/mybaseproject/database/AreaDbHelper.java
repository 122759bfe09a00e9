/*
 * Copies the bundled raw area database into the app's databases directory when the singleton is
 * first created. The copy is skipped when the "db_flag" preference is set or area.db already
 * exists. A completed copy sets that flag, so later launches do nothing. Callers share one
 * instance, and only the context from the first call is kept.
 */
package com.example.ksbk.mybaseproject.database;

import android.content.Context;

import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.taotao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 功 能：
 * 当app第一次运行时，将raw资源中的地区数据库文件复制到本地的databases目录；（只执行一次，用Preferences记录）
 */
public class AreaDbHelper {

    private static AreaDbHelper instance;
    private String dbPath; //程序data目录下的databases路径
    private Context context;

    private AreaDbHelper(Context context) {
        this.context = context;
        // This is the directory that holds area.db, with a trailing slash, so file names can be
        // appended directly.
        dbPath = context.getDatabasePath("area.db").getParent() + "/";
        copyAreaDb();
    }

    /**
     * Once the instance exists, the context passed to later calls is ignored.
     */
    public static AreaDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AreaDbHelper.class) {
                if (instance == null) {
                    instance = new AreaDbHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * 拷贝原始的地区数据库文件到本地databases目录下面
     */
    private void copyAreaDb() {
        // A copy needs both checks to fail: an existing file without the flag is left as it is,
        // and the flag stays unset.
        if (!isFlagSet() && !isDbPresent()) {
            try {
                InputStream inputStream = context.getResources().openRawResource(R.raw.area);
                File file = new File(dbPath);
                file.mkdir(); //如果databases目录不存在，则创建它
                FileOutputStream fos = new FileOutputStream(dbPath + "area.db");
                byte[] buffer = new byte[1024];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop; data moves in chunks of
                // up to 1024 bytes.
                while ((count = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                inputStream.close();
                //写入成功，记录下来
                markCopied();
            } catch (IOException e) {
                // On IOException markCopied is skipped, so the flag stays unset, and the partial
                // file is removed, so the next run copies again.
                e.printStackTrace();
                new File(dbPath + "area.db").delete();
            }
        }
    }

    private void markCopied() {
        // db_set is written as 0 alongside the flag; isFlagSet reads only db_flag.
        UserPrefs.getInstance(context).put("db_set", 0);
        UserPrefs.getInstance(context).put("db_flag", true);
    }

    private boolean isDbPresent() {
        File file = new File(dbPath + "area.db");
        return file.exists();
    }

    private boolean isFlagSet() {
        return UserPrefs.getInstance(context).getBoolean("db_flag");
    }
}
