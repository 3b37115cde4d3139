// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no package registry here
// serves. It holds only the members the app calls; there is no push service behind it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * No push service here, so there is never a registration ID.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
