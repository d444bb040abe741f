package com.sybefen.fxsocketlib.socketctrl;

/**
 * Response codes by name; FcpUtils.getRspCodeName reads the fields by reflection. Codes from 0xB0
 * on are intermediate responses.
 */
public class FcpResponseCode {
	public short OK = 0x80;
	public short Failure = 0x86;
	public short NotAuthorized = 0x87;
	public short MessageCount = 0xB6;
	public short MessagePart = 0xB7;
}
