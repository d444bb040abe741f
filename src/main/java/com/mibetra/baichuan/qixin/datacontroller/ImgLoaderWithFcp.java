/*
 * Shows images in ImageViews, either from a local file or after a download that MsgDataController
 * runs, with decoded bitmaps kept in an ImgCache. displayImage resolves a path, records a per-view
 * token in pendingKeys, and then either applies a cached file at once or posts downloadImage to
 * the shared loader thread. The download listener posts the decode back to that thread, and the
 * bitmap is applied on the UI thread. Every UI update checks the view's current token first, so a
 * reused view only ever shows the image of its latest request.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.ImageView;

import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.StringUtils;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.utils.ImgCache;
import com.sybefen.fxsocketlib.businessctrl.FcpFileData;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImgLoaderWithFcp {
    /**
     * Per-loader display options; a resource id of -1 means that placeholder is not shown.
     */
    public static class ImgConfig {
        public int loadingResId;
        public int failureResId;
        /**
         * Handed unchanged to both MsgDataController download calls in downloadImage.
         */
        public boolean forceDownload;

        final ImgLoaderWithFcp loader;

        public ImgConfig(ImgLoaderWithFcp loader) {
            this.loader = loader;
            loadingResId = -1;
            failureResId = -1;
        }
    }

    /**
     * Shared by every loader built through create(), so clearCache on any of them clears it for
     * all of them.
     */
    public static ImgCache defaultCache = new ImgCache(20, 0, false);
    ImgConfig config;
    ImgCache cache;
    /**
     * Maps each view to the token of its newest request: the local path, or a counter string when
     * no path is known yet. A callback whose token no longer matches is dropped.
     */
    Map<ImageView, String> pendingKeys = Collections.synchronizedMap(new HashMap<ImageView, String>());
    /**
     * Selects downloadFile (true) or downloadFileToPath with a fixed tag string (false) in
     * downloadImage.
     */
    private boolean avatarMode = false;

    /**
     * One looper thread serves every loader, so a loader left behind by a closed screen holds no
     * thread of its own.
     */
    static final HandlerThread loaderThread = new HandlerThread("ImgLoaderInStorage");
    static {
        loaderThread.start();
    }
    Handler handler;

    Activity activity;

    ImgLoaderWithFcp(Activity activity) {
        // Posts from this loader run one after another on the shared looper, together with the
        // posts of every other loader.
        handler = new Handler(loaderThread.getLooper());
        this.activity = activity;
    }

    public static ImgLoaderWithFcp create(Activity activity) {
        ImgLoaderWithFcp loader = new ImgLoaderWithFcp(activity);
        loader.setCache(defaultCache);
        return loader;
    }

    /**
     * Unlike create(), each call gets its own cache instance, so clearing it leaves other loaders
     * untouched.
     */
    public static ImgLoaderWithFcp createWithCache(Activity activity) {
        ImgLoaderWithFcp loader = new ImgLoaderWithFcp(activity);
        loader.setCache(new ImgCache(20, 0, true));
        return loader;
    }

    public static ImgLoaderWithFcp createWithSmallCache(Activity activity) {
        ImgLoaderWithFcp loader = new ImgLoaderWithFcp(activity);
        loader.setCache(new ImgCache(6, 0, true));
        return loader;
    }

    public void setCache(ImgCache cache) {

        this.cache = cache;
    }

    public void setConfig(ImgConfig config) {
        this.config = config;
    }

    /**
     * Gives the same disk-cache file that loadImageFromUrl uses for a key, whether or not it has
     * been downloaded yet.
     */
    public String getCachePath(String url) {
        return FcpFileData.getDiskCache().getCacheFile(url, 0).getAbsolutePath();
    }

    public boolean loadImageFromUrl(ImageView view, String urlKey, IImgloadListenerFromFcp callback, int smallIconId) {
        // The path is never empty here, so the request is a cache hit exactly when this disk-cache
        // file already exists; otherwise the key is downloaded.
        String path = FcpFileData.getDiskCache().getCacheFile(urlKey, 0).getAbsolutePath();
        return displayImage(view, path, urlKey, null, callback, smallIconId);
    }

    /**
     * 加载缩略图，根据url自动拼接缩略图后缀
     */
    public boolean loadThumbnail(ImageView view, String urlKey, IImgloadListenerFromFcp callback, int resourceId) {
        // The fallback icon is set right away and also passed on as smallIconId, so it stays while
        // the thumbnail downloads.
        view.setImageResource(resourceId);
        if(urlKey != null && urlKey.length() != 0) {
            if(!urlKey.endsWith(".jpg")) {
                urlKey = urlKey + "1.jpg";
            } else {
                // For example "pic.jpg" has its last dot at index 3, giving "pic." + "thumb." +
                // "1.jpg" = "pic.thumb.1.jpg"; a key without ".jpg" such as "abc" becomes
                // "abc1.jpg".
                urlKey = urlKey.substring(0, urlKey.lastIndexOf(".") + 1) + "thumb." + "1.jpg";
            }
        }
        return loadImageFromUrl(view, urlKey, callback, resourceId);
    }

    public boolean loadImage(ImageView view, String path, String urlKey, SessionMessage msg, IImgloadListenerFromFcp callback) {
        return displayImage(view, path, urlKey, msg, callback, 0);
    }

    /**
     * A non-zero smallIconId replaces the configured loading placeholder.
     */
    public boolean displayImage(ImageView view, String path, String urlKey, SessionMessage msg, IImgloadListenerFromFcp callback,
            int smallIconId) {
        // With neither a path nor a key there is nothing to load, so the view's old token is
        // dropped, and any callback still in flight for it can no longer change the view.
        if (StringUtils.isEmpty(path) && StringUtils.isEmpty(urlKey)) {
            pendingKeys.remove(view);

            return false;
        } else {
            // try to get the local path first
            if (StringUtils.isEmpty(path)) {
                // A message entity stored locally gives a path, which turns the request into a
                // possible cache hit instead of a download.
                String temp = MsgDataController.getInstance(activity).getMsgEntityLocalPath(urlKey);
                if (!StringUtils.isEmpty(temp))
                    path = temp;
            }

            final LoadInput input = new LoadInput(this);
            input.view = view;
            input.path = path;
            input.key = urlKey;
            input.message = msg;
            input.resId = smallIconId;

            // pending
            if (StringUtils.isEmpty(path)) {
                // With no path, a counter stands in as the token so that this request still
                // differs from the view's previous one.
                String key = pendingKeys.get(view);
                if (StringUtils.isEmpty(key)) {
                    key = "1";
                } else {
                    try {
                        // A missing entry gives "1", an entry "2" gives "3", and an entry holding
                        // a file path fails to parse and falls back to "1".
                        key = "" + (Integer.valueOf(key) + 1);
                    } catch (NumberFormatException e) {
                        key = "1";
                    }
                }

                pendingKeys.put(view, key);
                input.path = key;
            } else {
                // The path itself is the token, so an older request for another path on the same
                // view fails the token check.
                pendingKeys.put(view, input.path);
            }

            // cache or not
            if (!isCached(path)) {
                // override the small icon if needed
                showLoadingPlaceholder(input);

                // download the file
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the loader thread, away from the UI thread, because it may wait
                        // on the network.
                        downloadImage(input, callback);
                    }
                });
            } else {
                // Applies the bitmap on the calling thread, so a cache hit expects displayImage to
                // be called on the UI thread.
                loadLocalBitmap(input, true);
                if (callback != null)
                    callback.onLoadFinish();
            }
            return true;
        }
    }

    /**
     * Checks the resolved path, not input.path, which may hold a counter token.
     */
    boolean isCached(String path) {
        if (!StringUtils.isEmpty(path)) {
            return FcpUtils.isCacheFileExist(path);
        }
        return false;
    }

    /**
     * Does nothing unless a config with a loadingResId is set; a non-zero input.resId then wins
     * over it.
     */
    void showLoadingPlaceholder(final LoadInput input) {
        // show a loading icon
        if (config != null && config.loadingResId != -1) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String key = pendingKeys.get(input.view);
                    // Skipped when the view has since been given another request, so an old
                    // request cannot overwrite a newer image.
                    if (key != null && key.equals(input.path)) {
                        if (input.resId != 0)
                            input.view.setImageResource(input.resId);
                        else
                            input.view.setImageResource(config.loadingResId);
                    }
                }
            });
        }
    }

    void showFailurePlaceholder(final LoadInput input) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String key = pendingKeys.get(input.view);
                if (key != null && key.equals(input.path)) {
                    // The token is removed even when no failure resource is configured, so later
                    // callbacks for this request cannot change the view.
                    pendingKeys.remove(input.view);
                    if (config != null && config.failureResId != -1) {
                        input.view.setImageResource(config.failureResId);
                    }
                }
            }
        });
    }

    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Reads the bitmap cache first and decodes the file only on a miss, adding the result to the
     * cache.
     */
    void loadLocalBitmap(LoadInput input, boolean inRunningThread) {
        // in proper thread only
        String path = input.path;
        File file = new File(path);
        ImgCache cache = this.cache;
        // A missing file does nothing at all; the view keeps whatever it shows.
        if (file.exists()) {
            file.length();
            Bitmap bitmap = cache.getBitmapFromCache(path);
            if (bitmap == null) {
                bitmap = PhotoUtils.loadBitmap(path);
                if (bitmap == null) {
                    // show loading icon
                    showLoadingPlaceholder(input);
                    // A file that fails to decode is deleted, so the next request for it will not
                    // count as cached and downloads it again.
                    file.delete();
                    return;
                }
                cache.addBitmap2Cache(path, bitmap);
            }

            final Bitmap finalBitmap = bitmap;
            // True means the caller is already on the UI thread; false, used after a download on
            // the loader thread, hands the view update to the UI thread.
            if (inRunningThread) {
                applyBitmap(input, finalBitmap);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyBitmap(input, finalBitmap);
                    }
                });
            }

        }
    }

    /**
     * Clears the token once the bitmap is set, so a late callback for the same token finds no
     * entry and does nothing.
     */
    void applyBitmap(LoadInput input, Bitmap bitmap) {
        // UI thread only
        String key = pendingKeys.get(input.view);
        if (key != null) {
            ImageView view = input.view;
            if (key.equals(input.path)) {
                pendingKeys.remove(input.view);
                view.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Both branches install the same listener logic and differ only in which MsgDataController
     * method starts the transfer.
     */
    void downloadImage(final LoadInput input, final IImgloadListenerFromFcp callback) {
        boolean forceDownload = false;
        if (config != null) {
            forceDownload = config.forceDownload;
        }
        if (avatarMode) {
            MsgDataController.getInstance(activity).downloadFile(input.message, input.key, new ITaskListener() {
                @Override
                public void onTaskStart(Object token) {
                    // This callback notifies onLoadFinish and then resolves a local file: a null
                    // token keeps input.path, otherwise the disk-cache file for the key is used.
                    if (callback != null)
                        callback.onLoadFinish();

                    // find out the related local path if downloaded successful
                    String localPath = (SessionMessage) token == null ? input.path : FcpFileData.getDiskCache()
                            .getCacheFile(input.key, 0).getAbsolutePath();
                    // load the local bitmap to render
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // modify the input
                            LoadInput tempInput = new LoadInput(ImgLoaderWithFcp.this);
                            // A fresh LoadInput carries the resolved file, while input keeps the
                            // token that was registered in displayImage.
                            tempInput.view = input.view;
                            tempInput.path = localPath;
                            tempInput.key = input.key;

                            // The check and the put must not be interleaved with other pendingKeys
                            // calls, or a newer request's token could be overwritten.
                            synchronized (pendingKeys) {
                                // check if pending
                                if (!input.path.equals(pendingKeys.get(input.view)))
                                    return;

                                // The view's token is switched to the file path, so the check in
                                // applyBitmap passes for tempInput.
                                pendingKeys.put(input.view, localPath);
                            }
                            // The decode stays on the loader thread; only setting the bitmap is
                            // moved to the UI thread.
                            loadLocalBitmap(tempInput, false);
                        }
                    });
                }

                @Override
                public void onTaskComplete(Object token) {
                    // show failure resource
                    showFailurePlaceholder(input);
                    // This failure path shows the failure placeholder and then calls onLoadStart.
                    if (callback != null)
                        callback.onLoadStart();
                }

                @Override
                public void onTaskProgress(Object token, int curr, int total) {
                    if (callback != null) {
                        // Passes the transfer counts straight through, with null for the first
                        // argument.
                        callback.onLoadProgress(null, curr, total);
                    }
                }
            }, forceDownload);
        } else {
            // Same flow as the avatarMode branch, but downloadFileToPath also receives a fixed tag
            // string.
            MsgDataController.getInstance(activity).downloadFileToPath(input.message, input.key, "BAXABaichuan.Messenger.DownloadAvatar",
                    new ITaskListener() {
                        @Override
                        public void onTaskStart(Object token) {
                            if (callback != null) {
                                callback.onLoadFinish();
                            }

                            // find out the related local path if downloaded
                            // successful
                            String localPath = (SessionMessage) token == null ? input.path : FcpFileData.getDiskCache()
                                    .getCacheFile(input.key, 0).getAbsolutePath();
                            // load the local bitmap to render
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // modify the input
                                    LoadInput tempInput = new LoadInput(ImgLoaderWithFcp.this);
                                    tempInput.view = input.view;
                                    tempInput.path = localPath;
                                    tempInput.key = input.key;

                                    synchronized (pendingKeys) {
                                        // check if pending
                                        if (!input.path.equals(pendingKeys.get(input.view)))
                                            return;

                                        pendingKeys.put(input.view, localPath);
                                    }
                                    loadLocalBitmap(tempInput, false);
                                }
                            });
                        }

                        @Override
                        public void onTaskComplete(Object token) {
                            // show failure resource
                            showFailurePlaceholder(input);
                            if (callback != null)
                                callback.onLoadStart();
                        }

                        @Override
                        public void onTaskProgress(Object token, int curr, int total) {
                            if (callback != null) {
                                callback.onLoadProgress(null, curr, total);
                            }
                        }
                    }, forceDownload);
        }
    }

    public void setAvatarMode(boolean avatarMode) {
        this.avatarMode = avatarMode;
    }

    /**
     * Holds the data for one request; path doubles as the pending token that is compared against
     * pendingKeys.
     */
    static class LoadInput {
        final ImgLoaderWithFcp loader;
        ImageView view;
        String path;
        String key;
        SessionMessage message;
        /**
         * The icon id to show while loading; 0 means the config's loadingResId is used instead.
         */
        int resId;

        LoadInput(ImgLoaderWithFcp loader) {
            this.loader = loader;
        }
    }
}
