package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;

/**
 * Delivers a bitmap to the listener. All fields must be set before it is posted.
 */
class SyncImageLoader$2 implements Runnable {
    SyncImageLoader$OnImageLoadListener listener;
    SyncImageLoader$DownLoadMessage message;
    Bitmap bitmap;

    @Override
    public void run()
    {
        listener.onLoadSuccess(message.payload, bitmap);
    }
}
