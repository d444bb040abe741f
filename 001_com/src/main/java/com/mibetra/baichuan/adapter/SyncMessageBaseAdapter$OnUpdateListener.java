package com.mibetra.baichuan.adapter;

/**
 * Called each time the list reports its first item visible.
 */
public interface SyncMessageBaseAdapter$OnUpdateListener {
    public void onScrollTop();
}
