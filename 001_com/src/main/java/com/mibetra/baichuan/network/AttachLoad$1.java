package com.mibetra.baichuan.network;

import android.util.Log;

import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

import java.io.File;

/**
 * Listener for Qixin attachment downloads. onTaskStart handles a finished file whose state is its
 * local path. onTaskComplete handles failure.
 */
final class AttachLoad$1 implements ITaskListener {
    final String taskKey;
    final String destPath;

    AttachLoad$1(String taskKey, String destPath) {
        this.taskKey = taskKey;
        this.destPath = destPath;
    }

    @Override
    public void onTaskStart(Object state) {
        // The slot must be read before the key is removed. Once the key is gone, get returns null
        // and unboxing it to int throws.
        File source = new File(state.toString());
        File destinationPath = new File(destPath);
        boolean moved = false;
        try {
            // A failed move is reported as a failed result. The count is still decremented below.
            FileUtil.moveFile(source, destinationPath);
            moved = true;
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        AttachLoad.showResultNotification(moved ? state.toString() : null, AttachLoad.downloadIndexes.get(taskKey));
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
        // The key and count are released only after both notification calls have read the slot.
        AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
        AttachLoad.downloadIndexes.remove(taskKey);
        AttachLoad.activeDownloadCount--;
    }
}
