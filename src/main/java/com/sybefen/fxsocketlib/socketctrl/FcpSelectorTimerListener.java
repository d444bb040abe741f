package com.sybefen.fxsocketlib.socketctrl;

/**
 * Told of each one-second inspection tick of FcpClientManager, and of an exception thrown in one.
 */
public interface FcpSelectorTimerListener {
	void onSelectorTick();

	void onTryCachCallBack(Exception e);
}
