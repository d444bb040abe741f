package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat share SDK's send request.
 */
public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
