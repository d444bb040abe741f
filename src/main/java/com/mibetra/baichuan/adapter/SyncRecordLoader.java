/*
 * Loads voice records for message rows. DownLoadThread checks the play directory; if the record
 * file exists and is non-empty, it posts onRecordLoaded to the main thread. Otherwise it waits on
 * the inherited pause state and calls loadRecord according to loadAllowed and the row range. The
 * loader keeps its own record queue and pool alongside the inherited image executor.
 */
package com.mibetra.baichuan.adapter;

import android.view.View;

import com.mibetra.baichuan.qixin.beans.AShortMessageEntity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import android.os.Environment;
import com.mibetra.baichuan.utils.IOUtils;

public class SyncRecordLoader extends SyncImageLoader {
    protected BlockingQueue<Runnable> recordQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Because recordQueue is unbounded, tasks beyond the two core threads wait in the queue
     * instead of starting more threads.
     */
    protected ThreadPoolExecutor recordExecutor = new ThreadPoolExecutor(2,
            50, 60, TimeUnit.SECONDS, recordQueue);

    public void loadRecord(AShortMessageEntity entity,
            OnRecordLoadListener listener, View view) {}

    static class FinishedRunnable implements Runnable {
        OnRecordLoadListener listener;

        public void run() {
            listener.onFinished();
        }
    }

    /**
     * All fields must be set before run. position is unboxed in the range check, so it must be
     * non-null on that path.
     */
    public static class DownLoadThread implements Runnable {
        Integer position;
        AShortMessageEntity entity;
        OnRecordLoadListener listener;
        View view;
        SyncRecordLoader loader;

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
                // With loadAllowed false and range 3..8, position 5 loads and position 9 is
                // skipped. If running is false after waking, nothing loads.
                if (loader.running && loader.loadAllowed)
                    loader.loadRecord(entity, listener, view);
                else if (loader.running
                        && position <= loader.rangeEnd && position >= loader.rangeStart)
                    loader.loadRecord(entity, listener, view);
            }
        }
    }

    public interface OnRecordLoadListener {
        void onFinished();

        void onRecordLoaded(AShortMessageEntity message, View view);
    }
}
