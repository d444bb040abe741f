/*
 * Receives the events of one FcpTaskBase: its final response or error, transfer progress, requests
 * the server pushes, disconnection, and debug text. Each callback carries the task, so one
 * listener can serve several tasks.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;

/**
 * Callbacks of an FcpTaskBase.
 */
public interface FcpTaskListener {
	void onComplete(FcpTaskBase task, FcpResponse rsp);

	void onError(FcpTaskBase task, String msg);

	void onProgress(FcpTaskBase task, int size, int totalSize);

	void onNewNotify(FcpTaskBase task, FcpRequest notify);

	void onDisConnnect(FcpTaskBase task);

	void onDebug(FcpTaskBase task, String text);
}
