/*
 * Forwards a draft's session id and content to the session listener's onDraftChanged, doing
 * nothing when no session listener is set.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.TextDraft;

class MsgDataController$2
	implements Runnable
{

	final MsgDataController controller;
	final TextDraft draft;

	MsgDataController$2(MsgDataController controller, TextDraft textdraft)
	{
		this.controller = controller;
		this.draft = textdraft;
	}

	@Override
	public void run()
	{
		if (controller.sessionListener != null)
			controller.sessionListener.onDraftChanged(draft.getSessionid(), draft.getContent());
	}
}
