/*
 * Handles a task that failed, carrying an error string. Without header 202 it does nothing at all.
 * For download and single-session tasks it clears bookkeeping, and reports a failed thumbnail
 * download for the message. For send and repeat tasks it advances image and document sends, drops
 * the sendingTasks entry, and unless the failure code is 128, stores status 2 and notifies
 * listeners. The listener then gets the error string or the failure code, and the task is closed.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskBase;

class MsgDataController$20
	implements Runnable
{

	final MsgDataController controller;
	final FcpTaskBase task;
	final String value;

	MsgDataController$20(MsgDataController controller, FcpTaskBase fcptaskbase, String s)
	{
		this.controller = controller;
		this.task = fcptaskbase;
		this.value = s;
	}

	@Override
	public void run()
	{
		// Header 202 carries the name of the remote method the task called
		if (task.getReqHeader((short)202) == null)
			return;
		// A null body skips all bookkeeping below, and only the listener report and close run.
		Object reqParamBody = task.getReqParamBody();
		if (reqParamBody != null)
		{
			// RepeatMessage is grouped with the Send-prefixed methods here, so it also clears its
			// sendingTasks entry by local id.
			if (task.getReqHeader((short)202).getStringValue().indexOf("BAXABaichuan.Messenger.Send") != 0 && !task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.RepeatMessage"))
			{
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadQixin") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadNotice") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadAvatar"))
				{
					synchronized (controller.downloadLock)
					{
						controller.downloadingTasks.remove(task.getParams().get("filename"));
					}
					try
					{
						SessionMessage sessionmessage = (SessionMessage)reqParamBody;
						// The message is set to status 4 and reported failed only when the failed
						// file is its image thumbnail, meaning the thumbnail path equals the
						// "filename" param.
						if (sessionmessage != null && sessionmessage.getImgMsgData() != null && sessionmessage.getImgMsgData().getThumbnail() != null && sessionmessage.getImgMsgData().getThumbnail().equals(task.getParams().get("filename")))
						{
							sessionmessage.setMsgSendingStatus(4);
							if (controller.dataListener != null)
								controller.dataListener.onMsgFailed(sessionmessage);
						}
					}
					catch (ClassCastException ex)
					{ }
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.FindOrCreateSingleSession"))
				{
					controller.singleSessionTasks.remove(task.getParams().get("tempsessionid"));
				}
			} else
			{
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendImageMessage") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendDocumentMessage"))
					controller.sendNextQueuedTask();
				try
				{
					// A body that is not a SessionMessage throws ClassCastException here, and the
					// empty catch skips the rest of this branch.
					SessionMessage sessionmessage = (SessionMessage)reqParamBody;
					synchronized (controller.sendLock)
					{
						controller.sendingTasks.remove(Integer.valueOf(sessionmessage.getLocalMsgid()));
					}
					// A failure code of 128 leaves the stored status as it is. Any other code
					// marks the message status 2 and writes it through a temp record carrying only
					// the id and status. It then updates the session's last message.
					if (sessionmessage != null && task.getFailureCode() != 128L)
					{
						sessionmessage.setMsgSendingStatus(2);
						SessionMessageTemp sessionmessagetemp = new SessionMessageTemp();
						sessionmessagetemp.setId(sessionmessage.getLocalMsgid());
						sessionmessagetemp.setMsgSendingStatus(2);
						controller.dbHelper.updateLocalMsgSendingStatus(sessionmessagetemp);
						controller.dbHelper.updateSessionLastMsg(sessionmessage);
						if (controller.sessionListener != null)
							controller.sessionListener.onMsgUpdated(sessionmessage);
						if (controller.dataListener != null)
							controller.dataListener.onMsgFailed(sessionmessage);
					}
				}
				catch (ClassCastException ex)
				{ }
			}
		}
		ITaskListener listener = controller.taskListeners.get(task);
		if (listener != null)
		{
			// The failure code is read once so the sign test and the reported value agree.
			long failureCode = task.getFailureCode();
			try
			{
				// A negative code passes the error string, and zero or above passes the code
				// itself: -1 reports value, while 500 reports 500L.
				if (failureCode < 0L)
					listener.onTaskComplete(value);
				else
					listener.onTaskComplete(failureCode);
			}
			catch (Exception exception)
			{ }
			// Exceptions from the listener are swallowed so this removal and the close below still
			// run.
			controller.taskListeners.remove(task);
		}
		// The task is closed whether or not a listener was registered.
		task.close();
	}
}
