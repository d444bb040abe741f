/*
 * Reports connectivity as tracked by NetworkStatusWatcher, as a boolean or a short type code.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;

public class NetUtils {
	
	public static boolean isNetworkAvailable(final Context context) {
		return NetworkStatusWatcher.isConnected();
	}

    public static String getNetworkType () {
        int stt = NetworkStatusWatcher.getNetworkType();
        // Returns wf for Wi-Fi, mob for mobile and uk for any other type.
        if (NetworkStatusWatcher.TYPE_WIFI == stt) return "wf";
        else if (NetworkStatusWatcher.TYPE_MOBILE == stt) return "mob";
        else return "uk";
    }
}
