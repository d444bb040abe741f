package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;

/**
 * Posted for freshly loaded bitmaps. Unlike SyncImageLoader$3, it does not check loadEnabled
 * before delivering.
 */
class SyncImageLoader$4
    implements Runnable
{

    public void run()
    {
        listener.onLoadSuccess(message.payload, bitmap);
    }

    SyncImageLoader$4(SyncImageLoader syncimageloader, SyncImageLoader$OnImageLoadListener synimageloadlistener, SyncImageLoader$DownLoadMessage synimagedownloadmessage, Bitmap bitmap1)
    {
        super();
        loader = syncimageloader;
        listener = synimageloadlistener;
        message = synimagedownloadmessage;
        bitmap = bitmap1;
    }

    final SyncImageLoader$OnImageLoadListener listener;
    final SyncImageLoader$DownLoadMessage message;
    final Bitmap bitmap;
    final SyncImageLoader loader;
}
