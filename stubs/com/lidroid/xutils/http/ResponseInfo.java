/*
 * Stand-in for xUtils 2's ResponseInfo (not served by any registry): carries the result of a
 * finished HttpUtils request.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
