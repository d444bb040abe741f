/*
 * Queues a task on pendingTasks and starts it at once only if the queue was empty before this
 * offer.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxsocketlib.businessctrl.FcpTaskBase;

class MsgDataController$11
	implements Runnable
{

	final MsgDataController controller;
	final FcpTaskBase task;

	MsgDataController$11(MsgDataController controller, FcpTaskBase fcptaskbase)
	{
		this.controller = controller;
		this.task = fcptaskbase;
	}

	@Override
	public void run()
	{
		controller.pendingTasks.offer(task);
		// Start the queue only when this task is the only one waiting
		if (controller.pendingTasks.size() == 1)
		{
			// element() reads the head without removing it, so the task stays queued while it
			// runs.
			FcpTaskBase fcptaskbase = controller.pendingTasks.element();
			if (fcptaskbase != null)
			{
				// The task is reset to idle before executeTask runs it.
				fcptaskbase.setStatus(FcpTaskBase.TaskStatus.idle);
				controller.executeTask(fcptaskbase);
			}
		}
	}
}
