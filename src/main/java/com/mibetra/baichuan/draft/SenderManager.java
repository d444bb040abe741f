/*
 * Queues draft sends. sendDraft saves a newly inserted draft on a background thread, then on the
 * main thread builds a SendTask for reply drafts and submits it. submitTask admits at most one
 * task per draft ID by recording IDs in pendingTaskIds, and SendTask removes its ID when the send
 * succeeds or fails. The single instance is created when the class loads, and its constructor also
 * starts a thread that moves drafts left in state 0 to state 1.
 */
package com.mibetra.baichuan.draft;

import android.os.AsyncTask;

import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.network.WebApiExecutionCallback;
import com.mibetra.baichuan.network.WebApiFailureType;
import com.mibetra.baichuan.network.api.NoticeService;
import com.mibetra.baichuan.network.beans.SendNoticeReplyResult;
import com.mibetra.baichuan.network.beans.UploadAttachInfo;
import com.mibetra.baichuan.qixin.beans.ParamValue3;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SenderManager {
	public static SenderManager getInstance() {
		return instance;
	}
	private static final SenderManager instance = new SenderManager();  
	private SenderManager() {
		pendingTaskIds =  new HashSet<Integer>();
		// poolSize is 1, so queued tasks' run methods execute one at a time in submission order.
		executor = Executors.newFixedThreadPool(poolSize);
		restoreDrafts();
	}
	
	private ExecutorService executor;
	private final int poolSize = 1;
	/**
	 * Also the lock for every check-and-add and every removal, so two submits for the same draft
	 * can't both pass the pending check.
	 */
	private Set<Integer> pendingTaskIds;
	
	public void submitTask(SendTask task) {
		// A task is skipped when its draft ID is already in pendingTaskIds, where it stays until
		// the send succeeds or fails.
		synchronized (pendingTaskIds) {
			boolean isPending = isTaskPending(task.getDraftID());
			if (!isPending) {
				pendingTaskIds.add(task.getDraftID());
				executor.execute(task);
			}
		}
	}
	/**
	 * Called by SendTask on both success and failure; removing an ID that isn't there does
	 * nothing.
	 */
	public void removePendingTask(Integer draftID) {
		synchronized (pendingTaskIds) {
			pendingTaskIds.remove(draftID);
		}
	}
	/**
	 * Locks the same set as submitTask; Java monitors are reentrant, so submitTask can call this
	 * while it already holds the lock.
	 */
	public boolean isTaskPending(Integer draftID) {
		boolean isPending = false;
		synchronized (pendingTaskIds) {
			isPending = pendingTaskIds.contains(draftID);
		}
		return isPending;
	}
	
	/**
	 * On its own thread, the reminder is set to the count of all stored drafts, not only pending
	 * ones as in SendTask.updateReminder.
	 */
	public void restoreDrafts() {
		Thread task = new Thread() {
			public void run() {
				List<Draft> drafts = DaoFactory.getInstance().getDraftDao().getDrafts();
				ReminderManager.setReminderCount(3, drafts.size());	
				// 重置所有发送中的草稿为发送失败
				for(Draft draft : drafts) {
					if (draft.state == 0) {
						draft.updateDraft(1);
					}
				}
			}
		};
		task.start();
	}

	/**
	 * Null is ignored. Otherwise the save runs in doInBackground and the dispatch in onPostExecute
	 * on the main thread, so an inserted draft is stored with state 0 before its task is
	 * submitted.
	 */
	public synchronized void sendDraft(final Draft draft) {
		if (draft == null ) {
			return;
		}
        new AsyncTask<Draft, Void, Void>() {
            protected Void doInBackground(Draft... params) {
                if (draft.isInsert) {
                    draft.saveDraft(0);
                }
                return null;
            }

            protected void onPostExecute(Void result) {
                // Only draftType 4 is dispatched, cast to ReplyVO; drafts of other types are saved
                // but no task is created.
                switch (draft.draftType) {
                    case 4: {
                        sendReply((ReplyVO) draft);
                        break;
                    }
                }
            }
        }.execute();
	}

	private void sendReply(final ReplyVO vo) {

		// The reply's upLoadFiles become the task's attachments.
		SendTask task = new SendTask(vo, vo.upLoadFiles);
		task.sendCallback = new SendTask.ISendCallback() {			
			@Override
			public void onUploaded(final SendTask sendTask, List<ParamValue3<Integer, String, Integer, String>> attachArray) {
				List<UploadAttachInfo> attachInfos = new ArrayList<UploadAttachInfo>();
				if (attachArray != null) {
					// Each upload triple is passed to UploadAttachInfo in the order value, value3,
					// value1, value2, not in field order; a null attachArray gives an empty list.
					for (ParamValue3<Integer, String, Integer, String> attachInfo : attachArray) {
						attachInfos.add(new UploadAttachInfo(attachInfo.value.intValue(), attachInfo.value3, attachInfo.value1, attachInfo.value2.intValue()));
					}
				}
				NoticeService.sendNoticeReply(vo.getDefatulContent(), vo.remarkJson1.noticeID, vo.remarkJson1.replyToReplyID, vo.replyToEmployeeID, attachInfos, new WebApiExecutionCallback<SendNoticeReplyResult>() {

					@Override
					public Class<SendNoticeReplyResult> getResultClass() {
						return SendNoticeReplyResult.class;
					}

					// This path reports failure only through onSendFailure; executionCallback is
					// not set on this task.
					@Override
					public void onFailure(WebApiFailureType webApiFailureType, int getExceptionType, String message) {
						sendTask.onSendFailure(webApiFailureType, getExceptionType, message);					
					}

					@Override
					public void onSuccess(Date serviceDate, SendNoticeReplyResult result) {
						// The server result goes in as extra, so the success event carries it
						// along with the reply.
						sendTask.onSendSuccess(serviceDate, result, vo);
					}					
				});
			}			
		};			
		submitTask(task);
	}
}
