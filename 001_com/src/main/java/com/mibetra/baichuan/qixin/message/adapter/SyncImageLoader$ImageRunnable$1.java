package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;

/**
 * Delivers the file-read result. The bitmap may be null if decoding failed, and it is delivered
 * anyway.
 */
class SyncImageLoader$ImageRunnable$1 implements Runnable {
    final Bitmap bitmap;
    final SyncImageLoader$ImageRunnable runnable;

    @Override
    public void run()
    {
        runnable.listener.onLoadSuccess(runnable.message.payload, bitmap);
    }

    SyncImageLoader$ImageRunnable$1(SyncImageLoader$ImageRunnable runnable1, Bitmap bitmap1)
    {
        runnable = runnable1;
        bitmap = bitmap1;
    }
}
