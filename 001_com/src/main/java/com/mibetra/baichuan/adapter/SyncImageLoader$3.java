package com.mibetra.baichuan.adapter;

import android.graphics.Bitmap;

/**
 * Delivers only while the loader is running; otherwise the result is dropped.
 */
class SyncImageLoader$3 implements Runnable {
    SyncImageLoader$OnImageLoadListener listener;
    Bitmap bitmap;
    SyncImageLoader$DownLoadMessage message;
    SyncImageLoader loader;

    public void run() {
        if(loader.running)
            listener.onImageLoaded(message.tag, bitmap);
        }
}
