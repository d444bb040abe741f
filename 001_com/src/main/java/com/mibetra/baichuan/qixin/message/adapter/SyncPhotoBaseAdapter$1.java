package com.mibetra.baichuan.qixin.message.adapter;

import android.widget.AbsListView;

/**
 * Every scroll state refreshes the visible range, so loading follows the list during touch scroll
 * and fling as well as at rest.
 */
class SyncPhotoBaseAdapter$1 implements AbsListView.OnScrollListener
{

    final SyncPhotoBaseAdapter adapter;

    SyncPhotoBaseAdapter$1(SyncPhotoBaseAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                adapter.loadVisibleImages();
                // Only at rest is garbage collection requested, and this is a hint to the runtime.
                Runtime.getRuntime().gc();
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                adapter.loadVisibleImages();
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                adapter.loadVisibleImages();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
