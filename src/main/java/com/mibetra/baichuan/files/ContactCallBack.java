/*
 * Single no-argument notification hook that implementers react to.
 */
package com.mibetra.baichuan.files;

public interface ContactCallBack {
    public void onCallback();
}
