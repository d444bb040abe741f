package com.mibetra.baichuan.netdisk;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh reloads the same folder id the fragment was created with.
 */
class NetDiskFileFragment$3 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NetDiskFileFragment fragment;

    NetDiskFileFragment$3(NetDiskFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadFiles(fragment.fileName);
    }
}
