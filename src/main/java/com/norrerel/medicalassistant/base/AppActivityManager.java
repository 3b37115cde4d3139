package com.norrerel.medicalassistant.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities; BaseActivity adds each one on create and removes it on destroy.
 */
public class AppActivityManager {
    private static final List<Activity> activities = new ArrayList<Activity>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live activity but the one whose class name, relative to the app package,
     * is localClassName (e.g. "MainActivity", "activity.LoginActivity").
     */
    public static void finishAllExcept(String localClassName) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.getLocalClassName().equals(localClassName)) {
                activity.finish();
            }
        }
    }
}
