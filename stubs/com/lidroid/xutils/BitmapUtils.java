/* Stand-in for xUtils 2's BitmapUtils, which no package registry serves: shows an image from a URL
 * in a view, through a memory cache and a disk cache (DiskLruCache), with the configured loading
 * and failure images. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    static final ExecutorService executor = Executors.newFixedThreadPool(3);

    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<View, String> shown = new WeakHashMap<View, String>();
    final LruCache<String, Bitmap> memoryCache;
    final File diskCacheDir;
    final int diskCacheSize;
    DiskLruCache diskCache;
    int loadingImage, loadFailedImage;

    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, int diskCacheSize) {
        this.diskCacheDir = new File(diskCachePath);
        this.diskCacheSize = diskCacheSize;
        memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    /** Only the last uri asked for a view is shown in it, so a recycled row never gets an old image. */
    public <T extends View> void display(final T container, final String uri) {
        shown.put(container, uri);
        if (uri == null || uri.length() == 0) {
            setResource(container, loadFailedImage);
            return;
        }
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            setBitmap(container, cached);
            return;
        }
        setResource(container, loadingImage);
        executor.execute(new Runnable() {
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap != null)
                    memoryCache.put(uri, bitmap);
                handler.post(new Runnable() {
                    public void run() {
                        if (!uri.equals(shown.get(container)))
                            return;
                        if (bitmap != null)
                            setBitmap(container, bitmap);
                        else
                            setResource(container, loadFailedImage);
                    }
                });
            }
        });
    }

    Bitmap load(String uri) {
        try {
            String key = new BigInteger(1, MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"))).toString(16);
            synchronized (this) {
                if (diskCache == null)
                    diskCache = DiskLruCache.open(diskCacheDir, 1, 1, diskCacheSize);
            }
            DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot == null) {
                DiskLruCache.Editor editor = diskCache.edit(key);
                if (editor == null)
                    return null;
                HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                boolean ok = false;
                try {
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        OutputStream out = editor.newOutputStream(0);
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; )
                            out.write(buf, 0, n);
                        out.close();
                        in.close();
                        ok = true;
                    }
                } finally {
                    conn.disconnect();
                    if (ok)
                        editor.commit();
                    else
                        editor.abort();
                }
                snapshot = diskCache.get(key);
                if (snapshot == null)
                    return null;
            }
            InputStream in = snapshot.getInputStream(0);
            try {
                // The image is decoded at its full size here, unlike xUtils, which scales it down
                // to a maximum size, by default the screen size.
                return BitmapFactory.decodeStream(in);
            } finally {
                snapshot.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    static void setBitmap(View view, Bitmap bitmap) {
        if (view instanceof ImageView)
            ((ImageView) view).setImageBitmap(bitmap);
        else
            view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    static void setResource(View view, int resId) {
        if (resId == 0)
            return;
        if (view instanceof ImageView)
            ((ImageView) view).setImageResource(resId);
        else
            view.setBackgroundResource(resId);
    }
}
