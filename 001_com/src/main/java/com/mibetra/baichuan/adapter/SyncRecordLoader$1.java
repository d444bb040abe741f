package com.mibetra.baichuan.adapter;

/**
 * Reports completion to the record listener.
 */
class SyncRecordLoader$1 implements Runnable {
    SyncRecordLoader$OnRecordLoadListener listener;

    public void run() {
        listener.onFinished();
    }
}
