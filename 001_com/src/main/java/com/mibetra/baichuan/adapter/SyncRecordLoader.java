package com.mibetra.baichuan.adapter;

import android.view.View;

import com.mibetra.baichuan.qixin.beans.AShortMessageEntity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncRecordLoader extends SyncImageLoader {
    protected BlockingQueue<Runnable> recordQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Record tasks get their own queue and pool, so they never wait behind image tasks in
     * taskQueue.
     */
    protected ThreadPoolExecutor recordExecutor = new ThreadPoolExecutor(2,
            50, 60, TimeUnit.SECONDS, recordQueue);

    public void loadRecord(AShortMessageEntity entity,
            SyncRecordLoader$OnRecordLoadListener listener, View view) {}
}
