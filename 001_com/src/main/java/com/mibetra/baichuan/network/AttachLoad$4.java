package com.mibetra.baichuan.network;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.network.beans.DownloadFileResult;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

import java.util.Date;
import java.util.HashMap;

/**
 * Handles the token request for a net disk file. The slot is claimed only after the token arrives.
 */
final class AttachLoad$4 extends WebApiExecutionCallback<DownloadFileResult> {
    final String fileKey;
    final String destPath;
    final String taskKey;

    AttachLoad$4(String fileKey, String destPath) {
        this.fileKey = fileKey;
        this.destPath = destPath;
        // taskKey equals fileKey, the key that downloadNetDisk checks.
        this.taskKey = fileKey;
    }

    @Override
    public Class<DownloadFileResult> getResultClass() {

        return DownloadFileResult.class;
    }

    @Override
    public void onSuccess(Date timestamp, final DownloadFileResult result) {
        if (AttachLoad.downloadIndexes == null) {
            AttachLoad.downloadIndexes = new HashMap<String, Integer>();
        }
        if (AttachLoad.downloadIndexes.containsKey(taskKey)) {
            return;
        }
        // Same slot rule as the other paths: the lowest slot no running download holds.
        AttachLoad.downloadIndexes.put(taskKey, AttachLoad.nextFreeSlot());
        AttachLoad.showStartNotification(AttachLoad.downloadIndexes.get(taskKey));
        AttachLoad.activeDownloadCount++;
        // Fetches the file with result.TokenID. AttachLoad$4$1 frees the slot when the transfer
        // ends.
        MsgDataController.getInstance(App.getInstance()).downloadByToken(result.TokenID, new AttachLoad$4$1(this));
    }

    @Override
    public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
        super.onFailure(failureType, errorCode, errorMessage);
        // The index is only registered once the download has been started
        if (AttachLoad.downloadIndexes != null && AttachLoad.downloadIndexes.containsKey(taskKey)) {
            AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
        }
    }
}
