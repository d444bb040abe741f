package com.mibetra.baichuan.adapter;

public abstract class SyncMessageBaseAdapter extends SyncBaseAdapter {

    // 判断是否开启了滚动到顶部的监听..
    protected boolean scrollTopEnabled;

    /**
     * Called from the scroll listener at the top when scrollTopEnabled is set.
     */
    protected SyncMessageBaseAdapter$OnUpdateListener updateListener;

    protected SyncMessageBaseAdapter() {
        super(null, null, null);
    }

}
