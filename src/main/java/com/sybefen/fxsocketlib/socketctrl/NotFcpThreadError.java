/*
 * Thrown by FcpClientManager.checkOnFcpThread when it is called off the worker thread.
 */
package com.sybefen.fxsocketlib.socketctrl;

public class NotFcpThreadError extends Error {
	
	public NotFcpThreadError() {
		super();
	}

	public NotFcpThreadError(String msg) {
		super(msg);
	}
}
