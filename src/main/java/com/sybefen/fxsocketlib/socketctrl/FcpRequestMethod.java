package com.sybefen.fxsocketlib.socketctrl;

/**
 * used as the message code of an FcpRequest
 */
public class FcpRequestMethod {
	/**
	 * Request codes fall into groups: 0x01 to 0x04 basic, 0x10 to 0x14 file transfer, 0x20 to 0x24
	 * pull, 0x31 to 0x34 app session.
	 */
	public static final short Register  	  = 0x01;
	public static final short Query     	  = 0x02;
	public static final short Notify    	  = 0x03;
	public static final short Message   	  = 0x04;
	public static final short Unknown         = 0x7e;
	
	// Files Start with FileStart, but we also interested on other
	public static final short FileStart       = 0x10;
	public static final short FileData        = 0x11;
	public static final short FileComplete    = 0x12;
	public static final short FileCancel      = 0x13;
	public static final short FileResume      = 0x14;
	
	// App messages
	public static final short AppConnect       = 0x31;	
	public static final short AppAuthenticate  = 0x32;
	public static final short AppDisconnect    = 0x33;
	public static final short AppHeartbeat     = 0x34;
	
	// Server report
	public static final short ServerReport     = 0x51;
	
	//pull data start 0x20;
	public static final short PullStart=0x20;
	public static final short PullData=0x21;
	public static final short PullComplete=0x22;
	public static final short PullCancel=0x23;
	public static final short PullResume=0x24;
	
	
}
