package com.mibetra.baichuan.network;

import android.util.Log;

import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

import java.io.File;

/**
 * Listener for message centre downloads, with the same success and failure handling as
 * AttachLoad$1.
 */
final class AttachLoad$2 implements ITaskListener {
    final String taskKey;
    final String destPath;

    AttachLoad$2(String taskKey, String destPath) {
        this.taskKey = taskKey;
        this.destPath = destPath;
    }

    @Override
    public void onTaskStart(Object state) {
        File source = new File(state.toString());
        File destinationpath = new File(destPath);
        String resultPath = state.toString();
        try {
            // A failed move is logged and reported as a failed download. The count is still
            // decremented below.
            FileUtil.moveFile(source, destinationpath);
        } catch (Exception ee) {
            ee.printStackTrace();
            resultPath = null;
        }
        // Reads the slot before the key is removed on the next line. Reversing that order makes
        // the unboxing throw.
        AttachLoad.showResultNotification(resultPath, AttachLoad.downloadIndexes.get(taskKey));
        AttachLoad.downloadIndexes.remove(taskKey);
        Log.e("ATTACHLOADNETDISK", state.toString());
        AttachLoad.activeDownloadCount--;
    }

    @Override
    public void onTaskProgress(Object state, int currentNum, int totalNum) {
        // Must not run after the key is removed, since a null slot cannot be unboxed.
        AttachLoad.updateProgress(currentNum, totalNum, AttachLoad.downloadIndexes.get(taskKey));
    }

    @Override
    public void onTaskComplete(Object meta) {
        AttachLoad.showResultNotification(null, AttachLoad.downloadIndexes.get(taskKey));
        AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
        AttachLoad.downloadIndexes.remove(taskKey);
        AttachLoad.activeDownloadCount--;
    }
}
