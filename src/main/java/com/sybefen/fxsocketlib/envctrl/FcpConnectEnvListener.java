package com.sybefen.fxsocketlib.envctrl;

/**
 * State of the connect environment, told by FcpConnectEnvCtrl.notifylistener.
 */
public interface FcpConnectEnvListener {
	void onConnecting();

	void onConnected();

	void onConnectFailed();

	void onDisConnect();

	/**
	 * No link of the given priority can be had.
	 */
	void onNoAvaliableClient(int priority);

	void onNetAvaliable();

	void onNetUnAvaliable();
}
