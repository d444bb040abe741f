package com.mibetra.baichuan.adapter;

import android.util.Log;
import android.widget.AbsListView;

class SyncMessageBaseAdapter$2 implements AbsListView.OnScrollListener {
    private static final String TAG = "SyncMessageBaseAdapter";

    SyncMessageBaseAdapter adapter;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.d(TAG, "onScrollStateChanged");
        // Both scroll gestures call disableLoading, which also clears running, so tasks reaching
        // their wait block until resumed. Idle loads visible images.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // 一 飞速滚动
                Log.d(TAG, "AbsListView.OnScrollListener.SCROLL_STATE_FLING");
                adapter.imageLoader.disableLoading();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // 二 触碰滚动
                Log.d(TAG,
                        "AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL");
                adapter.imageLoader.disableLoading();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 三 闲置
                Log.d(TAG, "AbsListView.OnScrollListener.SCROLL_STATE_IDLE");
                adapter.loadVisibleImages();
                Runtime.getRuntime().gc();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Runs on every onScroll call while the first item is visible, so onScrollTop can fire
        // many times per gesture.
        if (firstVisibleItem == 0) {
            Log.d(TAG, "滚到顶部......");
            if (adapter.scrollTopEnabled && adapter.updateListener != null) {
                adapter.updateListener.onScrollTop();
            }
        }
    }
}
