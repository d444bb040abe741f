package com.mibetra.baichuan.netdisk;

import android.view.View;

/**
 * Failure path: stops the spinner and shows the failure empty view. The view is inflated once and
 * kept so showResult can remove it later.
 */
class NetDiskFileFragment$4$1 implements Runnable {
    final NetDiskFileFragment$4 callback;

    NetDiskFileFragment$4$1(NetDiskFileFragment$4 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.refreshListView.onRefreshComplete();
        if (callback.fragment.emptyView == null) {
            callback.fragment.emptyView = View.inflate(callback.fragment.context, 2130903149, null);
        }
        callback.fragment.refreshListView.setEmptyView(callback.fragment.emptyView);
    }
}
