/*
 * Stand-in for xUtils 2's HttpException (not served by any registry): the failure that
 * HttpUtils hands to RequestCallBack.onFailure.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
