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

/**
 * Starts file downloads and keeps one notification per running download. All state is static and
 * shared across every download.
 */
public class AttachLoad
{
    /**
     * Number of downloads in flight. A new download takes the lowest slot index into
     * notificationIds that no running download holds. The check against 5 keeps that index within 0..4.
     */
    static int activeDownloadCount = 0;

    /**
     * Maps a download key (attach id, message id or net disk file key) to its notification slot. A
     * key present here means that download has not finished. The map is created on first use.
     */
    static Map<String, Integer> downloadIndexes;

    /**
     * Notification id for single downloads from AttachLoad$AttachLoadTask. Passing it as index
     * skips the notificationIds table.
     */
    static int singleNotificationId = 9991;
    /**
     * One notification id per concurrent slot, so slot indexes 0..4 match the limit of five
     * downloads.
     */
    private static int[] notificationIds = {9992, 9993, 9994, 9995, 9996};

    /**
     * Writes the body of uri to path and returns the number of bytes written. A non-200 status or
     * any exception returns 0, so callers treat 0 as failure. fileName is not used here.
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

                // false truncates an existing file instead of appending to it.
                out = new FileOutputStream(path, false);

                byte[] buf = new byte[1024];
                int rBytes;
                // Copies in 1 KB chunks. For example, a 2500-byte body arrives in reads of 1024,
                // 1024 and 452, and size ends at 2500.
                while ((rBytes = in.read(buf)) != -1) {
                    out.write(buf, 0, rBytes);
                    size += rBytes;
                }
                out.close();
                in.close();
            } else {
                request.abort();
            }
        } catch (Exception e) {
            // A broken download must not be reported as a finished one
            size = 0;
        } finally {
            // The streams can still be open when an exception stops the copy. Close errors are
            // ignored so that size is still returned.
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

    public static HttpContext createHttpContext() {
        return new BasicHttpContext();
    }

    public static String getDownloadDir() {
        return IOUtils.getInstance().getDownloadDir().getPath();
    }

    /**
     * Shared by all slots. showStartNotification must run first, because the progress and result
     * methods reuse notification and notificationManager without creating them.
     */
    private static NotificationManager notificationManager;
    private static Notification notification;
    private static RemoteViews remoteViews;

    /**
     * Creates the shared notification and posts it under the slot's id. index is either
     * singleNotificationId or a slot from 0 to 4.
     */
    public static void showStartNotification(int index) {
        Context context = App.getInstance();
        notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        notification = new Notification();
        notification.icon = R.drawable.icon;
        notification.tickerText = "开始下载";

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_result);
        remoteViews.setTextViewText(R.id.result, "文件下载中,请稍候...");

        notification.contentView = remoteViews;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;

        if (index == singleNotificationId) {
            NotificationUtils.notifySafely(notificationManager, singleNotificationId, notification);
        } else {
            NotificationUtils.notifySafely(notificationManager, notificationIds[index], notification);
        }
    }

    /**
     * The percentage uses integer division: progress 300 of max 1200 shows 25. max must not be 0.
     */
    private static void updateProgressNotification(int progress, int max, int index) {
        Context context = App.getInstance();
        notification.icon = R.drawable.icon;
        notification.tickerText = "正在下载";

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.download_result);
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
     * A null downloadPath posts the failure text with an empty intent. Otherwise, tapping the
     * notification opens UserDownFileActivity.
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
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        // All intents that match under request code 0 share one PendingIntent. FLAG_UPDATE_CURRENT
        // replaces its extras with those of the latest call.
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
        // A key still in downloadIndexes is already downloading, so a second request for it is
        // refused.
        if (downloadIndexes != null && downloadIndexes.containsKey(attachId)) {
            ToastUtils.show("文件正在下载，请耐心等待。");
            return;
        }
        // At most five downloads at once, one per entry in notificationIds.
        if (activeDownloadCount >= 5) {
            ToastUtils.show("只能同时下载五个文件，请稍后下载");
            return;
        }
        if (downloadIndexes == null) {
            downloadIndexes = new HashMap<String, Integer>();
        }
        // The slot is the lowest one not held by a running download, so the first download gets index 0.
        downloadIndexes.put(attachId, nextFreeSlot());
        showStartNotification(downloadIndexes.get(attachId));
        activeDownloadCount++;

        // The listener releases the key and decrements the count when the download ends.
        MsgDataController.getInstance(context).downloadBySourceType(attachId, ServerProtobuf.DownloadFileSourceType.Qixin, new AttachLoad$1(attachId, destPath));
    }

    /**
     * 消息中心文件下载
     */
    public static void downloadMsgAttach(final Context context, final String msgId, final String destPath) {

        // Same guard, limit and slot assignment as downloadQixinAttach, keyed by message id.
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
        MsgDataController.getInstance(context).downloadNotice(msgId, new AttachLoad$2(msgId, destPath));

    }

    // 网盘下载
    public static void downloadNetDisk(String fileKey, String destPath) {
        // The key and slot are registered only in AttachLoad$4.onSuccess, after the server answers
        // the token request.
        if (downloadIndexes != null && downloadIndexes.containsKey(fileKey)) {
            ToastUtils.show("文件正在下载，请耐心等待。");
            return;
        }
        if (activeDownloadCount >= 5) {
            ToastUtils.show("只能同时下载五个文件，请稍后下载");
            return;
        }
        NetDiskService.downloadFile(fileKey, new AttachLoad$4(fileKey, destPath));
    }

    static int nextFreeSlot() {
        for (int i = 0; i < notificationIds.length; i++) {
            if (!downloadIndexes.containsValue(i)) {
                return i;
            }
        }
        return activeDownloadCount;
    }

    public static void cancelNotification(int index) {
        // Gets the manager here in case no notification has been shown yet in this process.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (index == singleNotificationId) {
            notificationManager.cancel(singleNotificationId);
        } else {
            notificationManager.cancel(notificationIds[index]);
        }
    }
}
