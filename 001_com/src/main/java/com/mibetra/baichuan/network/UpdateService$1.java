package com.mibetra.baichuan.network;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.NotificationUtils;

class UpdateService$1 extends Handler {
    final UpdateService service;

    UpdateService$1(UpdateService updateservice) {
        super();
        this.service = updateservice;
    }

    public void handleMessage(Message message) {
        switch (message.what) {

        case UpdateService.DOWN_OK:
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
            this.service.stopService(this.service.updateIntent);
            break;

        }
    }
}
