/*
 * Stand-in for xUtils 2's HttpUtils (the library isn't served by any registry): the GET and the
 * file download that network/api/DocService calls, over the platform's HttpURLConnection. Requests
 * run on a background thread; callbacks come back on the main thread, as in xUtils.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Sends the request and hands the body, read as UTF-8 text, to the callback. */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestCallBack<String> callback) {
        // Nothing is returned here, so a request cannot be cancelled once started; in xUtils 2,
        // send returns an HttpHandler that can cancel it.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    fetch(method, url, body);
                    deliver(callback, new String(body.toByteArray(), "UTF-8"), null);
                } catch (Exception e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    /** GETs url into the file target (its folder is made if missing) and hands that file over. */
    public void download(final String url, final String target, final RequestCallBack<File> callback) {
        // Nothing is returned here, so a download cannot be cancelled once started; in xUtils 2,
        // download returns an HttpHandler that can cancel it.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(target);
                try {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    OutputStream out = new FileOutputStream(file);
                    try {
                        fetch(HttpRequest.HttpMethod.GET, url, out);
                    } finally {
                        out.close();
                    }
                    deliver(callback, file, null);
                } catch (Exception e) {
                    file.delete();
                    deliver(callback, null, e);
                }
            }
        });
    }

    private static void fetch(HttpRequest.HttpMethod method, String url, OutputStream out) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method.name());
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpException("HTTP " + status + " " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private <T> void deliver(final RequestCallBack<T> callback, final T result, final Exception error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(new ResponseInfo<T>(result));
                } else {
                    HttpException e = error instanceof HttpException ? (HttpException) error : new HttpException(error.toString());
                    callback.onFailure(e, e.getMessage());
                }
            }
        });
    }
}
