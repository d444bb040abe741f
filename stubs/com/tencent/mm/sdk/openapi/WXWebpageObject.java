package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat share SDK's web page object.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
