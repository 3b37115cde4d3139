/*
 * Runs each start request on its own thread. The thread streams the response body of the given URL
 * into a file under FileManager.path_apk, named by the app-name extra. It then calls stopSelf with
 * that request's start id.
 */
package com.norrerel.medicalassistant.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new app version. Started with the extras "Key_App_Name" (file name) and
 * "Key_Down_Url"; the file goes to FileManager.path_apk, then the service stops itself.
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String appName = intent.getStringExtra("Key_App_Name");
        final String downUrl = intent.getStringExtra("Key_Down_Url");
        // The copy runs off the main thread, where onStartCommand is called. stopSelf(startId)
        // stops the service only if no later start request has arrived.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(downUrl, new File(FileManager.path_apk + "/" + appName));
                stopSelf(startId);
            }
        }).start();
        // The system does not restart the service if it is killed mid-download.
        return START_NOT_STICKY;
    }

    private void download(String downUrl, File file) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(downUrl).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(30 * 1000);
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
