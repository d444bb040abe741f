/*
 * Defers a call to the controller's loadSessionChanges to whatever thread runs this Runnable.
 */
package com.mibetra.baichuan.qixin.datacontroller;

class MsgDataController$14
	implements Runnable
{

	final MsgDataController controller;

	MsgDataController$14(MsgDataController controller)
	{
		this.controller = controller;
	}

	@Override
	public void run()
	{
		controller.loadSessionChanges();
	}
}
