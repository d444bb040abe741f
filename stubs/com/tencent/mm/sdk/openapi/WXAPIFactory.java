package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the old WeChat share SDK's factory. The API it makes reaches no WeChat client:
 * registration and every request are refused (false), as when WeChat is not installed.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return false;
            }

            public boolean sendReq(SendMessageToWX.Req req) {
                Log.i("WXAPI", "not sent (no WeChat): " + req.transaction);
                return false;
            }
        };
    }
}
