/*
 * Holds one request, and keys the transaction by that request's call id and cseq.
 */
package com.sybefen.fxsocketlib.socketctrl;

public class FcpTransaction {
	private FcpRequest mRequest;
	
	public FcpTransaction(FcpRequest req) {
		mRequest = req;
	}
	
	public FcpRequest getRequest() {
		return mRequest;
	}

	public String getTransactionKey() {
		return mRequest.getMessageKey();
	}
}
