package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the GeTui push SDK (no registry serves it). No push service runs: the broadcasts the
 * SDK sends the app's receiver (action 10002 with the client id, 10001 with a payload) are sent by
 * sendClientId and sendPayload. initialize hands on the client id in the system property
 * standin.push.clientid, and none while it is unset.
 */
public class PushManager {
    /** The action the app's receiver is registered for in the manifest. */
    public static final String ACTION = "com.igexin.sdk.action";

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        String cid = System.getProperty("standin.push.clientid");
        Log.i("PushManager", "initialize " + context.getPackageName() + ", client id " + cid);
        if (cid != null) {
            sendClientId(context, cid);
        }
    }

    public static void sendClientId(Context context, String cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10002);
        bundle.putString("clientid", cid);
        broadcast(context, bundle);
    }

    public static void sendPayload(Context context, byte[] payload) {
        Bundle bundle = new Bundle();
        bundle.putInt("action", 10001);
        bundle.putByteArray("payload", payload);
        broadcast(context, bundle);
    }

    private static void broadcast(Context context, Bundle bundle) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()).putExtras(bundle));
    }
}
