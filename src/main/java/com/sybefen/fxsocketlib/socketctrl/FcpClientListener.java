package com.sybefen.fxsocketlib.socketctrl;

/**
 * Events of one FcpClient link: connected, closed, a request received from the server, and the
 * outcome of its authentication.
 */
public interface FcpClientListener {
	void connectedClient(FcpClient client);

	void closedClient(FcpClient client, String reason);

	void transactionReceived(FcpClient client, PassiveTransaction trans);

	void onAuthorizeFailed(FcpClient client, short rspcode);

	void onAuthorized(FcpClient client);
}
