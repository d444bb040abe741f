package com.mibetra.baichuan.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;

import java.io.File;

/**
 * One image request: decode from the disk cache, else wait while the loader is stopped, then
 * request a download.
 */
public class SyncImageLoader$ImageRunnable implements Runnable {
    String imageUrl;
    Integer messageType; // 消息类型
    SyncImageLoader$OnImageLoadListener listener;
    SyncImageLoader$DownLoadMessage message;
    final SyncImageLoader loader;

    public SyncImageLoader$ImageRunnable(final SyncImageLoader loader,
            SyncImageLoader$OnImageLoadListener listener,
            SyncImageLoader$DownLoadMessage message) {
        super();
        this.loader = loader;
        this.imageUrl = null;
        this.listener = null;
        this.message = null;
        this.imageUrl = message.url;
        this.messageType = message.messageType;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {

        // The decode result is posted even when null. Only a non-null bitmap ends the task, so an
        // undecodable file still leads to a download.
        File diskCacheFile = new File(SyncImageLoader.getDiskCachePath(imageUrl));
        if (diskCacheFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(
                    diskCacheFile.getAbsolutePath(),
                    listener.getDecodeOptions());
            if (listener.needsTransform()) {
                bitmap = loader.processBitmap(bitmap);
            }

            // 把图片缓存在内存中
            if (listener.shouldCache() && bitmap != null) {
                SyncImageLoader.getMemoryCache().put(imageUrl, bitmap);
            }

            final Bitmap result = bitmap;
            loader.mainHandler.post(new Runnable() {
                public void run() {
                    // 把解码结果回调给监听器
                    listener.onImageLoaded(message.tag, result);
                }
            });

            if (bitmap != null) {
                return;
            }
        }

        // Blocks this worker until resumeLoading calls notifyAll. An interrupt is only printed,
        // and the download still follows.
        synchronized (loader.lock) {
            if (!loader.running) {
                try {
                    loader.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // onTaskStart gets the saved file path and decodes it on the main thread with default
        // options, without getDecodeOptions or processBitmap. Nothing is reported when data is
        // null, the file is missing or decoding fails.
        MsgDataController.getInstance(App.getInstance()).downloadNotice(
                message.url, new ITaskListener() {

                    @Override
                    public void onTaskStart(final Object data) {
                        loader.mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (data != null) {
                                    String filePath = data.toString();
                                    File imageFile = new File(filePath);
                                    if (imageFile.exists()) {
                                        Bitmap bitmap = BitmapFactory
                                                .decodeFile(imageFile
                                                        .getAbsolutePath());
                                        if (bitmap != null) {
                                            // 把图片缓存在内存中
                                            if (listener.shouldCache()) {
                                                SyncImageLoader.getMemoryCache().put(imageUrl,
                                                        bitmap);
                                            }
                                            // 加载成功，回调给监听器
                                            listener.onImageLoaded(
                                                    message.tag, bitmap);
                                        }
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onTaskProgress(Object data, int progress, int max) {
                    }

                    @Override
                    public void onTaskComplete(Object data) {
                    }
                });

    }

    // 如果更改了上面字段，hashCode和equals方法也得做相应的更改
    @Override
    public int hashCode() {
        // Uses only loader, URL and message type. Requests differing only in listener or tag are
        // equal, so the deduplicating queue keeps the first.
        final int prime = 31;
        int result = 1;
        result = prime * result + getLoader().hashCode();
        result = prime * result
                + ((imageUrl == null) ? 0 : imageUrl.hashCode());
        result = prime * result
                + ((messageType == null) ? 0 : messageType.hashCode());
        return result;
    }

    /**
     * Loaders are compared with equals. Two null URLs, or two null message types, count as equal.
     */
    @Override
    public boolean equals(Object obj) {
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
        if (messageType == null) {
            if (other.messageType != null)
                return false;
        } else if (!messageType.equals(other.messageType))
            return false;
        return true;
    }

    /**
     * @return the loader
     */
    private SyncImageLoader getLoader() {
        return loader;
    }

    @Override
    public String toString() {
        return "ImageRunnable [mImageUrl=" + imageUrl
                + ", mt=" + messageType + ", mListener=" + listener + "]";
    }
    
}
