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

/**
 * Loads bitmaps by key from three sources in order: the shared memory cache, then a file named by
 * the MD5 of the key, then fetchBitmap. fetchBitmap returns null in this class.
 */
public class SyncImageLoader {

    protected static String cacheDirPath = IOUtils.getInstance().getImageDir().getAbsolutePath();

    protected static String sharedDirPath = IOUtils.getInstance().getSendDir().getAbsolutePath();
    protected static String tempDirPath = IOUtils.getInstance().getImage2Dir().getAbsolutePath();

    /**
     * Created by getMemoryCache on first use and shared by every loader instance.
     */
    public static LruCache<String, Bitmap> memoryCache = null;
    protected Object lock = new Object();
    protected boolean loadEnabled = true;
    protected boolean preloadEnabled = true;
    /**
     * Inclusive range of positions checked by ImageRunnable. Both are 0 until set.
     */
    protected int firstPosition = 0;
    protected int lastPosition = 0;

    /**
     * new Handler() binds to the constructing thread's Looper, and every result callback runs
     * there.
     */
    protected final Handler mainHandler = new Handler();
    protected ExecutorService executor;
    protected BlockingQueue<Runnable> taskQueue;

    public SyncImageLoader() {
        cacheDirPath = IOUtils.getInstance().getImageDir().getAbsolutePath();
        taskQueue = new LinkedBlockingQueue<Runnable>();
        executor = Executors.newSingleThreadExecutor();
    }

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

        // Budget is one twenty-fourth of the memory class, in bytes. For example, a 48 MB class
        // gives 48 * 1048576 / 24 = 2,097,152 bytes.
        final int cacheSize = 1024 * 1024 * memClass / 24;
        return new SyncImageLoader$1(cacheSize);
    }

    public static String getCacheFilePath(String key) {
        IOUtils.getInstance().getImageDir();

        // The MD5 turns any key, such as a URL, into a flat file name.
        return cacheDirPath + File.separator + MD5.getMD5(key);
    }

    public static String getSharedFilePath(String key) {
        IOUtils.getInstance().getSendDir();

        // Unlike the cache path, the key is used as the file name unchanged.
        return sharedDirPath + File.separator + key;
    }

    /**
     * Runs on the calling thread. A memory hit returns without touching the disk; otherwise the
     * file and fetch run here.
     */
    final void loadImage(final String key, final SyncImageLoader$DownLoadMessage msg, final SyncImageLoader$OnImageLoadListener listener) {
        final String key2 = key;
        Bitmap res = getMemoryCache().get(key2);
        if (res != null) {
            if (listener.needsProcessing()) {
                res = processBitmap(res);
            }

            final Bitmap bitmap = res;
            mainHandler.post(new SyncImageLoader$3(this, listener, msg, bitmap));
        } else {

            try {
                res = loadBitmap(key2, listener);

                if (listener.needsProcessing()) {
                    res = processBitmap(res);
                }

                // If the file misses and fetch returns null, nothing is posted, so the listener
                // gets neither success nor failure.
                if (res != null) {
                    if (listener.shouldCache()) {
                        getMemoryCache().put(key2, res);
                    }

                    // While loading is disabled, this thread blocks on lock until notified. The
                    // result is still delivered after it wakes.
                    if (!loadEnabled) {
                        // 加载任务暂时停止
                        synchronized (lock) {
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    final Bitmap bitmap2 = res;
                    mainHandler.post(new SyncImageLoader$4(this, listener, msg, bitmap2));
                }
            } catch (Exception e) {
                mainHandler.post(new SyncImageLoader$5(this, listener, msg));
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded. Decode options come from the
     * listener.
     */
    private Bitmap decodeBitmap(File file,
                                SyncImageLoader$OnImageLoadListener listener) {
        Bitmap bitmap = null;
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

    /**
     * The file cache is tried first. fetchBitmap runs only on a miss.
     */
    public Bitmap loadBitmap(String key,
                             SyncImageLoader$OnImageLoadListener listener) {
        final String path = getCacheFilePath(key);
        final File file = new File(path);
        Bitmap bitmap = decodeBitmap(file, listener);
        if (bitmap == null) {
            bitmap = fetchBitmap(key, listener);
        }
        return bitmap;
    }

    public Bitmap fetchBitmap(String key, SyncImageLoader$OnImageLoadListener listener) {
        return null;
    }

}
