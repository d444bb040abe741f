/*
 * A message built from a request method, whose constructors may add a CallId header (skipped when
 * null) and then a Cseq header.
 */
package com.sybefen.fxsocketlib.socketctrl;

public class FcpRequest extends FcpMessage {
	
	public FcpRequest(short method) {
		super(method);
	}
	
	public FcpRequest(short method, long cseq) {
		super(method);
		this.addHeader(FcpHeaderType.Cseq, cseq);
	}
	
	public FcpRequest(short method, String callId, long cseq) {
		super(method);
		this.addHeader(FcpHeaderType.CallId, callId);
		this.addHeader(FcpHeaderType.Cseq, cseq);
	}

}
