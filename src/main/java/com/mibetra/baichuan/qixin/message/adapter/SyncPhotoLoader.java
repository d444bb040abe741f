/*
 * Loads photo thumbnails off the main thread and hands each result back through a Handler to an
 * OnImageLoadListener. load wraps each request in an ImageRunnable and queues it on a two-thread
 * executor, which drops any request equal to one already queued. A worker gets its bitmap from the
 * shared memory cache, from a saved thumbnail file, or by decoding the original file and writing a
 * new thumbnail. The running flag and lock act as a pause gate: clearCache closes it, and
 * wakeWaiters reopens it and releases blocked workers.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.mibetra.baichuan.qixin.draft.ImageObjectVO;
import com.mibetra.baichuan.utils.PhotoThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SyncPhotoLoader {
    static String defaultPath = "";

    /**
     * Monitor that workers wait on while running is false; only wakeWaiters notifies it.
     */
    Object lock = new Object();
    boolean running = true;
    /**
     * When true, every task loads; when false, only tasks whose image position lies in the
     * inclusive range minPosition..maxPosition load.
     */
    boolean loadAllPositions = true;
    int minPosition = 0;
    int maxPosition = 0;
    /**
     * Handler() binds to the Looper of the thread that builds this loader, so every listener
     * callback runs on that thread.
     */
    final Handler handler = new Handler();
    // Queue that ignores a task already waiting in it
    BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>() {
        private static final long serialVersionUID = 8199562390839021539L;
        @Override
        public boolean offer(Runnable e) {
            // contains compares with ImageRunnable.equals, so a task for the same loader, URL and
            // image object is a duplicate; returning true makes the executor treat it as accepted.
            if (this.contains(e)) {
                return true;
            }
            return super.offer(e);
        }
    };
    /**
     * The queue is unbounded and offer never returns false, so ThreadPoolExecutor never starts
     * threads beyond the two core ones; the maximum of 100 and the 60-second keep-alive have no
     * effect.
     */
    ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 100, 60, TimeUnit.SECONDS, queue);

    /**
     * The cache comes from SyncImageLoader's static accessor and is not owned by this instance, so
     * evictAll here empties that shared cache.
     */
    public LruCache<String, Bitmap> getCache() {
        return SyncImageLoader.getMemoryCache();
    }
    /**
     * Queued tasks are dropped without any callback, and running goes false so tasks already
     * started park on lock until wakeWaiters is called.
     */
    public void clearCache() {
        if (queue != null) {
            queue.clear();
        }
        if (this.getCache() != null) {
            this.getCache().evictAll();
        }
        running = false;
    }

    /**
     * Bounds are inclusive; a reversed pair such as (5, 3) is ignored and the previous range
     * stays.
     */
    public void setPositionRange(int minPosition, int maxPosition) {
        if (minPosition <= maxPosition) {
            this.minPosition = minPosition;
            this.maxPosition = maxPosition;
        }
    }

    /**
     * Sets running without notifying lock, so workers already blocked stay blocked until
     * wakeWaiters.
     */
    public void enableLoading() {
        running = true;
        loadAllPositions = true;
    }

    public void wakeWaiters() {
        running = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void load(ImageObjectVO im, String imageUrl, final OnImageLoadListener listener) {
        executor.execute(new ImageRunnable(this, imageUrl, im, listener));
    }

    /**
     * Memory cache only: returns null on a miss and never reads the disk.
     */
    public Drawable getDrawable(String url) {
        Bitmap thumb = getCache().get(url);
        if (thumb != null) {
            return new BitmapDrawable(thumb);
        }
        return null;
    }

    /**
     * On a cache hit, success is posted at once; otherwise the thumbnail is built, cached under
     * imageUrl and then posted. A null drawable gives no callback at all, and any exception gives
     * onLoadFailed.
     */
    void loadImage(final String imageUrl, final ImageObjectVO im, final OnImageLoadListener listener) {
        Bitmap bp = getCache().get(imageUrl);
        if (bp != null) {
            final BitmapDrawable drawable = new BitmapDrawable(bp);
            if (drawable != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On this path a result is suppressed if loading was paused before the
                        // posted Runnable ran; the decode path below has no such check.
                        if (running) {
                            listener.onLoadSucceeded(im, drawable);
                        }
                    }
                });
                return;
            }
        }
        if (running) {
            try {
                final Drawable drawable = createThumbnail(im);
                if (drawable != null) {
                    // createThumbnail only ever builds BitmapDrawable instances, so this cast
                    // holds.
                    getCache().put(imageUrl, ((BitmapDrawable) drawable).getBitmap());
                    // A pause that started during decoding holds the finished result here until
                    // wakeWaiters; this is a single wait, so one notify lets it continue.
                    synchronized (lock) {
                        if (!running) {
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadSucceeded(im, drawable);
                        }
                    });
                }
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadFailed(im);
                    }
                });
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when external storage is not mounted or the source file is missing. A usable
     * saved thumbnail is preferred; otherwise the original is decoded, cropped, rotated and
     * written to the thumbnail path.
     */
    private static Drawable createThumbnail(ImageObjectVO im) throws IOException {
        Drawable drawable = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = getImageFile(im);
            String fileName = file.getAbsolutePath();
            String first = im.data;
            // If the saved thumbnail fails to decode, control falls through and it is regenerated.
            if (im.isThumbnail()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeFile(im.getThumbnail(), options);
                if (bitmap != null) {
                    return new BitmapDrawable(bitmap);
                }
            }

            if (file.exists()) {
                Bitmap temp = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The bounds-only pass fills outWidth and outHeight without allocating pixels,
                    // and decodeFile returns null here.
                    options.inJustDecodeBounds = true;
                    temp = BitmapFactory.decodeFile(fileName, options);
                    options.inJustDecodeBounds = false;
                    int size = Math.max(options.outWidth / 160,
                            options.outHeight / 160);
                    options.inSampleSize = PhotoThumbnailUtils.calculateInSampleSize(options, 160, 160 * 160);
                    // Halving keeps about twice the linear resolution: a computed 8 becomes 4. A
                    // computed 1 becomes 0, which BitmapFactory treats as 1.
                    options.inSampleSize = options.inSampleSize / 2;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    temp = BitmapFactory.decodeFile(fileName, options);

                    Bitmap thumb = PhotoThumbnailUtils.scaleAndCrop(temp, 160, 160, 2);
                    // Orientation is read from the original file at im.data, not from the
                    // thumbnail.
                    thumb = PhotoThumbnailUtils.rotateByExif(first, thumb);
                    // Storage is checked again because it can be unmounted while decoding runs.
                    state = Environment.getExternalStorageState();
                    if (state.equals(Environment.MEDIA_MOUNTED) && thumb != null) {
                        FileOutputStream fos = new FileOutputStream(im.getThumbnail());
                        try {
                            thumb.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                    }
                    if (thumb != null) {
                        drawable = new BitmapDrawable(thumb);
                    }
                } catch (OutOfMemoryError ex) {
                    Log.e("SyncImageLoader",
                            "Unable to decode file " + fileName + ". OutOfMemoryError.", ex);
                    drawable = new BitmapDrawable(temp);
                }
            }
        }
        return drawable;
    }

    /**
     * Uses thumbnail_data when it is non-empty and that file exists, otherwise data. For example,
     * a thumbnail_data path that was deleted falls back to data.
     */
    public static File getImageFile(ImageObjectVO im) {
        File file = null;
        if (im.thumbnail_data == null || im.thumbnail_data.length() == 0) {
            file = new File(im.data);
        } else {
            file = new File(im.thumbnail_data);
            if (!file.exists()) {
                file = new File(im.data);
            }
        }

        return file;
    }

    /**
     * A queued load request whose equality drives the duplicate check in the executor queue.
     */
    public static class ImageRunnable  implements Runnable {

        final SyncPhotoLoader loader;
        String imageUrl = null;
        OnImageLoadListener listener = null;
        ImageObjectVO imageObject;

        public ImageRunnable(
                SyncPhotoLoader loader,
                String url,
                ImageObjectVO mt,
                OnImageLoadListener listener) {
            this.loader = loader;
            this.imageUrl = url;
            this.imageObject = mt;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A task that starts while loading is paused blocks here before doing any work.
            synchronized (loader.lock) {
                if (!loader.running) {
                    try {
                        loader.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if(loader.running && loader.loadAllPositions) {
                loader.loadImage(imageUrl, imageObject, listener);
            }
            else if(loader.running && 
                    imageObject.position <= loader.maxPosition && 
                    imageObject.position >= loader.minPosition) {
                loader.loadImage(imageUrl, imageObject, listener);
            }
        }

        /**
         * The listener is left out of hashCode and equals, so a second request for the same image
         * with a different listener counts as a duplicate, and its listener is not called.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + this.getLoader().hashCode();
            result = prime * result
                    + ((imageUrl == null) ? 0 : imageUrl.hashCode());
            result = prime * result
                    + ((imageObject == null) ? 0 : imageObject.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ImageRunnable other = (ImageRunnable) obj;
            if (!this.getLoader().equals(other.getLoader()))
                return false;
            if (imageUrl == null) {
                if (other.imageUrl != null)
                    return false;
            } else if (!imageUrl.equals(other.imageUrl))
                return false;
            if (imageObject == null) {
                if (other.imageObject != null)
                    return false;
            } else if (!imageObject.equals(other.imageObject))
                return false;
            return true;
        }

        private SyncPhotoLoader getLoader() {
            return loader;
        }

        @Override
        public String toString() {
            return "ImageRunnable [mImageUrl=" + imageUrl + ", mt=" + imageObject
                    + ", mListener=" + listener + "]";
        }
    }

    /**
     * 异步线程加载图片完成后的回调接口
     */
    public interface OnImageLoadListener {
        /**
         * 当图片加载成功后回调
         */
        public void onLoadSucceeded(ImageObjectVO im, Drawable drawable);

        /**
         * 当图片加载失败后回调
         */
        public void onLoadFailed(ImageObjectVO im);
    }
}
