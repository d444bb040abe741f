package com.sybefen.fxsocketlib.socketctrl;

/**
 * Only bit 0x80 of a header type matters here: clear means numeric, set means string. Every type
 * is exactly one of the two.
 */
public class FcpHeaderValueType {
	public static final short Long   = 0x00;
	public static final short String = 0x80;
	
	public static boolean IsLongValueHeader (short type)
    {
        return (type & 0x80) == Long;
    }

    /**
     * Determine whether a Header object is a string-value header
     * @param type
     * @return true if the type is a string-value header, otherwise false
     */
    public static boolean IsStringValueHeader (short type)
    {
        return (type & 0x80) == String;
    }

    /**
     * Get the short type of a Header object
     * @param rawType
     * @return One of the constants in FcpHeaderValueType, Long or String
     */
    public static short HeaderValueType (short rawType)
    {
        // For example, 0xc1 gives 0x80 (String) and 0x13 gives 0x00 (Long).
        return (short)(rawType & 0x80);
    }

}
