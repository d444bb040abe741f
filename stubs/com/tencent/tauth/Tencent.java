package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the QQ share SDK (served by no registry). There is no QQ client: a share goes
 * nowhere and an attached listener is told it was cancelled.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i("Tencent", "not shared (no QQ), app " + appId + ": " + params.getString("targetUrl"));
        if (listener != null) {
            listener.onCancel();
        }
    }
}
