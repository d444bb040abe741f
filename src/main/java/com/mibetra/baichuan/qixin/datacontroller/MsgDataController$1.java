/*
 * Shuts the controller down under closeLock: it closes the database helper, drops both listeners,
 * closes the notification task, clears the SocketDataController instance and stops the worker and
 * image threads.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxlog.FCLog;

class MsgDataController$1
	implements Runnable
{

	final MsgDataController controller;

	MsgDataController$1(MsgDataController controller)
	{
		this.controller = controller;
	}

	@Override
	public void run()
	{
		FCLog.i("MsgDataController", "MsgDataController:close exe " + ((Object) controller).hashCode(), 1);
		// The whole teardown holds closeLock, so any block synchronized on the same lock sees the
		// controller either fully open or fully cleared.
		synchronized (controller.closeLock)
		{
			controller.dbHelper.close();
			controller.dataListener = null;
			controller.sessionListener = null;
			if (controller.notificationTask != null)
				controller.notificationTask.close();
			SocketDataController.clearInstance();
			controller.appContext = null;
			controller.workerHandler = null;
			Thread thread;
			if (controller.workerThread != null)
			{
				// The looper is quit first so the thread's message loop ends, and the field is
				// nulled before the interrupt so later code finds no worker thread.
				controller.workerThread.getLooper().quit();
				thread = controller.workerThread;
				controller.workerThread = null;
				thread.interrupt();
			}
			controller.imgHandler = null;
			if (controller.imgThread != null)
			{
				controller.imgThread.getLooper().quit();
				thread = controller.imgThread;
				controller.imgThread = null;
				thread.interrupt();
			}
		}
	}
}
