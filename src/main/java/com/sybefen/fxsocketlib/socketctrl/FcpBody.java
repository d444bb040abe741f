package com.sybefen.fxsocketlib.socketctrl;

import java.io.UnsupportedEncodingException;

/**
 * Holds one message body as raw bytes tagged with a value type: 0xff for binary data and 0xfe for
 * UTF-8 text. The byte[] and String constructors pick the tag, while FcpBinaryParser builds a body
 * with only the tag and fills in the value later with setValue.
 */
public class FcpBody {
    private short _valueType;
    private byte[] _value = null;

    public FcpBody(short valueType) {
        _valueType = valueType;
    }

    public FcpBody(short valueType, byte[] value) {
        _valueType = valueType;
        _value = value;
    }

    public FcpBody(byte[] value) {
        _valueType = (short) 0xff;
        _value = value;
    }

    public FcpBody(String value) {
        _valueType = (short) 0xfe;
        try {
            _value = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
    }

    public short getValueType() {
        return _valueType;
    }

    public byte[] getValue() {
        return _value;
    }

    public void setValue(byte[] value) {
        _value = value;
    }

    public int getValueLength() {
        // A value must be set first, because a body built with only a type has a null value until
        // setValue is called.
        return _value.length;
    }

    public String getStringValue() {
        if (_value == null || _value.length == 0)
            return "";

        String rst = null;
        try {
            rst = new String(_value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return rst;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Body | ");
        // Text bodies print their decoded string and binary bodies only their byte count; any
        // other type prints just the prefix.
        if (_valueType == (short) 0xfe) {
            sb.append("S: ");
            sb.append(getStringValue());
        } else if (_valueType == (short) 0xff) {
            sb.append("B: ");
            int len = getValueLength();
            sb.append("[ " + len + " Bytes Binary ]");
        }
        return sb.toString();
    }
}
