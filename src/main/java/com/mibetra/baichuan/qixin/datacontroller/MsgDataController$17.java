/*
 * Delivers onTaskStart for one message to an ITaskListener on whatever thread runs this Runnable.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessage;

class MsgDataController$17
	implements Runnable
{

	final MsgDataController controller;
	/**
	 * May be null, in which case run does nothing.
	 */
	final ITaskListener listener;
	final SessionMessage message;

	MsgDataController$17(MsgDataController controller, ITaskListener itasklistener, SessionMessage sessionmessage)
	{
		this.controller = controller;
		this.listener = itasklistener;
		this.message = sessionmessage;
	}

	@Override
	public void run()
	{
		if (listener != null)
			listener.onTaskStart(message);
	}
}
