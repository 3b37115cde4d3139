/*
 * Keeps the app's registered receivers in a single shared instance, with each receiver's filter
 * stored beside it.
 */
package com.norrerel.medicalassistant.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts: the app's receivers are registered here with their filters.
 */
public class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;

    /**
     * The two lists run in parallel: the filter at index i belongs to the receiver at index i.
     * Every add and every remove must touch both lists.
     */
    private final List<BroadcastReceiver> mReceivers = new ArrayList<>();
    private final List<IntentFilter> mFilters = new ArrayList<>();

    /**
     * The context argument is not used; every call returns the same instance.
     */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LocalBroadcastManager();
        }
        return mInstance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mReceivers.add(receiver);
        mFilters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        // indexOf finds only the first match, so a receiver registered twice needs two calls to be
        // removed. An unknown receiver returns -1 and changes nothing.
        int i = mReceivers.indexOf(receiver);
        if (i >= 0) {
            mReceivers.remove(i);
            mFilters.remove(i);
        }
    }
}
