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
    PendingIntent pendingIntent;

    private final String CNAME = "百川";

    // 通知ID
    int notification_id = 9999;

    NotificationManager notificationManager;
    Notification notification;
    RemoteViews contentView;

    String app_name;
    String down_url;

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

    private boolean isLoad = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            app_name = intent.getStringExtra("app_name");
            down_url = intent.getStringExtra("down_url");
            if (app_name == null || down_url == null) {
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
        setLoad(true);

        final Handler handler = new UpdateService$1(this);
        final Message message = new Message();
        Thread thread = new Thread(new UpdateService$2(this, message, handler));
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
        contentView.setProgressBar(R.id.progress_bar, 100, 0, false);
        notification.contentView = contentView;
        updateIntent = updateIntent();
        pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        notification.contentIntent = pendingIntent;
        NotificationUtils.notifySafely(notificationManager, notification_id, notification);
    }

    /**
     * 下载更新文件，返回下载的字节数，不完整时返回0
     */
    public long downloadUpdateFile(String downLoadUrl, String saveFilePath) throws Exception {
        int TIMEOUT_CONNECTION = 30000;

        int TIMEOUT_SOCKET = 30000;

        HttpURLConnection con = null;

        int responseCode = -1;

        int progress = 0;

        InputStream is = null;
        FileOutputStream fos = null;

        java.net.URL url = new java.net.URL(downLoadUrl);

        con = (HttpURLConnection) url.openConnection();

        try {

        con.setConnectTimeout(TIMEOUT_CONNECTION);

        con.setReadTimeout(TIMEOUT_SOCKET);

        int fileSize = con.getContentLength();

        responseCode = con.getResponseCode();

        if (responseCode == HttpURLConnection.HTTP_NOT_FOUND)

            throw new Exception("fail!");

        is = con.getInputStream();

        fos = new FileOutputStream(saveFilePath, false);

        byte[] buffer = new byte[1024];

        int readsize = 0;

        int readSum = 0;

        while ((readsize = is.read(buffer)) != -1) {

            fos.write(buffer, 0, readsize);

            readSum += readsize;

            if (progress == 0 || (fileSize > 0 && (readSum * 100L / fileSize - 5) >= progress)) {
                progress += 5;
                contentView.setTextViewText(R.id.download_title, CNAME + "升级包下载中...    " + progress + "%");
                contentView.setProgressBar(R.id.progress_bar, 100, progress, false);
                NotificationUtils.notifySafely(notificationManager, notification_id, notification);
            }
        }
        if (fileSize >= 0 && readSum != fileSize) {
            return 0;
        }
        return readSum;
        } finally {
            if (con != null) {
                con.disconnect();
            }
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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    public static void setupApk(Context context, File file) {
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

    public static int DOWNLOAD_STATE = DOWN_NONE;

}
