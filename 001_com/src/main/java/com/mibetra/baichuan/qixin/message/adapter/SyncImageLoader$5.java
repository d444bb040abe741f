package com.mibetra.baichuan.qixin.message.adapter;

/**
 * Posted when loading throws. It passes the whole message to onLoadFailed, not just the payload.
 */
class SyncImageLoader$5
    implements Runnable
{

    public void run()
    {
        listener.onLoadFailed(message);
    }

    SyncImageLoader$5(SyncImageLoader syncimageloader, SyncImageLoader$OnImageLoadListener synimageloadlistener, SyncImageLoader$DownLoadMessage synimagedownloadmessage)
    {
        super();
        loader = syncimageloader;
        listener = synimageloadlistener;
        message = synimagedownloadmessage;
    }

    final SyncImageLoader$OnImageLoadListener listener;
    final SyncImageLoader$DownLoadMessage message;
    final SyncImageLoader loader;
}
