/*
 * A header holding a short type code and a raw byte value, with helpers that store that value as
 * UTF-8 text or as a little-endian integer of minimal length. toString picks text or numeric
 * output by the type's 0x80 bit through FcpHeaderValueType.
 */
package com.sybefen.fxsocketlib.socketctrl;

import java.io.UnsupportedEncodingException;

public class FcpHeader {

	/**Header Type*/
    private short _type;

    public FcpHeader(short type) {
        _type = type;
    }

    public FcpHeader(short type, long int64Value) {
        _type = type;
        setInt64Value(int64Value);
    }

    public FcpHeader(short type, String stringValue) {
        _type = type;
        setStringValue(stringValue);
    }

    public FcpHeader(short type, byte[] value) {
        _type = type;
        _value = value;
    }
    
    public short getHeaderType() {
        return _type;
    }
    
    public int getValueLength() {
        // A null value counts as length 0.
        return (_value == null) ? 0 : _value.length;
    }

    public byte[] getRawValue() {
        return _value;
    }

    public void setRawValue(byte[] val) {
        _value = val;
    }

    public String getStringValue() {
        // A null value reads back as an empty string, not null.
        String str = "";
        if (_value != null) {
            try {
                str = new String(_value, "UTF-8");
            } catch (UnsupportedEncodingException ignore) {
            }
        }
        return str;
    }
    
    public void setStringValue(String value) {
        if (value == null)
            _value = null;
        else {
            try {
                _value = value.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignore) {
                _value = null;
            }
        }
    }

    /**
     * Get a numeric value
     * @return The obtained value
     */
    public long getInt64Value() {
    	long ret;
        // More than 8 bytes gives -1. Byte i is masked to avoid sign extension and shifted by 8*i,
        // so {0x34, 0x12} gives 0x1234 = 4660; an empty value gives 0.
        if (getValueLength() > 8)
            ret = -1;
        else {
            ret = 0;
            for (int i = 0; i < getValueLength(); ++i)
                ret |= (0xff & (long)_value[i]) << (i * 8); 
        }

        return ret;
    }

    /**
     * Set a numeric value
     * @param value The value to set
     */
    public void setInt64Value(long value) {
        // Zero is stored as one zero byte rather than an empty array.
        if (value == 0)
            _value = new byte[1];
        else {
        	long s = value;
        	byte[] temp = new byte[8];
            int len = 0;

            // Emits the low byte first and stops once the rest is zero: 300 = 0x12C gives {0x2C,
            // 0x01}. The shift keeps the sign, so a negative value never reaches 0 and always uses
            // all 8 bytes.
            while(len < 8) {
                temp[len] = (byte)(0xff & s);
                s = s >> 8;
                len++;
                if (s == 0)
                    break;
            }

            if (len == 8)
                _value = temp;
            else {
                _value = new byte[len];
                System.arraycopy(temp, 0, _value, 0, len); 
            }
        }
    }
    
	private byte[] _value = null;
	
    @Override
    public String toString ()
    {
        StringBuilder builder = new StringBuilder () ;
        String title = "( 0x" + Integer.toHexString(_type) +" ) | ";
        builder.append (title);

        if (FcpHeaderValueType.IsStringValueHeader(_type))
        {
            builder.append ("S: ");
            builder.append (getStringValue ());
        }
        else if (FcpHeaderValueType.IsLongValueHeader (_type))
        {
            builder.append ("L: ");
            builder.append (getInt64Value ());
        }

        return builder.toString () ;
    }
    
}
