package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat share SDK's message: the fields utils/ShareUtils fills.
 */
public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
