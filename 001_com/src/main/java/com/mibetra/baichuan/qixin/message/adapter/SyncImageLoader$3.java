package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;

/**
 * Posted for memory-cache hits.
 */
class SyncImageLoader$3
    implements Runnable
{

    public void run()
    {
        // If loading was disabled between posting and running, nothing is delivered and the view
        // keeps its current image.
        if(loader.loadEnabled)
            listener.onLoadSuccess(message.payload, bitmap);
    }

    SyncImageLoader$3(SyncImageLoader syncimageloader, SyncImageLoader$OnImageLoadListener synimageloadlistener, SyncImageLoader$DownLoadMessage synimagedownloadmessage, Bitmap bitmap1)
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
