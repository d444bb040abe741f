package com.mibetra.baichuan.network;

import android.util.Log;

import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;

import java.io.File;

/**
 * Same handling as AttachLoad$2. taskKey and destPath are plain fields with no constructor, so
 * they stay null until assigned.
 */
final class AttachLoad$3 implements ITaskListener {
    String taskKey;
    String destPath;

    @Override
    public void onTaskStart(Object state) {
        // With a null taskKey, get returns null and unboxing it to int throws.
        AttachLoad.showResultNotification(state.toString(), AttachLoad.downloadIndexes.get(taskKey));
        File source = new File(state.toString());
        // new File throws on a null destPath.
        File destinationpath = new File(destPath);
        AttachLoad.downloadIndexes.remove(taskKey);
        try {
            FileUtil.moveFile(source, destinationpath);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        Log.e("ATTACHLOADNETDISK", state.toString());
        AttachLoad.activeDownloadCount--;
    }

    @Override
    public void onTaskProgress(Object state, int currentNum, int totalNum) {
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
