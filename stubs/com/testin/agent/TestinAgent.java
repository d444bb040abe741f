package com.testin.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Testin crash-reporting SDK (no registry serves it). It keeps the calls the app
 * makes and reports nothing anywhere: the user tag and the debug flag only go to the log.
 */
public class TestinAgent {
    private static final String TAG = "TestinAgent";

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void setLocalDebug(boolean debug) {
        Log.i(TAG, "localDebug " + debug);
    }

    public static void setUserInfo(String userInfo) {
        Log.i(TAG, "userInfo " + userInfo);
    }
}
