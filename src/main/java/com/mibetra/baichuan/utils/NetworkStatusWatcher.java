/*
 * Caches connectivity in two volatile statics that update refreshes, first in init and then on
 * each CONNECTIVITY_ACTION broadcast. The getters only read this cache, so before init runs they
 * report not connected and -1.
 */
package com.mibetra.baichuan.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mibetra.baichuan.App;

/**
 * Keeps the current network state: init reads it and registers for connectivity changes.
 * getNetworkType gives TYPE_WIFI, TYPE_MOBILE, or -1 without a connection.
 */
public class NetworkStatusWatcher {
    public static final int TYPE_WIFI = ConnectivityManager.TYPE_WIFI;
    public static final int TYPE_MOBILE = ConnectivityManager.TYPE_MOBILE;
    /**
     * Same value as TYPE_WIFI.
     */
    public static final int NETWORK_WIFI = TYPE_WIFI;

    private static volatile boolean connected;
    private static volatile int networkType = -1;

    public static void init() {
        Context context = App.getInstance();
        // Reads the state at once, so the cache is filled before the first broadcast arrives.
        update(context);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                update(context);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void update(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        // networkType is -1 whenever the network is not connected, which includes a null
        // ConnectivityManager or no active network; a network that is still connecting gives false
        // and -1.
        networkType = connected ? info.getType() : -1;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static int getNetworkType() {
        return networkType;
    }
}
