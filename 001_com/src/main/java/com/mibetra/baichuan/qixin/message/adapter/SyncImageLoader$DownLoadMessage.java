package com.mibetra.baichuan.qixin.message.adapter;

public class SyncImageLoader$DownLoadMessage
{

    /**
     * Opaque value handed back to onLoadSuccess, letting the caller match a bitmap to its target.
     */
    public Object payload;

    public SyncImageLoader$DownLoadMessage()
    {
    }
}
