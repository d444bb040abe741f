/*
 * Writes info and error messages to Logcat under the tag "amap" only while enabled is true, and
 * String.valueOf prints a null message as "null". Verbose and debug calls never log.
 */
package com.mibetra.baichuan.network;

import android.util.Log;

public class LogcatUtil {
    public static boolean enabled = false;

    public static void logVerbose(String msg) {
        if (enabled) {
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            Log.i("amap", String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e("amap", String.valueOf(msg));
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
        }
    }
}
