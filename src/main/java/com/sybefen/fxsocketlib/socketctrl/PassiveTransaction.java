/*
 * Tracks one request received from a peer and the responses sent for it. createResponse copies the
 * request's CallId and Cseq headers into a new response, and sendResponse passes that response to
 * the owning client. A code below 0xB0 is final and blocks any later response; any other code
 * pushes expiry 30 seconds ahead.
 */
package com.sybefen.fxsocketlib.socketctrl;

import com.sybefen.fxlog.FCLog;

import java.util.logging.Logger;

/**
 * 被动接收的 Request 事务。
 *
 */
public class PassiveTransaction extends FcpTransaction {
	static final String TAG = "PassTran";
    private static final Logger _logger = Logger.getLogger(PassiveTransaction.class.getSimpleName());

	private FcpClient mClient = null;
	private short mRequestMethod;
	private Object mAttachedSyncRoot = null;
    private long mTimeCreated = 0;
    private long mTimeToExpire = 0;
    private String mRemoteEndPoint = "";
    private boolean mIsFinalResponseSent = false;

    PassiveTransaction(FcpClient client, FcpRequest req) {
    	super(req);
    	FCLog.i(TAG, "receive msg key:" + req.getMessageKey(), 1);
        mRequestMethod = req.getMessageCode();
        mClient = client;
        mRemoteEndPoint = client.getRemoteEndPoint();
        mTimeCreated = System.currentTimeMillis();
        // Expiry is 30,000 ms after creation.
        mTimeToExpire = mTimeCreated + 30000L;
    }

    public FcpResponse createResponse(short responseCode) {
        FcpResponse rsp = new FcpResponse(responseCode);
        // Only CallId and Cseq headers are copied, in request order, including any repeats.
        for(FcpHeader header : getRequest().getAllHeaders())
            switch (header.getHeaderType()) {
                case FcpHeaderType.CallId:
                case FcpHeaderType.Cseq:
                    rsp.addHeader(header);
                    break;
            }
        return rsp;
    }
    
    public void sendResponse(FcpResponse rsp) {
    	// After a final response, later sends are logged and dropped.
    	if (mIsFinalResponseSent) {
    		_logger.warning("Redundant Response of " + this.getTransactionKey());
    		return;
    	}
    	
    	String log = "[ Send: " + mRemoteEndPoint + " ] " + rsp;
    	_logger.info(log);
	    mClient.sendResponse(this, rsp);
    	// For example, 0x80 marks the transaction done, while 0xB0 or higher leaves it open and
    	// renews the 30-second expiry.
    	if ( rsp.getMessageCode() < 0xB0) {
	        mIsFinalResponseSent = true;
    	} else {
    		mTimeToExpire = System.currentTimeMillis() + 30000L;
    	}
    }

    /**
     * Send reponse for request, add CallId,Cseq automatically
     * @param responseCode The response code
     */
    public void sendResponse(short responseCode) {
            FcpResponse rsp = createResponse(responseCode);        
            sendResponse(rsp);
    }
}
