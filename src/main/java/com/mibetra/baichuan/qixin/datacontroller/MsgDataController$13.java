/*
 * Runs a full session sync. It signals the start, reads the last local message ids, and syncs the
 * session list into a fresh list. On success it may fetch, download and report each session's
 * messages, then reports the changed list to both listeners. onSyncEnd follows in every case.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionSumary;

import java.util.ArrayList;
import java.util.List;

class MsgDataController$13
	implements Runnable
{

	MsgDataController controller;

	@Override
	public void run()
	{
		if (controller.sessionListener != null)
			controller.sessionListener.onSyncStart();
		SessionSumary sessionsumary = controller.dbHelper.getLastSessionMsgid();
		List<SessionListRec> list = new ArrayList<>();
		if (controller.syncSessionList(sessionsumary, list))
		{
			// A local last message id of 0 means no local history, so per-session message fetching
			// is skipped and only the list is reported.
			if (sessionsumary.getLocalLastMessageId() != 0L)
			{
				for (SessionListRec sessionlistrec : list)
				{
					// Skips category "WR" and category "OA" with subcategory "B"; for example,
					// OA/A is fetched but OA/B is not.
					if (!sessionlistrec.getSessionCategory().equals("WR") && (!sessionlistrec.getSessionCategory().equals("OA") || !sessionlistrec.getSessionSubCategory().equals("B")))
					{
						List<SessionMessage> messages = controller.getSessionMsgs(sessionlistrec.getSessionId(), sessionlistrec.getEpochMessageId(), sessionlistrec.getLastMessageId());
						for (SessionMessage sessionmessage : messages)
							controller.downloadMessageFile(sessionmessage);
						if (controller.dataListener != null)
							controller.dataListener.onNewMsg(sessionlistrec.getSessionId(), messages);
					}
				}
			}
			if (controller.sessionListener != null)
				controller.sessionListener.onSessionListChanged(list);
			if (controller.dataListener != null)
				controller.dataListener.onSessionChanged(list);
		}
		// Reached whether or not syncSessionList succeeded, so a started sync always gets its end
		// signal when a listener is set.
		if (controller.sessionListener != null)
			controller.sessionListener.onSyncEnd();
	}
}
