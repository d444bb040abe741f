package com.mibetra.baichuan.network;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.mibetra.baichuan.App;

import java.net.URI;

/**
 * Downloads one URI off the main thread and reports to callback. It uses singleNotificationId, so
 * it takes no slot and does not count toward the five-download limit.
 */
public class AttachLoad$AttachLoadTask extends AsyncTask<Object, Object, Object> {
    private AttachLoadCallback callback;
    private String fileName;
    private String filePath;
    private String fileType;
    private URI uri;

    @Override
    protected Object doInBackground(Object... params) {
        return AttachLoad.downloadFile(uri, filePath, fileName);
    }

    @Override
    protected void onPostExecute(Object result) {

        // downloadFile returns 0 on any failure, so only a positive length counts as success.
        Long length = (Long) result;
        // Without a callback, neither a notification nor a media scan happens.
        if (callback != null) {
            if (length > 0) {
                callback.onLoaded(filePath, fileName);
                // fileType must be non-null here. Only "File" posts a notification.
                if (fileType.equals("File")) {
                    AttachLoad.showResultNotification(filePath, AttachLoad.singleNotificationId);
                }

                // Asks the media scanner to index the new file.
                Uri file = Uri.parse("file://" + filePath);
                App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, file));
            } else {
                callback.onLoaded(null, fileName);
                if (fileType.equals("File")) {
                    AttachLoad.showResultNotification(null, AttachLoad.singleNotificationId);
                }
            }
        }
    }
}
