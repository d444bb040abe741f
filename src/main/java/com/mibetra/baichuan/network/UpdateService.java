/*
 * Downloads an APK update in the background while showing its progress in a notification, then
 * offers the file for installation. onStartCommand takes the name and URL from the intent and
 * picks a file on external storage or in the data directory. Unless a download is already flagged
 * as running, it posts the notification and starts a worker thread. The worker runs
 * downloadUpdateFile, which streams to the file and refreshes the progress bar, then reports the
 * outcome to a Handler created on the starting thread, and that handler swaps in a completed or
 * failed notification. The isLoad flag and the static DOWNLOAD_STATE track the download across
 * these steps.
 */
package com.mibetra.baichuan.network;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.HomeActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.FileOperationUtils;
import com.mibetra.baichuan.utils.NotificationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class UpdateService extends Service {
    // 通知栏跳转Intent
    Intent updateIntent;
    /**
     * Replaced on success by one that opens the downloaded APK.
     */
    PendingIntent pendingIntent;

    private final String CNAME = "百川";

    // 通知ID
    int notification_id = 9999;

    NotificationManager notificationManager;
    Notification notification;
    /**
     * Updated by the worker thread during the download and replaced by the handler with the
     * completed layout.
     */
    RemoteViews contentView;

    String app_name;
    String down_url;

    /**
     * Set on every start command, before the busy check; the worker and the handler read it after
     * the download.
     */
    File appFile;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    /**
     * Set before the worker starts and cleared by the handler on success or error, so further
     * start commands during a download do not start a second thread.
     */
    private boolean isLoad = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            app_name = intent.getStringExtra("app_name");
            down_url = intent.getStringExtra("down_url");
            if (app_name == null || down_url == null) {
                // A start intent without both extras returns 0 and starts nothing.
                return 0;
            }

            if (FileOperationUtils.isSdCardMounted()) {
                appFile = new File(FileOperationUtils.getStoragePath() + "/" + app_name + ".apk");
            } else {
                appFile = new File(FileOperationUtils.getDataPath() + "/" + app_name + ".apk");
            }

            Log.i("bclog", "---- isload-- " + isLoad());
            if (!isLoad()) {
                createNotification();
                createThread();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开启下载线程
     */
    public void createThread() {
        // The flag is set on the calling thread before the worker exists, so a second start
        // command arriving right after this already sees the download as running.
        setLoad(true);

        // The handler binds to the current thread's looper, so handleMessage runs on the main
        // thread that called onStartCommand, not on the worker.
        final Handler handler = new DownloadHandler(this);
        // A single Message instance is handed to the worker, which fills in what and sends it.
        final Message message = new Message();
        Thread thread = new Thread(new DownloadRunnable(this, message, handler));
        thread.start();
    }

    /**
     * 创建通知
     */
    public void createNotification() {
        notificationManager = (NotificationManager) this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // 定义Notification的各种属性
        notification = new Notification();
        notification.icon = R.drawable.bc_logo;
        notification.tickerText = "开始下载";
        contentView = new RemoteViews(getPackageName(), R.layout.download_notification_item);
        contentView.setTextViewText(R.id.download_title, "正在下载");
        // The bar runs from 0 to a maximum of 100, matching the percent steps in
        // downloadUpdateFile.
        contentView.setProgressBar(R.id.progress_bar, 100, 0, false);
        notification.contentView = contentView;
        updateIntent = updateIntent();
        // Tapping the progress notification opens the home activity.
        pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        notification.contentIntent = pendingIntent;
        NotificationUtils.notifySafely(notificationManager, notification_id, notification);
    }

    /**
     * 下载更新文件，返回下载的字节数，不完整时返回0
     */
    public long downloadUpdateFile(String downLoadUrl, String saveFilePath) throws Exception {
        // The connect and read timeouts are both 30 seconds, given in milliseconds.
        int TIMEOUT_CONNECTION = 30000;

        int TIMEOUT_SOCKET = 30000;

        HttpURLConnection con = null;

        int responseCode = -1;

        int progress = 0;

        InputStream is = null;
        FileOutputStream fos = null;

        java.net.URL url = new java.net.URL(downLoadUrl);

        // Opened outside the try, so if openConnection throws there is nothing to close.
        con = (HttpURLConnection) url.openConnection();

        try {

        con.setConnectTimeout(TIMEOUT_CONNECTION);

        con.setReadTimeout(TIMEOUT_SOCKET);

        // The length is -1 when the server sends none; the progress and completeness checks below
        // both allow for that.
        int fileSize = con.getContentLength();

        responseCode = con.getResponseCode();

        // Only 404 is rejected here; other error statuses reach getInputStream, which throws for
        // codes of 400 and above.
        if (responseCode == HttpURLConnection.HTTP_NOT_FOUND)

            throw new Exception("fail!");

        is = con.getInputStream();

        // false makes the stream overwrite any earlier file instead of appending to it.
        fos = new FileOutputStream(saveFilePath, false);

        byte[] buffer = new byte[1024];

        int readsize = 0;

        int readSum = 0;

        while ((readsize = is.read(buffer)) != -1) {

            fos.write(buffer, 0, readsize);

            readSum += readsize;

            // Progress climbs in 5 percent steps, at most one per read. The first read always
            // shows 5%, and after that a step is taken while the real percent minus 5 is at least
            // the shown value. Example: for 10000 bytes, after 2048 read the real value is 20, and
            // 20 − 5 ≥ 5, so 10% is shown. With an unknown length it stays at 5%. The long
            // multiply avoids int overflow, and fileSize > 0 avoids a division by zero.
            if (progress == 0 || (fileSize > 0 && (readSum * 100L / fileSize - 5) >= progress)) {
                progress += 5;
                contentView.setTextViewText(R.id.download_title, CNAME + "升级包下载中...    " + progress + "%");
                contentView.setProgressBar(R.id.progress_bar, 100, progress, false);
                NotificationUtils.notifySafely(notificationManager, notification_id, notification);
            }
        }
        // With a known length, any mismatch returns 0, which the worker treats as failure; with an
        // unknown length the byte count is returned, so an empty body also gives 0.
        if (fileSize >= 0 && readSum != fileSize) {
            return 0;
        }
        return readSum;
        } finally {
            if (con != null) {
                con.disconnect();
            }
            // The nested finally closes the file stream even if closing the input stream throws.
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
    }

    private Intent updateIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(App.getInstance(), HomeActivity.class);
        // NEW_TASK is needed because the activity is started from outside an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    public static void setupApk(Context context, File file) {
        // Does nothing when the file is missing; otherwise asks the system to open it with the APK
        // MIME type from a new task, since the context may be a service.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    public static final int DOWN_OK = 1;
    public static final int DOWN_ERROR = 0;
    public static final int DOWN_LOAD_ING = 2;
    public static final int DOWN_NONE = -1;

    /**
     * Static, so every instance shares it; it starts at DOWN_NONE and is written from the download
     * thread.
     */
    public static int DOWNLOAD_STATE = DOWN_NONE;


    static class DownloadHandler extends Handler {
        final UpdateService service;

        DownloadHandler(UpdateService updateservice) {
            super();
            this.service = updateservice;
        }

        /**
         * Turns the worker's result code into the final notification, on the thread that created
         * the handler.
         */
        public void handleMessage(Message message) {
            switch (message.what) {

            case UpdateService.DOWN_OK:
                // Clearing the flag here lets a later start command begin a new download.
                this.service.setLoad(false);
                Uri uri = Uri.fromFile(this.service.appFile);
                Intent launcherIntent = new Intent(Intent.ACTION_VIEW);
                launcherIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                this.service.notification.icon = R.drawable.bc_logo;
                this.service.notification.tickerText = "下载完成";
                this.service.contentView = new RemoteViews(this.service.getPackageName(), R.layout.download_notification_completed);
                this.service.contentView.setTextViewText(R.id.app_name_text, (new StringBuilder("百川")).append(this.service.app_name).append(
                        ".apk").toString());
                this.service.contentView.setTextViewText(R.id.progress_text, "下载成功，点击安装！");
                this.service.notification.contentView = this.service.contentView;
                // Tapping the completed notification now views the downloaded APK instead of
                // opening the home activity.
                this.service.pendingIntent = PendingIntent
                        .getActivity(this.service, 0, launcherIntent, 0);
                this.service.notification.contentIntent = this.service.pendingIntent;
                NotificationUtils.notifySafely(this.service.notificationManager, this.service.notification_id, this.service.notification);
                this.service.stopService(this.service.updateIntent);
                return;

            case UpdateService.DOWN_ERROR:
                this.service.setLoad(false);
                this.service.contentView = new RemoteViews(this.service.getPackageName(), R.layout.download_notification_completed);
                this.service.contentView.setTextViewText(R.id.app_name_text, (new StringBuilder("百川")).append(this.service.app_name).append(
                        ".apk").toString());
                this.service.contentView.setTextViewText(R.id.progress_text, "下载失败！");
                this.service.notification.contentView = this.service.contentView;
                this.service.notificationManager.notify(this.service.notification_id, this.service.notification);
                this.service.stopService(this.service.updateIntent);
                break;

            default:
                // The worker only sends DOWN_OK or DOWN_ERROR, so this branch just stops.
                this.service.stopService(this.service.updateIntent);
                break;

            }
        }
    }

    static class DownloadRunnable implements Runnable {

        final UpdateService service;
        final Message message;
        final Handler handler;

        DownloadRunnable(UpdateService updateservice, Message msg, Handler handler) {
            service = updateservice;
            message = msg;
            this.handler = handler;
        }

        public void run() {
            try {
                // Marked before the download starts and overwritten with the outcome afterwards.
                service.DOWNLOAD_STATE = service.DOWN_LOAD_ING;
                long returnsize = service.downloadUpdateFile(service.down_url, service.appFile.toString());
                // A byte count of zero from downloadUpdateFile counts as failure, as does any
                // exception.
                if (returnsize > 0) {
                    message.what = service.DOWN_OK;

                    handler.sendMessage(message);
                    service.DOWNLOAD_STATE = service.DOWN_OK;
                    // Installation is also requested directly from the worker, in addition to the
                    // tap target the handler sets.
                    service.setupApk(service, service.appFile);
                } else {
                    message.what = service.DOWN_ERROR;

                    handler.sendMessage(message);
                    service.DOWNLOAD_STATE = service.DOWN_ERROR;
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = service.DOWN_ERROR;
                service.DOWNLOAD_STATE = service.DOWN_ERROR;
                handler.sendMessage(message);
            }
        }
    }
}
