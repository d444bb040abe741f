/*
 * The link states of an FcpClient, from opening a connection to closing it.
 */
package com.sybefen.fxsocketlib.socketctrl;

public enum FcpClientStatus {
	Connecting, Connected, Disconnecting, Disconnected
}
