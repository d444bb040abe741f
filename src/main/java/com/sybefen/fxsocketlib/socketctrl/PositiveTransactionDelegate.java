package com.sybefen.fxsocketlib.socketctrl;

/**
 * Callbacks of a PositiveTransaction, all run on the client manager's worker thread.
 */
public interface PositiveTransactionDelegate {
	void receivedFinalResponse(PositiveTransaction trans, FcpResponse rsp);

	void receivedMiddleResponse(PositiveTransaction trans, FcpResponse rsp);

	void timeOutTransaction(PositiveTransaction trans);

	void sendRequestComplete(PositiveTransaction trans);
}
