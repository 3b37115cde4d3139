/*
 * Resolves and creates the app's storage directories. A lazily created shared instance computes a
 * root path on first request, then fills static base, apk and log paths under external storage and
 * creates those directories. The static paths stay empty until createFile has run once.
 */
package com.norrerel.medicalassistant.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {
    private static final String TAG = FileManager.class.getSimpleName();
    public static FileManager fileManager = null;
    public static String path_base = "";
    public static String path_log = "";
    public static String path_apk = "";
    private String filePath = "";

    public static synchronized FileManager getInstance() {
        if (fileManager == null) {

            fileManager = new FileManager();
        }
        return fileManager;

    }

    /**
     * The empty string means the path is not yet resolved, so createFile runs only on the first
     * call per instance.
     */
    public String getFilePath(Context context) {
        if (filePath.equals(""))
            createFile(context);// 取出sdcard根目路径
        return filePath;
    }

    public void createFile(Context context) {
        String filePathRoot;
        // Uses the external storage root when it is mounted, otherwise the app's internal files
        // directory, and appends a trailing separator.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 存在SD卡
            filePathRoot = Environment.getExternalStorageDirectory().toString();// 取出sdcard根目路径

        } else {
            filePathRoot = context.getFilesDir().getPath();
        }
        filePath = filePathRoot + File.separator;
        File file = new File(filePath);
        create(file);


        String directory = "/MedicalAssistant";

        // The base path always comes from the external storage directory, independent of the
        // mounted check above; for example, the root "/sdcard" gives
        // "/sdcard/MedicalAssistant/apk".
        String basepath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();

        path_base = basepath + directory;

        path_apk = path_base + "/apk";
        path_log = path_base + "/Log";

        makeRootDirectory(path_base);

        makeRootDirectory(path_apk);
        makeRootDirectory(path_log);

    }

    public void create(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void makeRootDirectory(String filePath) {

        // mkdirs reports failure by returning false rather than throwing, so the catch only logs
        // other exceptions and callers get no failure signal.
        try {
            File file = new File(filePath);

            if (!file.exists()) {
                file.mkdirs();
            }

        } catch (Exception e) {
            System.out.println("创建文件夹失败：" + filePath);
        }
    }

}
