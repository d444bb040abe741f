package com.mibetra.baichuan.adapter;

import android.os.Environment;
import android.view.View;

import com.mibetra.baichuan.qixin.beans.AShortMessageEntity;
import com.mibetra.baichuan.utils.IOUtils;

public class SyncRecordLoader$DownLoadThread implements Runnable {
    Integer position;
    AShortMessageEntity entity;
    SyncRecordLoader$OnRecordLoadListener listener;
    View view;
    SyncRecordLoader loader;

    /**
     * A non-empty file in the play directory counts as loaded and is reported on the main thread
     * with no download.
     */
    public void run() {
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)
                && IOUtils.getInstance().hasNonEmptyFile(
                        IOUtils.getInstance().getPlayDir(),
                        entity.attach.attachName)) {
            loader.mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    listener.onRecordLoaded(
                            entity, view);
                }
            });
        } else {
            // Waits while the loader is stopped. After waking, loadRecord runs once if loadAllowed
            // is set, or otherwise once if position lies within rangeStart..rangeEnd inclusive.
            synchronized (loader.lock) {
                if (!loader.running) {
                    try {
                        loader.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (loader.running && loader.loadAllowed)
                loader.loadRecord(entity, listener, view);
            else if (loader.running
                    && position <= loader.rangeEnd && position >= loader.rangeStart)
                loader.loadRecord(entity, listener, view);
        }
    }
}
