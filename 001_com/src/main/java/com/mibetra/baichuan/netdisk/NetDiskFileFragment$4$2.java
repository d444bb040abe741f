package com.mibetra.baichuan.netdisk;

import android.view.View;

import com.mibetra.baichuan.network.beans.GetFolderAndFileListOfBCResult;

/**
 * Success path. The field is assigned before dispatchResult because showResult builds its adapter
 * from it. A fresh empty view is inflated for an empty listing.
 */
class NetDiskFileFragment$4$2 implements Runnable {
    final NetDiskFileFragment$4 callback;
    final GetFolderAndFileListOfBCResult result;

    NetDiskFileFragment$4$2(NetDiskFileFragment$4 callback, GetFolderAndFileListOfBCResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.fragment.refreshListView.onRefreshComplete();
        callback.fragment.result = result;
        NetDiskFileFragment.dispatchResult(callback.fragment, callback.fragment.result);
        callback.fragment.refreshListView.setEmptyView(View.inflate(callback.fragment.context, 2130903145, null));
    }
}
