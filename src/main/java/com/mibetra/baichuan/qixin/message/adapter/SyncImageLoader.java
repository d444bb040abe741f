/*
 * Loads bitmaps for list rows off the UI thread and delivers them, through a Handler, back on the
 * thread that built the loader. Lookups try memory first, in one LruCache shared by every loader
 * and sized from the app's memory class. Next comes the disk cache file named from MD5.getMD5 of
 * the key, then fetchBitmap, which returns null here. ImageRunnable is the per-request task: it
 * tries the disk file itself, then hands off to loadImage depending on the preload flag and the
 * visible position range. loadEnabled and the lock object form a pause gate: a worker that finds
 * loading disabled waits on lock until it is notified.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.MD5;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import android.os.Environment;
import android.annotation.SuppressLint;
import android.os.Build;

public class SyncImageLoader {

    /**
     * These paths are read once when the class loads. cacheDirPath is reassigned by every
     * constructor, and because it is static that change applies to all loaders.
     */
    protected static String cacheDirPath = IOUtils.getInstance().getImageDir().getAbsolutePath();

    protected static String sharedDirPath = IOUtils.getInstance().getSendDir().getAbsolutePath();
    protected static String tempDirPath = IOUtils.getInstance().getImage2Dir().getAbsolutePath();

    /**
     * Created lazily by getMemoryCache; read it through that method, since the field stays null
     * until the first call.
     */
    public static LruCache<String, Bitmap> memoryCache = null;
    protected Object lock = new Object();
    protected boolean loadEnabled = true;
    protected boolean preloadEnabled = true;
    /**
     * firstPosition and lastPosition are the inclusive bounds of the rows that ImageRunnable
     * treats as visible.
     */
    protected int firstPosition = 0;
    protected int lastPosition = 0;

    /**
     * A Handler built with no Looper argument binds to the Looper of the constructing thread, so
     * the loader must be constructed on the UI thread for listener callbacks to run there.
     */
    protected final Handler mainHandler = new Handler();
    protected ExecutorService executor;
    protected BlockingQueue<Runnable> taskQueue;

    public SyncImageLoader() {
        cacheDirPath = IOUtils.getInstance().getImageDir().getAbsolutePath();
        taskQueue = new LinkedBlockingQueue<Runnable>();
        // A single-thread executor runs its tasks one at a time, so a task blocked in lock.wait
        // holds up every task queued behind it.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Synchronized so that concurrent first calls still create only one cache.
     */
    public static synchronized LruCache<String, Bitmap> getMemoryCache() {
        if (memoryCache == null) {
            memoryCache = SyncImageLoader.createMemoryCache();
        }
        return memoryCache;
    }

    private static LruCache<String, Bitmap> createMemoryCache() {
        final int memClass = ((ActivityManager) App.getInstance().getSystemService(
                Context.ACTIVITY_SERVICE))
                .getMemoryClass();

        // getMemoryClass is in megabytes, so the cache gets 1/24 of the app's heap, measured in
        // bytes to match sizeOfBitmap. Example: a memory class of 48 gives 1024 * 1024 * 48 / 24 =
        // 2,097,152 bytes.
        final int cacheSize = 1024 * 1024 * memClass / 24;
        return new BitmapLruCache(cacheSize);
    }

    public static String getCacheFilePath(String key) {
        IOUtils.getInstance().getImageDir();

        // The key goes through MD5.getMD5 before it becomes the file name, so anything that writes
        // or reads the cache by key must build the path here for the two to meet.
        return cacheDirPath + File.separator + MD5.getMD5(key);
    }

    public static String getSharedFilePath(String key) {
        IOUtils.getInstance().getSendDir();

        // Unlike getCacheFilePath, this uses the key as the file name unchanged, so the key must
        // already be a valid file name.
        return sharedDirPath + File.separator + key;
    }

    /**
     * Runs on a worker thread. A memory hit is delivered through CachedBitmapRunnable. A miss
     * reads disk and then fetchBitmap, optionally caches the result, waits out any pause, and
     * delivers through LoadedBitmapRunnable. Any exception on the miss path posts
     * LoadFailedRunnable, while a miss that yields null posts nothing, so the listener gets no
     * callback.
     */
    final void loadImage(final String key, final DownLoadMessage msg, final OnImageLoadListener listener) {
        final String key2 = key;
        Bitmap res = getMemoryCache().get(key2);
        if (res != null) {
            if (listener.needsProcessing()) {
                res = processBitmap(res);
            }

            final Bitmap bitmap = res;
            mainHandler.post(new CachedBitmapRunnable(this, listener, msg, bitmap));
        } else {

            try {
                res = loadBitmap(key2, listener);

                if (listener.needsProcessing()) {
                    res = processBitmap(res);
                }

                if (res != null) {
                    // Caching happens before the pause check, so a bitmap loaded just as loading
                    // is disabled is still kept for later hits.
                    if (listener.shouldCache()) {
                        getMemoryCache().put(key2, res);
                    }

                    if (!loadEnabled) {
                        // 加载任务暂时停止
                        synchronized (lock) {
                            try {
                                // Blocks this worker until another thread calls notify on lock. An
                                // interrupt only prints the stack trace, and delivery then goes
                                // ahead.
                                lock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    final Bitmap bitmap2 = res;
                    mainHandler.post(new LoadedBitmapRunnable(this, listener, msg, bitmap2));
                }
            } catch (Exception e) {
                mainHandler.post(new LoadFailedRunnable(this, listener, msg));
                e.printStackTrace();
            }
        }
    }

    private Bitmap decodeBitmap(File file,
                                OnImageLoadListener listener) {
        Bitmap bitmap = null;
        // The listener's options control the decode; a missing file and a failed decode both
        // return null.
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),
                    listener.getOptions());
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    /**
     * 处理图片的扩展点，目前原样返回
     */
    public synchronized Bitmap processBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        return bitmap;
    }

    public Bitmap loadBitmap(String key,
                             OnImageLoadListener listener) {
        final String path = getCacheFilePath(key);
        final File file = new File(path);
        Bitmap bitmap = decodeBitmap(file, listener);
        // The disk cache is tried first; fetchBitmap runs only when the file is absent or cannot
        // be decoded.
        if (bitmap == null) {
            bitmap = fetchBitmap(key, listener);
        }
        return bitmap;
    }

    public Bitmap fetchBitmap(String key, OnImageLoadListener listener) {
        // Returns null here, so a loader that does not override it only finds bitmaps already in
        // memory or on disk.
        return null;
    }


    static final class BitmapLruCache extends LruCache {

        protected Object create(Object key)
        {
            // LruCache's default create returns null, so a get on a missing key returns null
            // rather than building a bitmap.
            return createBitmap((String) key);
        }

        protected void entryRemoved(boolean flag, Object key, Object oldValue, Object newValue)
        {
            onEntryRemoved(flag, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
        }

        protected int sizeOf(Object key, Object value)
        {
            return sizeOfBitmap((String) key, (Bitmap) value);
        }

        protected Bitmap createBitmap(String s)
        {
            return (Bitmap)super.create(s);
        }

        protected void onEntryRemoved(boolean flag, String s, Bitmap bitmap, Bitmap bitmap1)
        {
            super.entryRemoved(flag, s, bitmap, bitmap1);
        }

        @SuppressLint("NewApi")
        protected int sizeOfBitmap(String s, Bitmap bitmap)
        {
            int ret;
            // Sizes are in bytes, matching the byte capacity set in createMemoryCache. Before API
            // 19 the size is row bytes times height; for example, a 100 x 100 ARGB_8888 bitmap
            // gives 400 * 100 = 40,000. From API 19, getAllocationByteCount also counts the extra
            // memory of a reused, larger allocation.
            if(android.os.Build.VERSION.SDK_INT < 19)
                ret = bitmap.getRowBytes() * bitmap.getHeight();
            else
                ret = bitmap.getAllocationByteCount();
            return ret;
        }

        BitmapLruCache(int i)
        {
            super(i);
        }
    }

    /**
     * There is no constructor and the fields are package-private, so whoever creates it must set
     * all three fields before posting it.
     */
    static class DeliverBitmapRunnable implements Runnable {
        OnImageLoadListener listener;
        DownLoadMessage message;
        Bitmap bitmap;

        @Override
        public void run()
        {
            listener.onLoadSuccess(message.payload, bitmap);
        }
    }

    static class CachedBitmapRunnable
        implements Runnable
    {

        public void run()
        {
            // loadEnabled is read when this runs on the UI thread, not when it was posted. A
            // cached hit is dropped silently if loading was switched off in between.
            if(loader.loadEnabled)
                listener.onLoadSuccess(message.payload, bitmap);
        }

        CachedBitmapRunnable(SyncImageLoader syncimageloader, OnImageLoadListener synimageloadlistener, DownLoadMessage synimagedownloadmessage, Bitmap bitmap1)
        {
            super();
            loader = syncimageloader;
            listener = synimageloadlistener;
            message = synimagedownloadmessage;
            bitmap = bitmap1;
        }

        final OnImageLoadListener listener;
        final DownLoadMessage message;
        final Bitmap bitmap;
        final SyncImageLoader loader;
    }

    /**
     * Posted for freshly loaded bitmaps. Unlike CachedBitmapRunnable, it does not check loadEnabled
     * before delivering.
     */
    static class LoadedBitmapRunnable
        implements Runnable
    {

        public void run()
        {
            listener.onLoadSuccess(message.payload, bitmap);
        }

        LoadedBitmapRunnable(SyncImageLoader syncimageloader, OnImageLoadListener synimageloadlistener, DownLoadMessage synimagedownloadmessage, Bitmap bitmap1)
        {
            super();
            loader = syncimageloader;
            listener = synimageloadlistener;
            message = synimagedownloadmessage;
            bitmap = bitmap1;
        }

        final OnImageLoadListener listener;
        final DownLoadMessage message;
        final Bitmap bitmap;
        final SyncImageLoader loader;
    }

    static class LoadFailedRunnable
        implements Runnable
    {

        public void run()
        {
            // Passes the whole message, whereas the success callbacks pass only its payload.
            listener.onLoadFailed(message);
        }

        LoadFailedRunnable(SyncImageLoader syncimageloader, OnImageLoadListener synimageloadlistener, DownLoadMessage synimagedownloadmessage)
        {
            super();
            loader = syncimageloader;
            listener = synimageloadlistener;
            message = synimagedownloadmessage;
        }

        final OnImageLoadListener listener;
        final DownLoadMessage message;
        final SyncImageLoader loader;
    }

    public static class DownLoadMessage
    {

        /**
         * Handed back untouched to onLoadSuccess, so the listener can tell which request the
         * bitmap answers.
         */
        public Object payload;

        public DownLoadMessage()
        {
        }
    }

    public static class ImageRunnable implements Runnable {

        private SyncImageLoader getLoader()
        {
            return loader;
        }

        @Override
        public int hashCode()
        {
            // Equality and hash use the loader, the URL and the position, but not the listener or
            // the message. Two requests for the same URL at the same position therefore count as
            // one task in a hash-based collection.
            final int prime = 31;
            int result = 1;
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
                    // This path bypasses loadImage and the memory lookup. It decodes the cache
                    // file directly and caches the result itself when the listener allows.
                    final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), listener.getOptions());

                    Bitmap processBitmap = (listener.needsProcessing()) ? loader.processBitmap(bitmap) : bitmap;

                    if (listener.shouldCache() && processBitmap != null) {
                        SyncImageLoader.getMemoryCache().put(imageUrl, processBitmap);
                    }

                    loader.mainHandler.post(new FileResultRunnable(this, processBitmap));

                    // Only a successful decode ends the task; otherwise it falls through to the
                    // pause gate and the loader path below.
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

            // With preloading on, every request loads regardless of position. With preloading off,
            // only rows inside firstPosition..lastPosition load. Example: with a range of 3..8, a
            // task at position 10 is skipped and its listener hears nothing.
            if (!loader.loadEnabled || !loader.preloadEnabled) {
                // don't pre-load when pre-loading is disabled
            } else {
                loader.loadImage(imageUrl, message, listener);
                return;
            }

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
            ImageRunnable other = (ImageRunnable) obj;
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
        DownLoadMessage message;
        String imageUrl;
        OnImageLoadListener listener;
        Integer position;

        static class FileResultRunnable implements Runnable {
            final Bitmap bitmap;
            final ImageRunnable runnable;

            @Override
            public void run()
            {
                // Posted through mainHandler, so this callback runs on the loader's Handler
                // thread.
                runnable.listener.onLoadSuccess(runnable.message.payload, bitmap);
            }

            FileResultRunnable(ImageRunnable runnable1, Bitmap bitmap1)
            {
                runnable = runnable1;
                bitmap = bitmap1;
            }
        }
    }

    /**
     * getOptions feeds every disk decode, needsProcessing decides whether processBitmap runs, and
     * shouldCache decides whether the result enters the shared memory cache.
     */
    public interface OnImageLoadListener {
        void onLoadSuccess(final Object payload, final Bitmap bitmap);

        void onLoadFailed(Object msg);

        boolean needsProcessing();

        boolean shouldCache();

        BitmapFactory.Options getOptions();
    }
}
