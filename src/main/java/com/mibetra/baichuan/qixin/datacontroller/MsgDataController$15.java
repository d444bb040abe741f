/*
 * Logs the request id it was built with, then runs the controller's loadSessionChanges; the id
 * appears only in that log line.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxlog.FCLog;

class MsgDataController$15
	implements Runnable
{

	final MsgDataController controller;
	final int requestId;

	MsgDataController$15(MsgDataController controller, int i)
	{
		this.controller = controller;
		this.requestId = i;
	}

	@Override
	public void run()
	{
		FCLog.i("MsgDataController", "getlist reqid:" + requestId, 1);
		controller.loadSessionChanges();
	}
}
