package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GeTui push SDK (no registry serves it). initialize registers nothing: no push
 * service runs, so no client id or payload broadcast ever reaches the app's receiver.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        Log.i("PushManager", "initialize " + context.getPackageName() + " (no push service)");
    }
}
