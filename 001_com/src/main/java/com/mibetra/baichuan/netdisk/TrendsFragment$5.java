package com.mibetra.baichuan.netdisk;

import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.beans.ShareFileResult;

import java.util.Date;

/**
 * Stores the URL from a share request on the fragment. A failure keeps the previous value, which
 * starts as "".
 */
class TrendsFragment$5 extends WebApiExecutionCallback<ShareFileResult> {
    TrendsFragment fragment;

    @Override
    public Class<ShareFileResult> getResultClass() {
        return ShareFileResult.class;
    }

    @Override
    public void onSuccess(Date serverTime, ShareFileResult result) {
        fragment.shareUrl = result.URL;
    }

    @Override
    public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
        super.onFailure(failureType, errorCode, errorMessage);
    }
}
