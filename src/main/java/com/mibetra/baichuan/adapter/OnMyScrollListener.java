/*
 * Mirrors the two callbacks of AbsListView.OnScrollListener; SyncBaseAdapter forwards its list's
 * scroll events to one of these.
 */
package com.mibetra.baichuan.adapter;

import android.widget.AbsListView;

public interface OnMyScrollListener {
    public void onScrollStateChanged(AbsListView view, int scrollState);
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount);
}
