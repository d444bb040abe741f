/*
 * Handles a task's response. With message code 128 it dispatches on the method name in header 202.
 * The handle* methods process send, reset and delete results inside the controller, while parse*
 * and getDownloadResult produce an object for the task's listener. Any other code, or a null
 * response, reports completion with null instead. After either path it clears that task kind's
 * bookkeeping. Send tasks leave sendingTasks, and image or document sends start the next queued
 * send. Downloads leave downloadingTasks, and FindOrCreateSingleSession leaves singleSessionTasks.
 * Last, the listener mapping goes and the task is closed.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskBase;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;

class MsgDataController$19
	implements Runnable
{

	final MsgDataController controller;
	final FcpTaskBase task;
	final FcpResponse response;

	MsgDataController$19(MsgDataController controller, FcpTaskBase fcptaskbase, FcpResponse fcpresponse)
	{
		this.controller = controller;
		this.task = fcptaskbase;
		this.response = fcpresponse;
	}

	@Override
	public void run()
	{
		// Stays null for the handle* branches, for GetMessages and for any unmatched method name.
		Object obj = null;
		// Header 202 carries the name of the remote method the task called
		if (!controller.closed && task.getReqHeader((short)202) != null)
		{
			// Reached only while the controller is open and header 202 is present; otherwise run
			// returns without reporting, clearing bookkeeping or closing the task.
			ITaskListener listener = controller.taskListeners.get(task);
			// Only message code 128 goes through the dispatch below; any other code, or no
			// response at all, gives the listener onTaskComplete(null).
			if (response != null && response.getMessageCode() == 128)
			{
				// Set when the result could not be parsed
				int i = 0;
				// These first branches return nothing here: each handler applies the result
				// through the controller, leaving obj null and the failure flag 0.
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.ResetSingleSession"))
					controller.handleResetSingleSessionResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.ResetDiscussionSession"))
					controller.handleResetDiscussionSessionResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.RepeatMessage"))
					controller.handleRepeatMessageResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DeleteMessages"))
					controller.handleDeleteMessagesResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendTextMessage"))
					controller.handleSendTextResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendLocationMessage"))
					controller.handleSendLocationResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendImageMessage"))
					controller.handleSendImageResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendAudioMessage"))
					controller.handleSendAudioResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendDocumentMessage"))
					controller.handleSendDocumentResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendHistoricalAttachMessage"))
					controller.handleSendHistoricalAttachResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendLinkWorkNoticeMessage"))
					controller.handleSendLinkWorkNoticeResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendLinkWorkVoteMessage"))
					controller.handleSendLinkWorkVoteResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendLinkWorkItemMessage"))
					controller.handleSendLinkWorkItemResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendLinkWorkScheduleMessage"))
					controller.handleSendLinkWorkScheduleResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendEmotionMessage"))
					controller.handleSendEmotionResult(task, response);
				else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadQixin"))
				{
					// DownloadQixin never sets the failure flag, even when parsing returns null.
					obj = controller.parseDownloadFileResult(task, response);
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadAvatar"))
				{
					// DownloadAvatar branches on the "filenametype" param: "Avatar" uses the
					// generic download result and flags a null one, while other types use the file
					// parser without flagging.
					if ("Avatar".equals(task.getParams().get("filenametype")))
					{
						obj = controller.getDownloadResult(task, response);
						if (obj == null)
							i = 1;
					} else
					{
						obj = controller.parseDownloadFileResult(task, response);
					}
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.GetMessages"))
				{
					// GetMessages goes to the continuation handler, which works on the controller
					// directly and leaves obj null.
					controller.handleGetSessionMsgContinueResult(task, response);
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.CreateDiscussionSession"))
				{
					// From here on, each branch sets the failure flag when its parser returns
					// null.
					obj = controller.parseCreateDiscussionResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.FindOrCreateSingleSession"))
				{
					obj = controller.parseFindOrCreateSingleSessionResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.UpdateSessionStatus"))
				{
					obj = controller.parseUpdateSessionStatusResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.InviteDiscussionParticipants"))
				{
					obj = controller.parseInviteParticipantsResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.ExitDiscussionSession"))
				{
					obj = controller.parseExitDiscussionResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.KickDiscussionOneParticipant"))
				{
					obj = controller.parseKickParticipantResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SetMessageUserProperty"))
				{
					obj = controller.parseSetMessageUserPropertyResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.ChangeDiscussionName"))
				{
					obj = controller.parseChangeDiscussionNameResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Proxy.HttpDownload"))
				{
					// HttpDownload, DownloadNotice, DownloadBySourceType and DownloadByToken all
					// read their result through getDownloadResult.
					obj = controller.getDownloadResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadNotice") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadBySourceType"))
				{
					obj = controller.getDownloadResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadByToken"))
				{
					obj = controller.getDownloadResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Compatible.UploadTempFile"))
				{
					obj = controller.parseUploadTempFileResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Compatible.UploadAvatar"))
				{
					obj = controller.parseUploadAvatarResult(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Users.GetBaichuanUserById"))
				{
					// User lookups in the Users service share this dispatcher and its
					// null-means-failure rule.
					obj = controller.parseContactsBaichuanUserInfo(task, response);
					if (obj == null)
						i = 1;
				} else
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Users.GetXiaokeUserById"))
				{
					obj = controller.parseContactsEmployeeInfo(task, response);
					if (obj == null)
						i = 1;
				}
				if (listener != null)
				{
					if (i != 0)
						listener.onTaskComplete(obj);
					else
						listener.onTaskStart(obj);
				}
			} else
			if (listener != null)
			{
				listener.onTaskComplete(null);
			}
			// indexOf == 0 is a prefix test: "BAXABaichuan.Messenger.SendTextMessage" matches,
			// "BAXABaichuan.Messenger.RepeatMessage" does not. This cleanup runs for every
			// response, whatever its message code.
			if (task.getReqHeader((short)202).getStringValue().indexOf("BAXABaichuan.Messenger.Send") == 0)
			{
				synchronized (controller.sendLock)
				{
					// Send tasks carry a SessionMessage body whose local message id keys
					// sendingTasks; the removal holds sendLock like the other sendingTasks access
					// shown.
					controller.sendingTasks.remove(Integer.valueOf(((SessionMessage)task.getReqParamBody()).getLocalMsgid()));
				}
				// Only image and document sends call sendNextQueuedTask; other send kinds finish
				// without starting another.
				if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendImageMessage") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.SendDocumentMessage"))
					controller.sendNextQueuedTask();
			} else
			if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadQixin") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Proxy.HttpDownload") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadNotice") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadAvatar") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadByToken") || task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.DownloadBySourceType"))
			{
				// Download entries are keyed by the task's "filename" param and removed under
				// downloadLock.
				synchronized (controller.downloadLock)
				{
					controller.downloadingTasks.remove(task.getParams().get("filename"));
				}
			} else
			if (task.getReqHeader((short)202).getStringValue().equals("BAXABaichuan.Messenger.FindOrCreateSingleSession"))
			{
				// Single-session entries are keyed by the "tempsessionid" param; this removal
				// takes no lock.
				controller.singleSessionTasks.remove(task.getParams().get("tempsessionid"));
			}
			// Dropping the listener entry and closing the task come last, after the listener and
			// bookkeeping steps have read the task's headers and params.
			controller.taskListeners.remove(task);
			task.close();
		}
	}
}
