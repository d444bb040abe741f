/*
 * Tracks one request sent through an FcpClient and passes its outcome to a delegate.
 * runTransaction stores the delegate, starts the expiry window and hands the request to the
 * client. The client side then calls didSended, didReceiveMiddleResponse, didReceiveResponse or
 * didTimeOut. Middle responses push the deadline forward and collect bodies, which are placed
 * ahead of the final response's bodies before the delegate sees it. close drops the delegate so
 * later callbacks do nothing.
 */
package com.sybefen.fxsocketlib.socketctrl;

import com.sybefen.fxlog.FCLog;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class PositiveTransaction extends FcpTransaction
{
    final static String TAG="PosiTran";
    private static final Logger _logger = Logger.getLogger("PositiveTransaction");
	
	/**
	 * Seconds; resetTimeToExpire turns this into a deadline 60000 ms after the current time.
	 */
	final static int Expire_Max_Time = 60; 
	
	private FcpClient mClient = null;
	private Object mSyncRoot = null;
	private boolean mWouldDisconnectWhenTimeOut = true;
	
	private long mTimeStamp = System.currentTimeMillis();
	/**
	 * Absolute deadline in epoch milliseconds, returned by getTimeToExpire; until runTransaction
	 * resets it, it holds the construction time.
	 */
	private long mTimeToExpire = System.currentTimeMillis();
	
	private PositiveTransactionDelegate mDelegate = null;
	
	/**
	 * Bodies from middle responses, in arrival order, kept until the final response arrives.
	 */
	List<FcpBody> totalBodies = new ArrayList<FcpBody>();
	long totalRspCount=0;
	long curRspCount=0;
	
	PositiveTransaction(Object syncRoot, FcpClient fcpClient, 
			short requestMethod, long cseq) 
	{
		super(new FcpRequest(requestMethod, cseq));
		mClient = fcpClient;
		mSyncRoot = syncRoot;
	}
	
	public long getTimeToExpire()
	{
		return mTimeToExpire;
	}
	
	public void setWouldDisconnectWhenTimeOut(boolean would)
	{
		mWouldDisconnectWhenTimeOut = would;
	}
	public boolean getWouldDisconnectWhenTimeOut()
	{
		return mWouldDisconnectWhenTimeOut;
	}
	
	public void close()
	{
		mDelegate = null;
	}
	
	public boolean runTransaction(PositiveTransactionDelegate delegate)
	{
		boolean ret = false;
		mDelegate = delegate;
		mTimeStamp = System.currentTimeMillis();
		this.resetTimeToExpire();
		
		String target=this.mClient.getRemoteEndPoint();
		String log="[ Send: "+target+" ] "+this.getRequest().toString();
		_logger.info(log);
		
		if (mClient != null)
			ret = mClient.sendRequest(this);
		return ret;
	}
	public long getTotalRspCount(){
		return totalRspCount;
	}
	public long getCurRspCount(){
		return curRspCount;
	}
	
	void resetTimeToExpire()
	{
		mTimeToExpire = System.currentTimeMillis() + Expire_Max_Time*1000;
	}
	void didReceiveResponse(FcpResponse rsp)
	{
		FCLog.i(TAG, "receive "+getTransactionKey(), 1);
		// merge bodies collected from middle responses into the final one
		if(totalBodies.size()>0){
			totalBodies.addAll(rsp.getBodies());
			rsp.replaceBodies(totalBodies);
		}
		
		String target=this.mClient.getRemoteEndPoint();
		String log="[ Recv: "+target+" ] "+rsp.toString();
		_logger.info(log);
		
		if (mDelegate != null)
			mDelegate.receivedFinalResponse(this, rsp);
	}
	void didReceiveMiddleResponse(FcpResponse rsp)
	{
		// update response count
		FCLog.i(TAG, "receiveMid "+getTransactionKey(), 1);
		// Each middle response restarts the 60 s window, so a long series of parts does not expire
		// while data is still arriving.
		resetTimeToExpire();
		// Code 182 carries the expected total in header 19, and each code 183 counts as one
		// received part and adds its bodies; other codes only reach the delegate.
		if(rsp.getMessageCode()==182){
			this.totalRspCount=rsp.getHeader((short) 19).getInt64Value();
		}else if(rsp.getMessageCode()==183){
			this.curRspCount++;
			totalBodies.addAll(rsp.getBodies());
		}
		if (mDelegate != null)
			mDelegate.receivedMiddleResponse(this, rsp);
	}
	void didTimeOut()
	{
		FCLog.i(TAG, "time out "+getTransactionKey(), 1);
		if (mDelegate != null)
			mDelegate.timeOutTransaction(this);
	}
	
	void didSended() {
		if (mDelegate != null)
			mDelegate.sendRequestComplete(this);
	}
}
