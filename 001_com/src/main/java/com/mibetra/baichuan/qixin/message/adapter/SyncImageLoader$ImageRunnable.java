package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * Tasks are equal when loader, URL and position match. Listener and message are ignored, so two
 * tasks for the same slot count as duplicates.
 */
public class SyncImageLoader$ImageRunnable implements Runnable {

    private SyncImageLoader getLoader()
    {
        return loader;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // getLoader() must not be null, or hashCode throws.
        result = prime * result + getLoader().hashCode();
        result = prime * result
                + ((imageUrl == null) ? 0 : imageUrl.hashCode());
        result = prime * result
                + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    public void run() {
        // 从文件读取小图片
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            final File file = new File(SyncImageLoader.getCacheFilePath(imageUrl));
            if (file.exists()) {
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), listener.getOptions());

                Bitmap processBitmap = (listener.needsProcessing()) ? loader.processBitmap(bitmap) : bitmap;

                if (listener.shouldCache() && processBitmap != null) {
                    SyncImageLoader.getMemoryCache().put(imageUrl, processBitmap);
                }

                // Posted even when decoding failed, so the listener may receive a null bitmap
                // before the steps below run.
                loader.mainHandler.post(new SyncImageLoader$ImageRunnable$1(this, processBitmap));

                // Only a decoded bitmap ends the task. A missing or undecodable file falls
                // through.
                if (processBitmap != null) {
                    return;
                }
            }
        }

        // 暂停异步任务
        if (!loader.loadEnabled) {
            synchronized (loader.lock) {
                try {
                    loader.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!loader.loadEnabled || !loader.preloadEnabled) {
            // don't pre-load when pre-loading is disabled
        } else {
            loader.loadImage(imageUrl, message, listener);
            return;
        }

        // position must not be null, because unboxing a null Integer throws. The range check is
        // inclusive at both ends.
        if (!loader.loadEnabled || position > loader.lastPosition
                || position < loader.firstPosition) {
            // 不在可视区域
        } else {
            loader.loadImage(imageUrl, message, listener);
        }

    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SyncImageLoader$ImageRunnable other = (SyncImageLoader$ImageRunnable) obj;
        if (!getLoader().equals(other.getLoader()))
            return false;
        if (imageUrl == null) {
            if (other.imageUrl != null)
                return false;
        } else if (!imageUrl.equals(other.imageUrl))
            return false;
        if (position == null) {
            if (other.position != null)
                return false;
        } else if (!position.equals(other.position))
            return false;
        return true;
    }

    public String toString()
    {
        return (new StringBuilder("ImageRunnable [mImageUrl=")).append(imageUrl).append(", mt=").append(position).append(", mListener=").append(listener).append("]").toString();
    }

    SyncImageLoader loader;
    SyncImageLoader$DownLoadMessage message;
    String imageUrl;
    SyncImageLoader$OnImageLoadListener listener;
    Integer position;
}
