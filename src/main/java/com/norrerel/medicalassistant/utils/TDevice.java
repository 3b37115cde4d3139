package com.norrerel.medicalassistant.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norrerel.medicalassistant.MyApplication;

/**
 * Device state helpers.
 */
public class TDevice {

    /**
     * True when the active network is connected. Reads the application context, so it must not
     * be called before MyApplication.onCreate.
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.context()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
