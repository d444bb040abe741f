/*
 * Sends one draft. run uploads the draft's attachments through XFileUploadService and passes the
 * uploaded attachment list to the ISendCallback; in SenderManager that callback sends the reply
 * and reports back through onSendSuccess or onSendFailure. Both outcomes remove the draft ID from
 * SenderManager's pending set, recount the pending-draft reminder, show a status-bar notification
 * and post progress and result events on the default EventBus. The fields are public and set from
 * outside after construction, so sendCallback has to be in place before the task runs.
 */
package com.mibetra.baichuan.draft;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mibetra.baichuan.App;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.qixin.beans.ParamValue3;
import com.mibetra.baichuan.utils.NotificationUtils;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SendTask implements Runnable {
	
	/**
	 * Passed as-is to uploadAsync in run.
	 */
	public LinkedList<Attach> attachFiles = null;
	public Draft draft = null;
	/**
	 * Only the upload-failure path in run calls this callback, after onSendFailure; nothing here
	 * calls it on success, and it may stay null.
	 */
	public WebApiExecutionCallback executionCallback = null;
	/**
	 * The upload-success callback calls this without a null check, so it must be assigned before
	 * run executes; SenderManager.sendReply sets it before submitting.
	 */
	public ISendCallback sendCallback = null;

	public interface ISendCallback {
		void onUploaded(SendTask sendTask, List<ParamValue3<Integer, String, Integer, String >> attachArray);
		
	}
	public SendTask(Draft draft,LinkedList<Attach> attachFiles) {
	    this.attachFiles = attachFiles;
	    this.draft = draft;
	}

	public int getDraftID() {
		return draft.draftID;
	}
	@Override
	public void run() {
		// With no draft, nothing is uploaded and no notification is shown.
		if (draft == null) {
			return;
		}
		// Only drafts marked isInsert get the sending notification; onSendSuccess shows its
		// notification for every draft.
		if (draft.isInsert) {
			showSendNotification(R.drawable.send, "发送中...");
		}
		
		// The upload result is not returned here; it arrives through one of the two callbacks
		// below.
		XFileUploadService fileService = new XFileUploadService(draft);
		fileService.uploadAsync(attachFiles, new FileUploadService.FileUploadCallback<List<ParamValue3<Integer, String, Integer, String >>>(){

			@Override
			public void onSuccess(Date serviceDate, List<ParamValue3<Integer, String, Integer, String>> attachArray) {
				sendCallback.onUploaded(SendTask.this, attachArray);
			}

			@Override
			public void onFailure(WebApiFailureType webApiFailureType, int getExceptionType, String message) {
				// The failure is recorded on the draft and shown first, then forwarded to
				// executionCallback if one was set.
				onSendFailure(webApiFailureType, getExceptionType, message);
				if (executionCallback != null) {
					executionCallback.onFailure(webApiFailureType, getExceptionType, message);
				}
			}
		});
	}

	
	/**
	 * The ID leaves the pending set first, so the same draft can be submitted again. The draft is
	 * then marked state 2 and deleted from storage, and the reminder is recounted without it. Last
	 * come the success notification, a 10-of-10 progress event and a result event carrying extra
	 * and vo.
	 */
	public void onSendSuccess(Date serviceDate, Object extra, ReplyVO vo) {
		SenderManager.getInstance().removePendingTask(getDraftID());
		draft.state = 2;
		draft.deleteSelf();
		draft.serviceDate = serviceDate;
		updateReminder();
		showSendNotification(R.drawable.send_ok, "发送成功");

        postCompleteProgress();
        postSuccessNotify(extra, vo);
	}

    /**
     * extra is the server result from onSendSuccess, so subscribers get both that result and the
     * reply.
     */
    private static void postSuccessNotify(Object extra, ReplyVO vo) {
        Notify notify = new Notify(3, vo);
        notify.extra = extra;

        EventBus.getDefault().post(notify);
    }

    /**
     * Resets the shared Progress to 0 of 0 and posts it, then posts the draft itself under code 3,
     * the same code postSuccessNotify uses for the reply.
     */
    private void postSendingProgress() {
        Progress progress = Progress.getInstance();
        progress.total = 0;
        progress.current = 0;
        EventBus.getDefault().post(new Notify(4, progress));
        EventBus.getDefault().post(new Notify(3, draft));
    }

    /**
     * Progress is one shared instance; total and current are both set to 10, and extra is cleared
     * explicitly on the posted event.
     */
    private static void postCompleteProgress() {
        Progress progress = Progress.getInstance();
        progress.total = 10;
        progress.current = 10;
        Notify progressNotify = new Notify(4, progress);
        progressNotify.extra = null;

        EventBus.getDefault().post(progressNotify);
    }

    /**
     * Picks the error text by case. A non-null type other than Success gives the type's
     * description, a full-width colon and the message. A null type with getExceptionType 0 gives
     * the fixed network message. A null type with any other code gives a prefix plus the message.
     * Only isInsert drafts have the error saved through updateDraft(1); other drafts just get
     * state 1 in memory.
     */
    public void onSendFailure(WebApiFailureType webApiFailureType, int getExceptionType, String message) {
		SenderManager.getInstance().removePendingTask(getDraftID());
		if (draft.isInsert) {
			// A transport failure comes with no failure type, as a network one.
			if (webApiFailureType != null && webApiFailureType != WebApiFailureType.Success) {
				draft.error = webApiFailureType.description() + "：" +  message;
			}
			else {
				if (getExceptionType == 0) {
				draft.error = "发送失败：您当前的网络不佳或不可用";
				}
				else {			
				draft.error = "发送失败：" +  message;
				}
			}
			draft.updateDraft(1);
		}
		else {
			draft.state = 1;
		}
		updateReminder();
		showSendNotification(R.drawable.send_fail,"发送失败");

        postSendingProgress();
	}

	/**
	 * Builds a notification with the custom notification_view layout showing iconId and title,
	 * marked ongoing. Its PendingIntent wraps an empty Intent with FLAG_UPDATE_CURRENT. It is
	 * posted through NotificationUtils under one fixed ID, so every call targets the same
	 * notification slot.
	 */
	public static void showSendNotification(int iconId, String title) {
		Context context = App.getInstance();
		int NOTIFY_ID = 888;
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(iconId, title, System.currentTimeMillis());
		int contentCode = 2131230742;
		Intent appIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, contentCode, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
        int iconResource = R.id.notify_icon;
        contentView.setImageViewResource(iconResource, iconId);
        int titleRes = R.id.notify_title;
        contentView.setTextViewText(titleRes, title);
        notification.contentView = contentView;
        notification.contentIntent = pendingIntent;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        NotificationUtils.notifySafely(notificationManager, NOTIFY_ID, notification);
        notificationManager.cancel(NOTIFY_ID);
	}
	/**
	 * Sets reminder 3 to the number of drafts getPendingDrafts returns. Any exception is printed,
	 * and the count stays as it was.
	 */
	public static void updateReminder() {
		try {
			int count = DaoFactory.getInstance().getDraftDao().getPendingDrafts().size();
			ReminderManager.setReminderCount(3, count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
