/*
 * Marks a local message with sending status 2, stores that status through dbHelper, then tells the
 * session listener the message changed and the data listener it is new, skipping any listener that
 * is null.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessageTemp;

class MsgDataController$12
	implements Runnable
{

	final MsgDataController controller;
	final SessionMessageTemp temp;

	MsgDataController$12(MsgDataController controller, SessionMessageTemp sessionmessagetemp)
	{
		this.controller = controller;
		this.temp = sessionmessagetemp;
	}

	@Override
	public void run()
	{
		temp.setMsgSendingStatus(2);
		controller.dbHelper.updateLocalMsgSendingStatus(temp);
		if (controller.sessionListener != null)
			controller.sessionListener.onMsgUpdated(temp);
		if (controller.dataListener != null)
			controller.dataListener.onNewMsg(temp);
	}
}
