/*
 * Base for message list adapters. It pauses the image loader while the list moves and calls
 * loadVisibleImages once the list stops. An optional callback fires when the first row is visible,
 * and RecallRecordListener marks a message as recalled and hides its view.
 */
package com.mibetra.baichuan.adapter;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.mibetra.baichuan.qixin.beans.AShortMessageEntity;

public abstract class SyncMessageBaseAdapter extends SyncBaseAdapter {

    // 判断是否开启了滚动到顶部的监听..
    protected boolean scrollTopEnabled;

    protected OnUpdateListener updateListener;

    protected SyncMessageBaseAdapter() {
        super(null, null, null);
    }

    public interface OnUpdateListener {
        public void onScrollTop();
    }

    static class RecallRecordListener implements SyncRecordLoader.OnRecordLoadListener {

        @Override
        public void onFinished() {
        }

        @Override
        public void onRecordLoaded(AShortMessageEntity entity, View v) {
            // The view's tag is checked against the attachment path because list rows are reused.
            // A view now showing a different message stays visible, while the entity is marked as
            // recalled either way.
            Object path = v.getTag();
            if (path != null && path.equals(entity.attach.attachPath)) {
                v.setVisibility(View.GONE);
            }
            entity.isRecalled = true;
        }

    }

    static class ScrollListener implements AbsListView.OnScrollListener {
        private static final String TAG = "SyncMessageBaseAdapter";

        /**
         * Must be set before the listener is attached, because every callback dereferences it.
         */
        SyncMessageBaseAdapter adapter;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Log.d(TAG, "onScrollStateChanged");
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
                    // Only the idle state restarts loading. Fling and touch scrolling stop it
                    // through disableLoading, which also clears loadAllowed.
                    adapter.loadVisibleImages();
                    Runtime.getRuntime().gc();
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // Fires on every onScroll call while the first row is visible, not once per arrival,
            // and only when scrollTopEnabled is true and a listener is set.
            if (firstVisibleItem == 0) {
                Log.d(TAG, "滚到顶部......");
                if (adapter.scrollTopEnabled && adapter.updateListener != null) {
                    adapter.updateListener.onScrollTop();
                }
            }
        }
    }
}
