package com.mibetra.baichuan.adapter;

/**
 * tag identifies the requester in callbacks. url and messageType also decide whether two tasks are
 * equal.
 */
public class SyncImageLoader$DownLoadMessage {
    public String url;
    public Integer messageType;
    public String fileName;
    public Object tag;

    public SyncImageLoader$DownLoadMessage(String url, Integer t, Object tag) {
        super();
        this.url = url;
        this.messageType = t;
        this.tag = tag;
    }

    public SyncImageLoader$DownLoadMessage() {
        super();
    }
}
