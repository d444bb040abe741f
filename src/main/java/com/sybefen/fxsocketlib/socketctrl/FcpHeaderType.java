package com.sybefen.fxsocketlib.socketctrl;

/**
 * Types with bit 0x80 set carry string values and the rest carry numbers, following
 * FcpHeaderValueType.
 */
public class FcpHeaderType {
	/**
	 * A value of 1 makes FcpMessage.getContent AES-decrypt the bodies.
	 */
	public static final short ContentCrypto = 0x04;
	public static final short Cseq          = 0x01;		// "CSeq"
    public static final short DateTime      = 0x02;		// "Date:"
    
    // String type headers
    public static final short StringValueHeaderStart = 0x80;
	public static final short CallId                = 0x81;		// "Call-ID:"
	public static final short From                  = 0x82;		// "From:"
	public static final short To                    = 0x83;		// "To:"
	public static final short NotifyTo              = 0x87;		// "NotifyTo:"
	public static final short NotifyEventName       = 0x88;		// "NotifyEventName:"
	public static final short MessageId             = 0x89;		// "MessageId:"
	public static final short Account               = 0x86;		// "Account:"
    
	// Session releated headers 
	public static final short SessionId             = 0x84;		// "Session-Id: "
	/**
	 * Below 0x80, so these session headers are numeric even though they sit beside string headers.
	 */
	public static final short SessionIndex          = 0x12;		// "Session-Index:"
	public static final short CommandName           = 0x85;		// "CommandName:"
	public static final short Instruction           = 0x10;		// "Instruction:"
	public static final short MessageCount          = 0x13;		// "Message-Count:"
	public static final short MessageIndex          = 0x11;		// "Message-Index:"
    
	// Other headers
    public static final short RouteRecord           = 0xa1;		// "Record-Route:"  
    public static final short RouteHint             = 0xa2;		// "Route-Hint:"
    public static final short ClientLocalIp         = 0xa7;		// "client-local-ip:"
    
    // v3 protocol request & response headers
    public static final short V3FailureCode         = 0x30;		// Response Failed Code
    public static final short V3ClientAbility       = 0x31;		// Client Ability info
    
    public static final short V3DeviceId            = 0xc1;		// device id "wifi mac / imsi"
    public static final short V3ClientInfo          = 0xc2;		// "client info"
    public static final short V3EpTag               = 0xc3;		// "ep tag"
    public static final short V3EpMode              = 0xc4;		// "ep mode"
    public static final short V3UserInfo            = 0xc5;		// "user info"
    public static final short V3AuthInfo            = 0xc6;		// "auth info"
    public static final short V3MiscInfo            = 0xc7;		// "misc info"
    public static final short V3QueryName           = 0xca;		// query event name
    public static final short V3NotifyName          = 0xcb;		// notify event name
    public static final short V3PostId              = 0xce;		// post photo content id
    public static final short V3DebugInfo           = 0xda;		// debug info
   
    /**
     * 0xFE has bit 0x80 set, so it classifies as a string header.
     */
    public static final short NoUse					= (short)0xFE;
}
