/*
 * Starts file downloads, allows at most five at once, and shows each one's progress and result as
 * a status bar notification. Qixin attachment, message centre and net disk downloads share two
 * pieces of static state. downloadIndexes maps a task key to a slot 0..4, and that slot's id in
 * notificationIds carries the download's notification; activeDownloadCount counts running
 * downloads. An entry point checks for a duplicate key and the limit, takes the lowest free slot,
 * posts the start notification and hands a listener to MsgDataController; the net disk path does
 * this only once its token request answers. On onTaskStart the listeners move the file to its
 * destination and post the result, and they remove the key and decrement the count; AttachLoadTask
 * instead fetches a URI through downloadFile on a background thread and reports under
 * singleNotificationId. showStartNotification sets up the shared notification and manager that the
 * update and result methods reuse, so it has to run before them.
 */
package com.mibetra.baichuan.network;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.mine.UserDownFileActivity;
import com.mibetra.baichuan.network.api.NetDiskService;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.NotificationUtils;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import android.util.Log;
import com.mibetra.baichuan.files.FileUtil;
import com.mibetra.baichuan.qixin.datacontroller.ITaskListener;
import java.io.File;
import com.mibetra.baichuan.network.beans.DownloadFileResult;
import java.util.Date;
import android.net.Uri;
import android.os.AsyncTask;

public class AttachLoad
{
    /**
     * Number of downloads in flight. A new download takes the lowest slot index into
     * notificationIds that no running download holds. The check against 5 keeps that index within 0..4.
     */
    static int activeDownloadCount = 0;

    /**
     * Maps each running download's task key (attach id, message id or net disk file key) to its
     * slot index. It stays null until the first download is registered. The listeners remove a key
     * when its download ends, which frees that slot for nextFreeSlot.
     */
    static Map<String, Integer> downloadIndexes;

    /**
     * Notification id for single downloads from AttachLoadTask. Passing it as index
     * skips the notificationIds table.
     */
    static int singleNotificationId = 9991;
    /**
     * Notification ids for slots 0..4. A slot index picks one of them, so up to five downloads
     * each keep their own notification, separate from singleNotificationId.
     */
    private static int[] notificationIds = {9992, 9993, 9994, 9995, 9996};

    /**
     * Writes the body of a GET on uri to path and returns the number of bytes written. A status
     * other than 200, or any exception during the request or the copy, gives 0, so callers read a
     * result above zero as success.
     */
    public static long downloadFile(URI uri, String path, String fileName)
    {
        URI singleUri = uri;
        InputStream in = null;
        FileOutputStream out = null;
        long size = 0;
        try {
            HttpGet request = new HttpGet(singleUri);
            HttpResponse response = WebApiUtils.getHttpClient().execute(request, createHttpContext());

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                final HttpEntity entity = response.getEntity();
                entity.getContentLength();

                in = entity.getContent();
                if (entity.getContentType() != null) {
                    entity.getContentType().getValue();
                }

                // false opens path without append, so an existing file there is truncated and
                // replaced.
                out = new FileOutputStream(path, false);

                // Copies in 1024-byte chunks and adds each read to size; a 2500-byte body is read
                // as 1024, 1024 and 452 and returns 2500.
                byte[] buf = new byte[1024];
                int rBytes;
                while ((rBytes = in.read(buf)) != -1) {
                    out.write(buf, 0, rBytes);
                    size += rBytes;
                }
                out.close();
                in.close();
            } else {
                // abort releases the connection without reading the body, and size stays 0.
                request.abort();
            }
        } catch (Exception e) {
            // A broken download must not be reported as a finished one
            size = 0;
        } finally {
            // Closes streams left open when the copy threw midway. Exceptions here are ignored so
            // they cannot replace the size being returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ee) {
            }
        }
        return size;
    }

    /**
     * A new empty context for every request, so no attributes from an earlier execution carry
     * over.
     */
    public static HttpContext createHttpContext() {
        return new BasicHttpContext();
    }

    public static String getDownloadDir() {
        return IOUtils.getInstance().getDownloadDir().getPath();
    }

    /**
     * Shared by every download. showStartNotification sets all three; the update and result
     * methods reuse notificationManager and notification and replace remoteViews.
     */
    private static NotificationManager notificationManager;
    private static Notification notification;
    private static RemoteViews remoteViews;

    /**
     * Looks up the manager and creates a fresh notification showing the in-progress view. index is
     * either a slot 0..4, mapped through notificationIds, or singleNotificationId, which is posted
     * under its own value; any other number throws on the array access.
     */
    public static void showStartNotification(int index) {
        Context context = App.getInstance();
        notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each start replaces this field, so update and result calls for any slot change the
        // notification built by the most recent start.
        notification = new Notification();
        notification.icon = R.drawable.icon;
        notification.tickerText = "开始下载";

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_result);
        remoteViews.setTextViewText(R.id.result, "文件下载中,请稍候...");

        notification.contentView = remoteViews;
        // The in-progress notification carries an empty intent; only the success result links to a
        // screen.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        if (index == singleNotificationId) {
            NotificationUtils.notifySafely(notificationManager, singleNotificationId, notification);
        } else {
            NotificationUtils.notifySafely(notificationManager, notificationIds[index], notification);
        }
    }

    /**
     * Rewrites the shared notification's text with the percentage done and reposts it under the
     * same id as the start notification, which updates that entry in place.
     */
    private static void updateProgressNotification(int progress, int max, int index) {
        Context context = App.getInstance();
        notification.icon = R.drawable.icon;
        notification.tickerText = "正在下载";

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_result);
        // Integer arithmetic with the multiply first: 300 of 1200 gives 30000 / 1200 = 25%, and 1
        // of 3 gives 33%. max must not be 0.
        remoteViews.setTextViewText(R.id.result, "文件下载中,请稍候..." + "    已下载" + (100 * progress / max) + "%");

        notification.contentView = remoteViews;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        if (index == singleNotificationId) {
            NotificationUtils.notifySafely(notificationManager, singleNotificationId, notification);
        } else {
            NotificationUtils.notifySafely(notificationManager, notificationIds[index], notification);
        }
    }

    // Lets the download listeners of this package update the progress notification
    static void updateProgress(int progress, int max, int index) {
        updateProgressNotification(progress, max, index);
    }

    /**
     * A null downloadPath shows the failure text with an empty intent. Any other value shows
     * success, and tapping then opens UserDownFileActivity. Only null versus non-null matters,
     * because the path itself is never displayed.
     */
    static void showResultNotification(String downloadPath, int index) {
        Context context = App.getInstance();
        Intent intent;
        if (downloadPath == null) {
            notification.icon = R.drawable.icon;
            notification.tickerText = "下载失败";
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_result);
            remoteViews.setTextViewText(R.id.result, "下载失败！请重新下载");
            remoteViews.setViewVisibility(R.id.icon, View.GONE);
            intent = new Intent();
        } else {
            notification.icon = R.drawable.icon;
            notification.tickerText = "下载完成";
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_result);
            remoteViews.setTextViewText(R.id.result, "下载成功！点击进入下载列表");
            remoteViews.setViewVisibility(R.id.icon, View.GONE);
            intent = new Intent(context, UserDownFileActivity.class);
            intent.putExtra("isNeedHideOpenFileDialog", true);
        }

        notification.contentView = remoteViews;
        if (Build.MODEL.equals("M045")){
            notification.flags |= 0xffffffff;
        }
        else{
            // FLAG_AUTO_CANCEL dismisses the notification when the user taps it. It is ORed into
            // the shared object and stays set until the next showStartNotification replaces that
            // object.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent keeps
        // its identity and has its extras replaced by this intent's.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        if (index == singleNotificationId) {
            NotificationUtils.notifySafely(notificationManager, singleNotificationId, notification);
        } else {
            NotificationUtils.notifySafely(notificationManager, notificationIds[index], notification);
        }
    }

    /**
     * 七信文件下载
     */
    public static void downloadQixinAttach(final Context context, final String attachId, final String destPath) {
        // A key already in downloadIndexes is still running, so a repeat request only shows a
        // toast. The limit check follows; neither rejection changes any state.
        if (downloadIndexes != null && downloadIndexes.containsKey(attachId)) {
            ToastUtils.show("文件正在下载，请耐心等待。");
            return;
        }
        if (activeDownloadCount >= 5) {
            ToastUtils.show("只能同时下载五个文件，请稍后下载");
            return;
        }
        // Created on first use; nextFreeSlot and the listeners rely on it existing once a download
        // is registered.
        if (downloadIndexes == null) {
            downloadIndexes = new HashMap<String, Integer>();
        }
        // The slot is the lowest one not held by a running download, so the first download gets index 0.
        downloadIndexes.put(attachId, nextFreeSlot());
        showStartNotification(downloadIndexes.get(attachId));
        // Incremented only after the slot is taken; QixinDownloadListener decrements it in
        // onTaskStart or onTaskComplete.
        activeDownloadCount++;

        // The listener is keyed by attachId, which is how its callbacks find the slot again.
        MsgDataController.getInstance(context).downloadBySourceType(attachId, ServerProtobuf.DownloadFileSourceType.Qixin, new QixinDownloadListener(attachId, destPath));
    }

    /**
     * 消息中心文件下载
     */
    public static void downloadMsgAttach(final Context context, final String msgId, final String destPath) {

        // Same duplicate and limit checks as downloadQixinAttach, keyed by msgId.
        if (downloadIndexes != null && downloadIndexes.containsKey(msgId)) {
            ToastUtils.show("文件正在下载，请耐心等待。");
            return;
        }
        if (activeDownloadCount >= 5) {
            ToastUtils.show("只能同时下载五个文件，请稍后下载");
            return;
        }
        if (downloadIndexes == null) {
            downloadIndexes = new HashMap<String, Integer>();
        }
        downloadIndexes.put(msgId, nextFreeSlot());
        showStartNotification(downloadIndexes.get(msgId));
        activeDownloadCount++;
        // NoticeDownloadListener releases the slot and the count when downloadNotice calls back.
        MsgDataController.getInstance(context).downloadNotice(msgId, new NoticeDownloadListener(msgId, destPath));

    }

    // 网盘下载
    public static void downloadNetDisk(String fileKey, String destPath) {
        // The key and slot are registered only in NetDiskTokenCallback.onSuccess, after the server answers
        // the token request.
        if (downloadIndexes != null && downloadIndexes.containsKey(fileKey)) {
            ToastUtils.show("文件正在下载，请耐心等待。");
            return;
        }
        if (activeDownloadCount >= 5) {
            ToastUtils.show("只能同时下载五个文件，请稍后下载");
            return;
        }
        // Only requests a token. Two calls for one fileKey made before the token arrives both
        // reach here; the first onSuccess registers the key, and the second returns while that key
        // is still registered.
        NetDiskService.downloadFile(fileKey, new NetDiskTokenCallback(fileKey, destPath));
    }

    /**
     * Scans slots 0..4 and returns the first one that no entry in downloadIndexes maps to; with
     * slots 0 and 2 held it returns 1. downloadIndexes must be non-null. The last return is
     * reached only when all five slots are held.
     */
    static int nextFreeSlot() {
        for (int i = 0; i < notificationIds.length; i++) {
            if (!downloadIndexes.containsValue(i)) {
                return i;
            }
        }
        return activeDownloadCount;
    }

    /**
     * Fetches the manager itself if no start notification has set it yet. Uses the same index rule
     * as showStartNotification.
     */
    public static void cancelNotification(int index) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (index == singleNotificationId) {
            notificationManager.cancel(singleNotificationId);
        } else {
            notificationManager.cancel(notificationIds[index]);
        }
    }

    /**
     * Handles callbacks for one Qixin download. onTaskStart takes state.toString() as the path of
     * the finished file, moves it to destPath and posts success or failure. onTaskComplete posts
     * the failure result and then cancels that notification. Both release the slot and the count.
     */
    static final class QixinDownloadListener implements ITaskListener {
        final String taskKey;
        final String destPath;

        QixinDownloadListener(String taskKey, String destPath) {
            this.taskKey = taskKey;
            this.destPath = destPath;
        }

        @Override
        public void onTaskStart(Object state) {
            File source = new File(state.toString());
            File destinationPath = new File(destPath);
            boolean moved = false;
            try {
                // A failed move is reported as a failed result. The count is still decremented below.
                FileUtil.moveFile(source, destinationPath);
                moved = true;
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            AttachLoad.showResultNotification(moved ? state.toString() : null, AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.downloadIndexes.remove(taskKey);
            Log.e("ATTACHLOADNETDISK", state.toString());
            AttachLoad.activeDownloadCount--;
        }

        @Override
        public void onTaskProgress(Object state, int currentNum, int totalNum) {
            // The key must still be registered; a progress call after it is removed would unbox a
            // null slot and throw.
            AttachLoad.updateProgress(currentNum, totalNum, AttachLoad.downloadIndexes.get(taskKey));
        }

        @Override
        public void onTaskComplete(Object meta) {
            // Posts the failure text under the slot's id and then cancels that id, all before the
            // key is removed.
            AttachLoad.showResultNotification(null, AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.downloadIndexes.remove(taskKey);
            AttachLoad.activeDownloadCount--;
        }
    }

    /**
     * Listener for message centre downloads, with the same success and failure handling as
     * QixinDownloadListener.
     */
    static final class NoticeDownloadListener implements ITaskListener {
        final String taskKey;
        final String destPath;

        NoticeDownloadListener(String taskKey, String destPath) {
            this.taskKey = taskKey;
            this.destPath = destPath;
        }

        @Override
        public void onTaskStart(Object state) {
            File source = new File(state.toString());
            File destinationpath = new File(destPath);
            // Starts as the downloaded file's path and is set to null if the move throws, which
            // showResultNotification reads as failure.
            String resultPath = state.toString();
            try {
                // A failed move is logged and reported as a failed download. The count is still
                // decremented below.
                FileUtil.moveFile(source, destinationpath);
            } catch (Exception ee) {
                ee.printStackTrace();
                resultPath = null;
            }
            // Reads the slot before the key is removed on the next line. Reversing that order makes
            // the unboxing throw.
            AttachLoad.showResultNotification(resultPath, AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.downloadIndexes.remove(taskKey);
            Log.e("ATTACHLOADNETDISK", state.toString());
            AttachLoad.activeDownloadCount--;
        }

        @Override
        public void onTaskProgress(Object state, int currentNum, int totalNum) {
            AttachLoad.updateProgress(currentNum, totalNum, AttachLoad.downloadIndexes.get(taskKey));
        }

        @Override
        public void onTaskComplete(Object meta) {
            AttachLoad.showResultNotification(null, AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.downloadIndexes.remove(taskKey);
            AttachLoad.activeDownloadCount--;
        }
    }

    /**
     * Same handling as NoticeDownloadListener. taskKey and destPath are plain fields with no constructor, so
     * they stay null until assigned.
     */
    static final class PlainFieldDownloadListener implements ITaskListener {
        /**
         * Both must be assigned before any callback arrives. Each callback looks up the slot by
         * taskKey, and onTaskStart builds a File from destPath.
         */
        String taskKey;
        String destPath;

        @Override
        public void onTaskStart(Object state) {
            // The result is posted as success before the move runs, so a move that then throws
            // still shows the success text.
            AttachLoad.showResultNotification(state.toString(), AttachLoad.downloadIndexes.get(taskKey));
            File source = new File(state.toString());
            File destinationpath = new File(destPath);
            // The key is removed before the move, so the slot is freed even if moveFile throws.
            AttachLoad.downloadIndexes.remove(taskKey);
            try {
                FileUtil.moveFile(source, destinationpath);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            Log.e("ATTACHLOADNETDISK", state.toString());
            AttachLoad.activeDownloadCount--;
        }

        @Override
        public void onTaskProgress(Object state, int currentNum, int totalNum) {
            AttachLoad.updateProgress(currentNum, totalNum, AttachLoad.downloadIndexes.get(taskKey));
        }

        @Override
        public void onTaskComplete(Object meta) {
            AttachLoad.showResultNotification(null, AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.downloadIndexes.remove(taskKey);
            AttachLoad.activeDownloadCount--;
        }
    }

    /**
     * Callback for the token request made by downloadNetDisk. fileKey also serves as taskKey, the
     * key into downloadIndexes.
     */
    static final class NetDiskTokenCallback extends WebApiExecutionCallback<DownloadFileResult> {
        final String fileKey;
        final String destPath;
        final String taskKey;

        NetDiskTokenCallback(String fileKey, String destPath) {
            this.fileKey = fileKey;
            this.destPath = destPath;
            this.taskKey = fileKey;
        }

        @Override
        public Class<DownloadFileResult> getResultClass() {

            return DownloadFileResult.class;
        }

        @Override
        public void onSuccess(Date timestamp, final DownloadFileResult result) {
            if (AttachLoad.downloadIndexes == null) {
                AttachLoad.downloadIndexes = new HashMap<String, Integer>();
            }
            // A key that is already running starts nothing and shows no toast.
            if (AttachLoad.downloadIndexes.containsKey(taskKey)) {
                return;
            }
            // The limit is checked again here: downloadNetDisk's check counts only downloads whose
            // token has already come back.
            if (AttachLoad.activeDownloadCount >= 5) {
                ToastUtils.show("只能同时下载五个文件，请稍后下载");
                return;
            }
            // Same slot rule as the other paths: the lowest slot no running download holds.
            AttachLoad.downloadIndexes.put(taskKey, AttachLoad.nextFreeSlot());
            AttachLoad.showStartNotification(AttachLoad.downloadIndexes.get(taskKey));
            AttachLoad.activeDownloadCount++;
            // Fetches the file with result.TokenID. NetDiskDownloadListener frees the slot when the transfer
            // ends.
            MsgDataController.getInstance(App.getInstance()).downloadByToken(result.TokenID, new NetDiskDownloadListener(this));
        }

        @Override
        public void onFailure(WebApiFailureType failureType, int errorCode, String errorMessage) {
            // Runs the base handling first; this callback itself only cancels a notification for a
            // key it already registered.
            super.onFailure(failureType, errorCode, errorMessage);
            // The index is only registered once the download has been started
            if (AttachLoad.downloadIndexes != null && AttachLoad.downloadIndexes.containsKey(taskKey)) {
                AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(taskKey));
            }
        }

        /**
         * Listener for net disk downloads. It reads taskKey and destPath from the NetDiskTokenCallback that
         * started it.
         */
        static class NetDiskDownloadListener implements ITaskListener {
            final NetDiskTokenCallback parent;

            NetDiskDownloadListener(NetDiskTokenCallback attachLoad$4) {
                this.parent = attachLoad$4;
            }

            @Override
            public void onTaskStart(Object state) {
                File source = new File(state.toString());
                File destinationpath = new File(parent.destPath);
                boolean moved;
                try {
                    // The count is still decremented below if the move fails.
                    FileUtil.moveFile(source, destinationpath);
                    moved = true;
                } catch (Exception ee) {
                    ee.printStackTrace();
                    moved = false;
                }
                // A failed move passes null, which posts the failure text. Either way, the key and
                // the count are released afterwards.
                AttachLoad.showResultNotification(moved ? state.toString() : null, AttachLoad.downloadIndexes.get(parent.taskKey));
                AttachLoad.downloadIndexes.remove(parent.taskKey);
                Log.e("ATTACHLOADNETDISK", state.toString());
                AttachLoad.activeDownloadCount--;
            }

            @Override
            public void onTaskProgress(Object state, int currentNum, int totalNum) {
                AttachLoad.updateProgress(currentNum, totalNum, AttachLoad.downloadIndexes.get(parent.taskKey));
            }

            @Override
            public void onTaskComplete(Object meta) {
                AttachLoad.showResultNotification(null, AttachLoad.downloadIndexes.get(parent.taskKey));
                AttachLoad.cancelNotification(AttachLoad.downloadIndexes.get(parent.taskKey));
                AttachLoad.downloadIndexes.remove(parent.taskKey);
                AttachLoad.activeDownloadCount--;
            }
        }
    }

    /**
     * Downloads one URI off the main thread and reports the result in onPostExecute. It uses
     * singleNotificationId instead of a slot, so it is neither counted toward the limit of five
     * nor tracked in downloadIndexes.
     */
    public static class AttachLoadTask extends AsyncTask<Object, Object, Object> {
        private AttachLoadCallback callback;
        private String fileName;
        private String filePath;
        private String fileType;
        private URI uri;

        public AttachLoadTask(URI uri, String filePath, String fileName, String fileType, AttachLoadCallback callback) {
            this.uri = uri;
            this.filePath = filePath;
            this.fileName = fileName;
            this.fileType = fileType;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The long byte count is boxed to a Long, which onPostExecute casts back.
            return AttachLoad.downloadFile(uri, filePath, fileName);
        }

        @Override
        protected void onPostExecute(Object result) {

            Long length = (Long) result;
            // Without a callback nothing is reported: no notification and no media scan.
            if (callback != null) {
                // Any byte count above zero is success. downloadFile returns 0 on errors and
                // non-200 replies, so an empty 200 body is reported as a failure too.
                if (length > 0) {
                    callback.onLoaded(filePath, fileName);
                    // Only the type "File" gets a result notification; fileType must not be null
                    // here.
                    if (fileType.equals("File")) {
                        AttachLoad.showResultNotification(filePath, AttachLoad.singleNotificationId);
                    }

                    Uri file = Uri.parse("file://" + filePath);
                    App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, file));
                } else {
                    // A failed download passes null as the path to the callback.
                    callback.onLoaded(null, fileName);
                    if (fileType.equals("File")) {
                        AttachLoad.showResultNotification(null, AttachLoad.singleNotificationId);
                    }
                }
            }
        }
    }
}
