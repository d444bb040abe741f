package com.mustafaferhan.debuglog;

import android.util.Log;

/**
 * Stand-in for the small DebugLog library (not on Maven Central): each call goes to logcat under
 * the tag "DebugLog".
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
