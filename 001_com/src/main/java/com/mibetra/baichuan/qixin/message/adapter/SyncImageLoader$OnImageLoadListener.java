package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Load callbacks are run through the loader's Handler. getOptions is passed to
 * BitmapFactory.decodeFile, which accepts null.
 */
public interface SyncImageLoader$OnImageLoadListener {
    void onLoadSuccess(final Object payload, final Bitmap bitmap);

    void onLoadFailed(Object msg);

    boolean needsProcessing();

    boolean shouldCache();

    BitmapFactory.Options getOptions();
}
