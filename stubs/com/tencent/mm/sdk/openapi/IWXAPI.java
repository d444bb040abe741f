package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat share SDK (the com.tencent.mm.sdk package is served by no
 * registry): the two calls utils/ShareUtils makes.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
