/*
 * Runs a two-step login handshake on a connected FcpClient. A code-49 transaction sends the
 * account, device, app version and a client random string. Only when its final response code is
 * 128 does a code-50 transaction send the ticket id and a value encrypted from the ticket and both
 * random strings. A final code of 128 on the second step reports onAuthorized to the listener set
 * by setAuthListener. Any other final code at either step reports onAuthorizeFailed and closes the
 * client; timeouts only log. The listener callbacks implemented here are empty.
 */
package com.sybefen.fxsocketlib.businessctrl;

import android.content.Context;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.envctrl.UserAccount;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientStatus;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransactionDelegate;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.util.List;

public class FcpAuthClientTask extends FcpTaskBase implements FcpClientListener, FcpConnectEnvListener{
	static final String TAG = "认证";
	Context mctx;
	FcpClientListener mAuthlistener;
	UserAccount mUserAccount;
	
	public FcpAuthClientTask(Context ctx)
	{
		super();
		type = TaskType.AuthClient;
		mctx = ctx;
		// Header 196 in exeAppConnect sends "P" when the client's priority equals this value (10)
		// and "A" otherwise.
		musedClientPriority = 10;
	}
	
	/**
	 * Must be set before execute: both final-response handlers call mAuthlistener without a null
	 * check.
	 */
	public void setAuthListener(FcpClientListener lis)
	{
		mAuthlistener = lis;
	}
	
	/**
	 * internalExe runs only for an idle or paused task whose client is connected. A timed-out task
	 * with no connected client reports "timeout" to mlis instead. For example, status timeout with
	 * a connected client fails the outer test and only logs.
	 */
	public void execute()
	{			
		if (status == TaskStatus.idle || status == TaskStatus.pasued
				|| (status == TaskStatus.timeout
				&& (client == null || client.getStatus() != FcpClientStatus.Connected)))
		{
			if (client != null && client.getStatus() == FcpClientStatus.Connected )
			{
				FCLog.i("开始执行认证"  + client.getLogIdentifyString(),0);
				// Each new run counts timeouts from zero.
				timeoutCount = 0;
				internalExe();
			}
			else if (status == TaskStatus.timeout)
			{
				FCLog.i("认证超时了"  + client.getLogIdentifyString(),0);
				if(mlis != null ){mlis.onError(this, "timeout");}
			}
		}
		else {
			FCLog.i("授权执行中 直接返回 " +  client.getLogIdentifyString(),0);
		}
	}
	
	/**
	 * 先执行AppConnect 成功后才可以执行AppAuthenticate…
	 */
	protected void internalExe()
	{
		 // Read once per run; both steps use this same account object.
		 mUserAccount = client.getUserAccount();	
		 exeAppConnect(client);
	}
	
	/**
	 * AppConnect 报文内容 必组字段 EI + 头部扩展为字段 LC /LS /LT /EP
	 */
	void exeAppConnect(final FcpClient client)
	{
			PositiveTransaction trans = client.createTransaction((short) 49);
			FcpRequest req = trans.getRequest();
			// For enterprise account "ent1" and employee 42, this sends "B.ent1.42".
			req.addHeader((short) 197,  "B." + mUserAccount.enterpriseAccount + "." + mUserAccount.employeeID);
			// Sent only when non-empty; a 195 header in the step-two response is saved through
			// setEpid.
			if (mUserAccount.eptag != null && mUserAccount.eptag.length() > 0)
			{
				FCLog.d(FCLog.envctrl,"eptag:" + mUserAccount.eptag);
				req.addHeader((short) 195, mUserAccount.eptag);
				FCLog.i(TAG,"ep tag:" + mUserAccount.eptag,1);
			}
			
			String localipString = client.getLocalSocketAddress();	
			int vcode = FcpUtils.getVersionCode(mctx);
			req.addHeader((short) 167,localipString);
			req.addHeader((short) 193,FcpUtils.getDeviceID(mctx));
			req.addHeader((short) 194,"Android." +  vcode);
			req.addHeader((short) 196,client.getmPriority() ==
							10 ? "P" : "A");
			// getRandomStr1 is called again in exeAppAuth, and the encryption there uses that
			// later result.
			req.addHeader((short) 198, mUserAccount.getRandomStr1());
			
			FCLog.i(TAG,"app connect info:" + mUserAccount.enterpriseAccount + "." + mUserAccount.employeeID + " ticketid:" + mUserAccount.ticketID + " versioncode:" + vcode, 1);
			// The timeout callback below only logs and never notifies mAuthlistener.
			trans.setWouldDisconnectWhenTimeOut(true);
			FCLog.i("开始执行AppConnect " + client.getLogIdentifyString(),0);
			trans.runTransaction(new PositiveTransactionDelegate(){
				@Override
				public void sendRequestComplete(PositiveTransaction trans) {			}
				@Override
				public void timeOutTransaction(PositiveTransaction trans) {
				FCLog.d(FCLog.envctrl,"AppConnect timeOutTransaction Priority" + client.getmPriority());
				FCLog.e("AppConnect超时 " + client.getLogIdentifyString(),0);
			}
				@Override
				public void receivedMiddleResponse(
						PositiveTransaction trans, FcpResponse rsp) {}
				@Override
				public void receivedFinalResponse(PositiveTransaction trans,
             	FcpResponse rsp) {
				short code = rsp.getMessageCode();
				// Only 128 advances, handing this response on so step two can read its header 198.
				if (code == 128)
				{
					FCLog.i("AppConnect成功 "+client.getLogIdentifyString(),0);
					FCLog.d(FCLog.envctrl,"AppConnect successful !!! Priority" + client.getmPriority());
					exeAppAuth(client, rsp);
					
				}
				else
				{
					FCLog.d(FCLog.envctrl,"AppConnect failed... Priority" + client.getmPriority());
					outPutRspErrLog("认证","",rsp);
					mAuthlistener.onAuthorizeFailed(client, code);
					client.onClosedClient("AuthFailed");
				}
			}});
			
	}
	
	/**
	 * 执行AppAuthenticate
	 * @param client 客户端
	 * @param appConnecRsp 上一个事务的返回包
	 */
	void exeAppAuth(final  FcpClient client, FcpResponse appConnecRsp)
	{

		final String ticketValue = mUserAccount.getTicket();
		String ticketId = mUserAccount.getTicketID();
		
		String sendStr = null;
		// Without header 198 in the step-one response, sendStr stays null and is still passed to
		// addHeader below.
		if (appConnecRsp != null && appConnecRsp.getHeader((short) 198) != null)
		{
			String randomStr2 = appConnecRsp.getHeader((short) 198).getStringValue();
			FCLog.d(FCLog.envctrl,"encry param: RandomStr1-" + mUserAccount.getRandomStr1() + " randomStr2-" + randomStr2 + " ticketId-" + ticketId );
			sendStr = FcpUtils.encryptMethod(ticketValue, mUserAccount.getRandomStr1(), randomStr2, ticketId);
			FCLog.d(FCLog.envctrl,"encry result-" + sendStr);
		}
		
		
		PositiveTransaction authenticate = client.createTransaction((short) 50);
		FcpRequest secondReq = authenticate.getRequest();
		
		// Two headers share code 198, added in order: ticket id first, then the encrypted value.
		secondReq.addHeader((short) 198, ticketId);
		secondReq.addHeader((short) 198, sendStr);
		secondReq.addHeader((short) 49, 1L);
       		
        authenticate.setWouldDisconnectWhenTimeOut(true);
		FCLog.i("开始执行AppAuthenticate " +  client.getLogIdentifyString(),0);
		authenticate.runTransaction(new PositiveTransactionDelegate() {	
				@Override
				public void sendRequestComplete(PositiveTransaction trans) {}
				@Override
				public void timeOutTransaction(PositiveTransaction trans) {
					FCLog.d(FCLog.envctrl,"AppAuthenticate timeOutTransaction Priority" + client.getmPriority());
					FCLog.e("AppAuthenticate超时了 " + client.getLogIdentifyString(),0);
				}
				@Override
				public void receivedMiddleResponse(
						PositiveTransaction trans, FcpResponse rsp) {}
				@Override
				public void receivedFinalResponse(PositiveTransaction trans,
             	FcpResponse rsp) {
					short rspCode = rsp.getMessageCode();
					if (rspCode == 128)
					{		
				  	    FCLog.d(FCLog.envctrl,"AppAuthenticate success  Priority" + client.getmPriority());
						FCLog.i("AppAuthenticate成功 " + client.getLogIdentifyString(),0);
						// The status is set before the listener runs, so the listener already sees
						// Authorized.
						client.setBussinessStatus(FcpClient.BussinessStatus.Authorized);
						// 保存服务端返回的EP
						if (rsp != null && rsp.getHeader((short) 195) != null)
						{
							mUserAccount.setEpid(  rsp.getHeader((short) 195).getStringValue());
						}
						
						mAuthlistener.onAuthorized(client);
					}else {
						// Code 135 marks CONNECT_NOTAUTHORIZED_ERROR; other codes leave the
						// business status as it was. Both then report failure and close the
						// client.
						if ( rspCode == 135)
						{
							client.setBussinessStatus(FcpClient.BussinessStatus.CONNECT_NOTAUTHORIZED_ERROR);
							FCLog.d(FCLog.envctrl,"NotAuthorized  Priority" + client.getmPriority());
						}else {
							FCLog.d(FCLog.envctrl,"else error In AppAuthenticate Priority:" + client.getmPriority());
						}
						outPutRspErrLog("认证","",rsp);
				    	mAuthlistener.onAuthorizeFailed(client, rspCode);
				    	client.onClosedClient("AuthFailed");

				}
			}
		});
		
	}
	
	/**
	 * These listener callbacks are empty, so the task reacts to none of these events.
	 */
	@Override
	public void onAuthorized(FcpClient client) {}

	@Override
	public void onAuthorizeFailed(FcpClient client, short rspcode) {}

	@Override
	public void connectedClient(FcpClient client) {}

	@Override
	public void closedClient(FcpClient client, String reason) {}

	@Override
	public void transactionReceived(FcpClient client,
			PassiveTransaction trans) {}

	@Override
	public void onConnecting() {}

	@Override
	public void onConnected() {}

	@Override
	public void onNetAvaliable() {}

	@Override
	public void onNetUnAvaliable() {}

	@Override
	public void onRestoreTasks(List<FcpTaskBase> tasks) {}
	

}
