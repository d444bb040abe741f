package com.mibetra.baichuan.network;

import android.util.Log;

import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

import java.io.File;

/**
 * Listener for net disk downloads. It reads taskKey and destPath from the AttachLoad$4 that
 * started it.
 */
class AttachLoad$4$1 implements ITaskListener {
    final AttachLoad$4 parent;

    AttachLoad$4$1(AttachLoad$4 attachLoad$4) {
        this.parent = attachLoad$4;
    }

    @Override
    public void onTaskStart(Object state) {
        // Reads the slot before the key is removed further down. Reversing that order makes the
        // unboxing throw.
        File source = new File(state.toString());
        File destinationpath = new File(parent.destPath);
        boolean moved;
        try {
            // The count is still decremented below if the move fails.
            FileUtil.moveFile(source, destinationpath);
            moved = true;
        } catch (Exception ee) {
            ee.printStackTrace();
            moved = false;
        }
        AttachLoad.showResultNotification(moved ? state.toString() : null, AttachLoad.downloadIndexes.get(parent.taskKey));
        AttachLoad.downloadIndexes.remove(parent.taskKey);
        Log.e("ATTACHLOADNETDISK", state.toString());
        AttachLoad.activeDownloadCount--;
    }

    @Override
    public void onTaskProgress(Object state, int currentNum, int totalNum) {
        // Must not run after the key is removed, since a null slot cannot be unboxed.
        AttachLoad.updateProgress(currentNum, totalNum, AttachLoad.downloadIndexes.get(parent.taskKey));
    }

    @Override
    public void onTaskComplete(Object meta) {
        AttachLoad.showResultNotification(null, AttachLoad.downloadIndexes.get(parent.taskKey));
        AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(parent.taskKey));
        AttachLoad.downloadIndexes.remove(parent.taskKey);
        AttachLoad.activeDownloadCount--;
    }
}
