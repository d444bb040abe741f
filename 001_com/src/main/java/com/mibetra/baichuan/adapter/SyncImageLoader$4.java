package com.mibetra.baichuan.adapter;

import android.graphics.Bitmap;

/**
 * Delivers the bitmap without checking whether the loader is running.
 */
class SyncImageLoader$4 implements Runnable {
    SyncImageLoader$OnImageLoadListener listener;
    Bitmap bitmap;
    SyncImageLoader$DownLoadMessage message;

    public void run() {
        listener.onImageLoaded(message.tag, bitmap);
    }
}
