package com.mibetra.baichuan.adapter;

/**
 * Passes the whole message, not its tag, to onLoadFailed.
 */
class SyncImageLoader$5 implements Runnable {
    SyncImageLoader$OnImageLoadListener listener;
    SyncImageLoader$DownLoadMessage message;

    public void run() {
        listener.onLoadFailed(message);
    }
}
