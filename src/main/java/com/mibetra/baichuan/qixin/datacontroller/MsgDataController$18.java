/*
 * Fetches one session's messages between its epoch and last message ids, downloads each message's
 * file, and passes the batch to the data listener.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;

import java.util.List;

class MsgDataController$18
	implements Runnable
{

	final MsgDataController controller;
	final SessionListRec rec;

	MsgDataController$18(MsgDataController controller, SessionListRec sessionlistrec)
	{
		this.controller = controller;
		this.rec = sessionlistrec;
	}

	@Override
	public void run()
	{
		// Sessions in category "WR" or "WN", and "OA" ones with subcategory "B", are skipped; the
		// full sync skips "WR" and "OA"/"B" but not "WN".
		if (!rec.getSessionCategory().equals("WR") && !rec.getSessionCategory().equals("WN") && (!rec.getSessionCategory().equals("OA") || !rec.getSessionSubCategory().equals("B")))
		{
			List<SessionMessage> list = controller.getSessionMsgs(rec.getSessionId(), rec.getEpochMessageId(), rec.getLastMessageId());
			// A null or empty result triggers no downloads and no notification.
			if (list != null && list.size() > 0)
			{
				for (SessionMessage sessionmessage : list)
					controller.downloadMessageFile(sessionmessage);
				if (controller.dataListener != null)
					controller.dataListener.onNewMsg(rec.getSessionId(), list);
			}
		}
	}
}
