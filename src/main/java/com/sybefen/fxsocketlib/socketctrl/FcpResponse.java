/*
 * A message whose code is the response code.
 */
package com.sybefen.fxsocketlib.socketctrl;

public class FcpResponse extends FcpMessage {
	public FcpResponse(short responseCode) {
		super(responseCode);
	}
}
