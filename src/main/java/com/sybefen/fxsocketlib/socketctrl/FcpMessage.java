package com.sybefen.fxsocketlib.socketctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.utils.AES;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Common form of requests and responses: one message code, headers in insertion order, bodies in
 * insertion order.
 */
public class FcpMessage {

	private static char[] _crlf = { '\r', '\n' };

    private short mMessageCode;
    private FcpHeader mCseq;    
    private FcpHeader mCallId;
	
    private List<FcpHeader> mHeaders = new ArrayList<FcpHeader>();
    private List<FcpBody> mBodies = new ArrayList<FcpBody>();

    protected FcpMessage(short messageCode) {
        mMessageCode = messageCode;
    }

    public short getMessageCode() {
        return mMessageCode;
    }
    
    public FcpHeader getCallId() {
        return mCallId;
    }

    public FcpHeader getCseq() {
        return mCseq;
    }

    /**
     * Add a header to the sip message
     * @param header A Header object to be add
     */
    public void addHeader(FcpHeader header) {
        // Every header is kept, duplicates included. A later Cseq or CallId replaces the cached
        // one that getMessageKey uses, while getHeader still returns the first.
        if (header != null) {
        	mHeaders.add(header);
            switch (header.getHeaderType()) {
                case FcpHeaderType.Cseq:
                    mCseq = header;
                    break;
                case FcpHeaderType.CallId:
                    mCallId = header;
                    break;
            }
        }
    }

    /**
     * Add a header to the sip message
     * @param type Make sure the type exist in HeaderType and its value response to the Header value
     * @param value The binary value of the header
     */
    public void addHeader(short type, byte[] value) {
        // A null value adds no header. The long overload below always adds one.
        if (value != null)
            addHeader(new FcpHeader(type, value));
    }

    /**
     * Add a numeric value header to the sip message
     * @param type Make sure the type exist in HeaderType and its value response to the Header value
     * @param longValue The numeric value of the header
     */
    public void addHeader(short type, long longValue) {
        addHeader(new FcpHeader(type, longValue));
    }

    /**
     * Add a string value header to the sip message
     * @param type Make sure the type exist in HeaderType and its value response to the Header value
     * @param value The string value of the header
     */
    public void addHeader(short type, String value) {
        if (value != null)
            addHeader(new FcpHeader(type, value));
    }

    /**
     * Add body to the sip message
     * @param body A Body object to be add
     */
    public void addBody(FcpBody body) {
        if (body != null) 
        	mBodies.add(body);
    }

    public String outPutRspErrLog(String tag,String title){
    	String msgString = "";
        int count = getBodies().size();
    	if (count > 0) {
    		msgString =getBodyAt(0).getStringValue();
    		
    		}
        long code = getMessageCode();
        String typeString = FcpUtils.getRspCodeName(code);
        String ret = title+" err:" + Integer.toHexString(getMessageCode()) + " " +  typeString + " reason:" +msgString ;
        FCLog.i(tag, ret, 0);
        return ret;
    }
    
    /**
     * Joins all bodies, then AES-decrypts them only when the ContentCrypto header reads 1. A
     * failed decryption returns null; any other flag returns the plain bytes.
     */
    public byte[] getContent(byte[] key) {
    	byte[] ret = null;
    	long flag = 0;
    	FcpHeader cryFcpHeader = getHeader(FcpHeaderType.ContentCrypto);
    	if (cryFcpHeader != null) {
    		flag = cryFcpHeader.getInt64Value();
    	}
        byte[] content_net = getRspContent(getBodies());
        if (flag == 1) {
        	try {
				ret = AES.Decrypt(content_net, key);
			} catch (Exception e) {
			}
        } else {
        	ret = content_net;
        }
        return ret;
    }
    
    /**
     * The first pass sizes the array exactly and the second copies bodies in order. An empty list
     * gives a zero-length array.
     */
    byte[] getRspContent(List<FcpBody> rsps) {
        int length = 0;
        
        for(FcpBody rspFcpResponse : rsps) {
            length += rspFcpResponse.getValueLength();
        }
        byte[] rst = new byte[length];

        int iterator = 0;
        for(FcpBody rspFcpResponse : rsps) {
            byte[] body = rspFcpResponse.getValue();
            for(int i = 0; i < body.length; i++) {
                rst[iterator] = body[i];
                iterator++;
            }
        }
        return rst;
    }
    /**
     * Clear original bodies and replace with new bodies
     * @param bodies List of new bodies
     */
    public void replaceBodies(List<FcpBody> bodies) {
        // A null list keeps the current bodies. The given list is stored as is, so the caller's
        // later changes to it show up in this message.
        if (bodies != null) {
        	if ( mBodies != null) {
        		mBodies.clear();
        	}
            mBodies = bodies;
        }
    }

    /**
     * Add a binary body to the sip message
     * @param value binary value of the body
     */
    public void addBody(byte[] value) {
        addBody(new FcpBody(value));
    }

    /**
     * Add a string body to the sip message(Encoded with UTF-8)
     * @param stringValue
     */
    public void addBody(String stringValue) {
        if (stringValue != null)
            addBody(new FcpBody(stringValue));
    }

    /**
     * Get the first Header which equals to the defined type
     * @param type Make sure the type exist in HeaderType and its value response to the Header value
     * @return the first Header which equals to the defined type
     */
    public FcpHeader getHeader(short type) {
        for(FcpHeader h : mHeaders)
            if (h.getHeaderType() == type)
                return h;
        return null;
    }

    /**
     * Get all headers of the defined type
     * @param type Make sure the type exist in HeaderType and its value response to the Header value
     * @return All headers of the defined type
     */
    public List<FcpHeader> getHeaders(short type) {
		List<FcpHeader> list = new ArrayList<FcpHeader>();
		for (FcpHeader h : mHeaders) {
			if (h.getHeaderType() == type) {
				list.add(h);
			}
		}

		return list;
    }

    /**
     * Get a list of all headers
     * @return A list of all headers
     */
    public List<FcpHeader> getAllHeaders() {
		List<FcpHeader> list = new ArrayList<FcpHeader>();
		for (FcpHeader h : mHeaders) {
			list.add(h);
		}

		return list;
    }

    /**
     * Get a list of all bodies
     * @return A list of all bodies
     */
    public List<FcpBody> getBodies() {
    	// Returns a copy, so callers cannot change this message's own body list.
    	List<FcpBody> list = new ArrayList<FcpBody>(mBodies);
        return list;
    }

    /**
     * Get the first Body
     * @return The first Body
     */
    public FcpBody getPrimaryBody() {
        return (mBodies.size() > 0) ? mBodies.get(0) : null;
    }

    /**
     * Get the string value of the first Body
     * @return The string value of the first Body
     */
    public String getPrimaryBodyAsString() {
        FcpBody body = getPrimaryBody();
        return (body == null) ? null : body.getStringValue();
    }

    /**
     * Get the Body at a designated position
     * @param index position of the Body asked
     * @return the body in the designated position, or null if there are less Bodies than the index
     */
    public FcpBody getBodyAt(int index) {
        return (mBodies.size() > index) ? mBodies.get(index) : null;
    }

    /**
     * Get a string value of the Body at a designated position
     * @param index position of the Body asked
     * @return the string value of the Body at a designated position
     */
    public String getBodyAsStringAt(int index) {
        FcpBody body = getBodyAt(index);
        return (body == null) ? null : body.getStringValue();
    }

    /**
     * CallId followed by Cseq in parentheses, e.g. "abc(7)". A missing header becomes "" or 0.
     * Transactions are keyed by this string.
     */
    public String getMessageKey() {
    	String callId = "";
    	long l = 0;
    	callId = (mCallId==null) ? "" : mCallId.getStringValue();
    	l = (mCseq==null) ? 0 : mCseq.getInt64Value();
        return callId + "(" + l + ")";
    }
    
    /**
     * Get the StreamBuffer of the SipMessage. StreamBuffer is a class of the Stream in the Common package
     * @return StreamBuffer of the SipMessage
     */
    public StreamBuffer toStreamBuffer() {
        // Four prefix bytes plus the terminating byte make 5. Each header adds 2 (type, length)
        // and each body adds 3 (type, two length bytes). One 4-byte header and one 10-byte body
        // give 5 + 6 + 13 = 24.
        int messageSize = 5;  // 8+32=40 bits
        for(FcpHeader h : mHeaders)
            messageSize += h.getValueLength() + 2;
        for(FcpBody b : mBodies)
            messageSize += b.getValueLength() + 3;

        StreamBuffer stream = new StreamBuffer(messageSize);
        // The buffer doubles if the estimate falls short.
        stream.setIncreaseMode(StreamBuffer.INCREASE_BY_DOUBLE);
        stream.WriteByte('S');
        stream.WriteByte(0x04); // protocol version 4th
        stream.WriteByte(27); // esc char
        stream.WriteByte(mMessageCode);

        for(FcpHeader h : mHeaders) {
            final int length = h.getValueLength();
            stream.WriteByte(h.getHeaderType());
            // A header length gets one byte, so header values must stay within 255 bytes.
            stream.WriteByte(length);
            if (length > 0)
                stream.Write(h.getRawValue(), 0, length);
        }

        for(FcpBody b : mBodies) {
            final int length = b.getValueLength();
            stream.WriteByte(b.getValueType());
            // A body length is two bytes, little-endian, up to 65535; 300 is written as 0x2C then
            // 0x01.
            stream.WriteByte(length & 0xff); // LSB
            stream.WriteByte((length >> 8) & 0xff); // MSB

            if (length > 0)
                stream.Write(b.getValue(), 0, length);
        }
        // The trailing zero byte marks the end of the message.
        stream.WriteByte(0); // end of sip message
        return stream;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();

        String line = getClass().getName() 
        		+ " 0x" + Integer.toHexString(mMessageCode) 
        		+ "<" + FcpUtils.getReqMethodName(mMessageCode) + "> "
        		+ "< " + getMessageKey() + " >"; 
        		
        builder.append(line);
        
        for (FcpHeader header: mHeaders) {
            builder.append(",");
            builder.append(header);
        }

        return builder.toString();
    }


}
