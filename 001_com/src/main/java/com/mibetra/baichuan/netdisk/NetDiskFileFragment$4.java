package com.mibetra.baichuan.netdisk;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.beans.GetFolderAndFileListOfBCResult;
import com.mibetra.baichuan.office.FsUtils;

import java.util.Date;

/**
 * Result handler for loadFiles. Both success and the default failure path run their UI work 500 ms
 * later through the list view's post queue.
 */
class NetDiskFileFragment$4 extends WebApiExecutionCallback<GetFolderAndFileListOfBCResult> {
    final NetDiskFileFragment fragment;

    NetDiskFileFragment$4(NetDiskFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Class<GetFolderAndFileListOfBCResult> getResultClass() {
        return GetFolderAndFileListOfBCResult.class;
    }

    @Override
    public void onFailureDetail(WebApiFailureType failureType, int errorCode, String errorMessage, int detailCode) {
        super.onFailureDetail(failureType, errorCode, errorMessage, detailCode);
        // Detail codes 5, 201 and 202 end the refresh and show the server message in a dialog. Any
        // other code ends the refresh and shows the failure empty view.
        switch (detailCode) {
            case 5:
            case 201:
            case 202:
                fragment.refreshListView.onRefreshComplete();
                FsUtils.showTipDialog(fragment.context,errorMessage);
                break;
            default:
                fragment.refreshListView.postDelayed(new NetDiskFileFragment$4$1(this), 500);
                break;
        }
    }

    @Override
    public void onSuccess(Date timestamp, final GetFolderAndFileListOfBCResult result) {
        fragment.refreshListView.postDelayed(new NetDiskFileFragment$4$2(this, result), 500);
    }
}
