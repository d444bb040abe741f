/*
 * Runs one request over an authorized client. The inherited execute schedules internalExe, which
 * builds a transaction from the stored method, headers and body, optionally AES-encrypts the body,
 * and sends it. The final response sets syncRsp and the status, reports to the listener, stops the
 * max-time timer and wakes any caller blocked in execute_Sync on syncFlagObject. Cancel and close
 * tear down the transaction as well as the base state. Tasks of this type use client priority 10,
 * so only a priority-10 client can adopt them and only a missing priority-10 client fails them.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.socketctrl.FcpHeader;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransactionDelegate;
import com.sybefen.fxsocketlib.utils.AES;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.util.List;

public class FcpRequestTask extends FcpTaskBase implements FcpClientListener,
		FcpConnectEnvListener {
	static final String TAG = "单次请求";
	/**
	 * Kept after sendReq so that cancel and close can still reach the running transaction.
	 */
	PositiveTransaction sendT;// 事务对象
	public FcpRequestTask() {
		type = TaskType.Request;
		musedClientPriority = 10;
	}
	public FcpRequestTask(long maxtime) {
		mMaxtime = maxtime;
		type = TaskType.Request;
		musedClientPriority = 10;
	}
	@Override
	public void close(){
		super.close();
		if(sendT!=null){
			sendT.close();
		}
	}
	 
	@Override
	public void execute() {
		super.execute();
	}
	/**
	 * Blocks the calling thread until the final response or an error notifies syncFlagObject. The
	 * condition is checked inside the lock, so a response or error recorded before this point
	 * skips the wait. Read the outcome afterwards through getSyncResult and the status; an
	 * interrupt ends the wait silently.
	 */
	public void execute_Sync()
	{
		execute();
		synchronized (syncFlagObject) {
			try {
				if(syncRsp==null && status != TaskStatus.error)
				{
					syncFlagObject.wait();
				}
			} catch (InterruptedException e) {
			}
		}
	}
	
	/**
	 * 取消请求
	 */
	@Override
	public void cancel(){
		// Captured before super.cancel, because the errorTask that the base schedules sets client
		// to null; the runnable below uses this copy to cancel the transaction once client is
		// already gone.
		final FcpClient cancelClient = client;
		super.cancel();
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			
			@Override
			public void run() {
				if (client == null && sendT != null && cancelClient != null) {
					cancelClient.cancelPositiveTrans(sendT);
				}
				cancelInternal();
				
			}
		}, cancelClient);
	}
	
	/**
	 * Cancels the pending transaction on the current client, if both exist, then releases all task
	 * state through close.
	 */
	void cancelInternal(){
						if (sendT != null && client != null) {
							client.cancelPositiveTrans(sendT);
						}
						close();
					
	}
	@Override
	protected void internalExe(){
		super.internalExe();
		sendReq();
	}
	
	void sendReq(){
		// The transaction is created on the executing client, so client must be set and authorized
		// when this runs, as execute ensures.
		sendT = client.createTransaction(method);// 生成事务
		FcpRequest req = sendT.getRequest();
		for (FcpHeader header : headers) {
			req.addHeader(header);// 加载Header
		}
		
		// Header 202, when present, is only logged to identify the request.
		FcpHeader queryHeader = req.getHeader((short) 202);
		if (queryHeader != null)
			FCLog.i(TAG, queryHeader.getStringValue() + " " + getTaskSummary(),1);
		else
			FCLog.i(TAG,"错误请求 " + getTaskSummary(),1);
		// 加载包体
		try {
			// Header 4 with value 1 selects AES encryption of the body with the account key of the
			// executing client; any other value, or no header, sends reqbody as is. Both paths
			// split the body into parts of at most 65535 bytes.
			FcpHeader cryFcpHeader = req.getHeader((short) 4);
			if (cryFcpHeader != null
					&& cryFcpHeader.getInt64Value() == 1L) {
				byte[] aeskey = client.getUserAccount().getAeskey();
				byte[] encode = AES.Encrypt(reqbody,
						aeskey);
				addBuf2Req(req, encode,SPLIT_SIZE_DEFAULT);
			} else {
				addBuf2Req(req, reqbody,SPLIT_SIZE_DEFAULT);
			}

		} catch (Exception e) {
			FCLog.d(FCLog.reqtask,"Encrypt err " + e.getMessage());
			// A failure to encrypt ends the task as an error, and the transaction is never run.
			errorTask("Encrypt err " + e.getMessage());
			return;
		}
		
		sendT.runTransaction(new PositiveTransactionDelegate() {

			@Override
			public void timeOutTransaction(PositiveTransaction trans) {
				FCLog.i("请求超时 " + getTaskSummary(),1);
			}

			@Override
			public void receivedMiddleResponse(PositiveTransaction trans,
					FcpResponse rsp) {
				FCLog.i("收到中间数据"
						+ " cur:" + trans.getCurRspCount() + " total:"
						+ trans.getTotalRspCount() + " task:" + getMytaskid(),1);
			}

			@Override
			public void receivedFinalResponse(PositiveTransaction trans,
					FcpResponse rsp) {
				// A final response resets the retry counter used by timeOutRestartTask.
				timeoutCount = 0;
				endTime = System.currentTimeMillis();
				FCLog.i(TAG, "req consume time:"
						+ (endTime - begTime),1);
				// Stored before the listener call and the notify, so execute_Sync finds it once
				// woken.
				syncRsp = rsp;
				if (rsp.getMessageCode() == 128) {
					FCLog.i("任务成功" + " task:" + getMytaskid(),1);
					if (mlis != null) {
						mlis.onDebug(FcpRequestTask.this, "onComplete");
						mlis.onComplete(FcpRequestTask.this, rsp);
					}
					status = TaskStatus.complete;
				} else {
					// 返回非成功的返回码
					String errormsgString = "";
					// Code 134 carries a failure code in header 48. A negative code means the
					// first body part is the message text; a positive one takes its text from
					// outPutRspErrLog below. Without header 48, mFailureCode keeps its earlier
					// value, zero for a fresh task, and the message stays empty.
					if (rsp.getMessageCode() == 134) {
						FcpHeader fh = rsp.getHeader((short) 48);
						if (fh != null) {
							mFailureCode = fh.getInt64Value();
						}
						if(mFailureCode<0){
							errormsgString = rsp.getBodyAsStringAt(0);
						}
					}

					status = TaskStatus.error;
					FCLog.e("任务失败" + " task:" + getMytaskid() + " "
							+ FcpUtils.getRspErrString(rsp),0);
					if (mFailureCode > 0) {
						errormsgString = outPutRspErrLog(TAG, "",
								rsp);
					}
					if (mlis != null) {
						mlis.onError(FcpRequestTask.this, errormsgString);
					}
				} // end fail
				if (mTimer != null) {
					mTimer.cancel();
				}
				synchronized (syncFlagObject) {
					syncFlagObject.notify();
				}

			}

			@Override
			public void sendRequestComplete(PositiveTransaction trans) {

			}
		});
		
	}
	@Override
	public void connectedClient(FcpClient client) {
		
	}
	@Override
	public void closedClient(FcpClient client, String reason) {
		
		super.closedClient(client, reason);
	}
	
	@Override
	public void transactionReceived(FcpClient client, PassiveTransaction trans) {
		
		
	}
	
	@Override
	public void onAuthorizeFailed(FcpClient client,
			short rspcode) {
		
		
	}
	@Override
	public void onAuthorized(FcpClient client) {
		super.onAuthorized(client);
		
	}
	@Override
	public void onConnecting() {
		
		
	}
	@Override
	public void onConnected() {
		super.onConnected();
		
	}
	@Override
	public void onNetAvaliable() {
		
		
	}
	@Override
	public void onNetUnAvaliable() {
		
		
	}
	@Override
	public void onRestoreTasks(List<FcpTaskBase> tasks) {
		
		
	}
	@Override
	public void onNoAvaliableClient(int priority) {
		// 10 is the priority this class's constructors set, so only the lack of such a client
		// fails the task.
		if(priority == 10)
		{
			errorTask(getTaskSummary() + " " + (client == null?"":client.getLogIdentifyString()) + " 网络不通了");
		}
	}
}
