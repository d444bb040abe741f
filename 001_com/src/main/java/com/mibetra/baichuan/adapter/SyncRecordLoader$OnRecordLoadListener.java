package com.mibetra.baichuan.adapter;

import android.view.View;

import com.mibetra.baichuan.qixin.beans.AShortMessageEntity;

/**
 * onRecordLoaded is posted through the loader's mainHandler.
 */
public interface SyncRecordLoader$OnRecordLoadListener {
    void onFinished();

    void onRecordLoaded(AShortMessageEntity message, View view);
}
