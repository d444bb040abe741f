/*
 * Uploads one file as the FcpTransPool delegate. internalExe either starts a new session or, when
 * file data and a server session id already exist, resumes that session. Each data transaction
 * carries the packages fileData has prepared, one header-17 index per body. Each successful
 * response persists those indexes as sent and reports progress against the total package count.
 * When the pool drains, a complete transaction carries mCompleteContent, and success marks the
 * task complete. status, set by pause, cancel and errors, gates data generation, and syncDoneFlag
 * guarded by syncFlagObject lets execute_sync block until the task ends.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.socketctrl.FcpBody;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpHeader;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.utils.AES;

import java.util.ArrayList;
import java.util.List;

public class FcpUploadTask extends FcpTaskBase implements FcpClientListener,FcpConnectEnvListener, FcpTransPool.FcpTransPoolDelegate{

	static final String TAG="上传";
	


	int lastprogress;
	/**
	 * Copied from request header 202 in getStartTrans and sent again on the complete transaction.
	 */
	String UPLOAD_V3QueryName="";

	/**
	 * Created on a fresh start and kept afterwards. A non-null fileData together with sessionID
	 * selects the resume path.
	 */
	FcpFileData fileData;

	FcpTransPool mPool;
	
	/**
	 * The start and complete payloads must be set before execute, since getStartTrans and
	 * getCompleteTrans read them.
	 */
	byte[] mStartContent;
	byte[] mCompleteContent;
	public void setStartContent(byte[] content){
		mStartContent=content;
	}
	public void setCompleteContent(byte[] content){
		mCompleteContent=content;
	}

	public FcpUploadTask() {
		type=TaskType.Upload;
		musedClientPriority=10;
		mPool=new FcpTransPool();
		mPool.setDelegate(this);
	}
	
	/**
	 * Taken from session_index, which is then incremented, in getStartTrans; every request carries
	 * it as header 18.
	 */
	int task_session_index=0;
	/**
	 * Server session id from header 132 of a successful start response; the resume request sends
	 * it back.
	 */
	String sessionID;
	/**
	 * Set on completion, on cancel, on a failed resume, or when setup throws; execute_sync waits
	 * for it under syncFlagObject.
	 */
	private boolean syncDoneFlag=false;



	/*********************************/
	@Override
	public void cancel(){
		super.cancel();
		FCLog.d(FCLog.fileupload,"user cancel session:"+task_session_index);
		
	}

	public void pause() {
		// Only an executing task can pause. Once paused, getDataTrans returns null, so the pool
		// drains the in-flight transactions and then sends nothing.
		if(status==TaskStatus.executing){
			FCLog.d(FCLog.envctrl,"进入用户暂停状态 "+getTaskSummary());
			status=TaskStatus.pasued;
		}
	}
	public void resume() {
		// Only a paused task can resume. internalExe takes the resume path if a session was
		// established.
		if(status==TaskStatus.pasued){
			FCLog.d(FCLog.envctrl,"用户恢复任务 "+getTaskSummary());
			execute();
		}
	}
	

	@Override
	public void execute() {
		super.execute();
	}
	public void execute_sync(){
		// Clears the flag before starting, so a true value left from an earlier run cannot end the
		// wait early. If the thread is interrupted, it restores the interrupt status and stops
		// waiting.
		synchronized (syncFlagObject) {
			syncDoneFlag=false;
		}
		execute();
		synchronized (syncFlagObject) {
			while (!syncDoneFlag&&status!=TaskStatus.error) {
				try {
					syncFlagObject.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		
	}
	
	
	@Override
	protected void internalExe(){
		super.internalExe();
		status=TaskStatus.executing;
		//判断是否为继续传输任务
		try{
			// Resumes only when both fileData and sessionID exist, calling fileData.reset() before
			// resuming.
			if(null!=fileData&&null!=sessionID){
				fileData.reset();
				mPool.execute(1);
			}else{
				fileData=new FcpFileData(FcpFileData.DataType.upload);
				fileData.init((String)params.get("filepath"), (String)params.get("filename"));
				mPool.execute(0);
			}
			
		}catch(Exception e){
			// Any exception during setup, for example from fileData.init, sets status back to
			// idle, releases execute_sync and reports onError.
			status=TaskStatus.idle;
			synchronized (syncFlagObject) {
				syncDoneFlag=true;
				syncFlagObject.notify();
			}
			if(mlis!=null)
				mlis.onError(this, e.toString());
		}
		
	}
	/****************************************************************************************************/
	@Override
	public PositiveTransaction getStartTrans() {
		// Header 4 is set to 1 here, so the check below always takes the encrypted branch. Each
		// call uses up a new session index.
		PositiveTransaction sendT=client.createTransaction((short) 16, false);
		FcpRequest req=sendT.getRequest();
		
		req.addHeader((short) 4, 1l);
		task_session_index=session_index++;
		req.addHeader((short) 18, task_session_index);
		
		// The task's request headers must contain header 202, because getStringValue is called on
		// the result without a null check.
		UPLOAD_V3QueryName=getReqHeader((short) 202).getStringValue();
		FCLog.i(TAG,UPLOAD_V3QueryName+" "+getTaskSummary(),1);
		
		req.addHeader((short) 202, UPLOAD_V3QueryName);
		

		try {
			FcpHeader cryFcpHeader = req.getHeader((short) 4);
			if (cryFcpHeader != null&&cryFcpHeader.getInt64Value()==1) {
				byte[] aes = client.getUserAccount().getAeskey();
				byte[] k = AES.Encrypt(mStartContent, aes);
				addBuf2Req(req, k,65535);
			} else {
				addBuf2Req(req, mStartContent,65535);
			}
		} catch (Exception e) {
			FCLog.d(FCLog.reqtask, "Encrypt err " + e.getMessage());
			// Nothing is sent; the pool fails on the null start and internalExe reports the error.
			return null;
		}
		return sendT;
	}

	
	@Override
	public void startTransDone(PositiveTransaction trans, FcpResponse rsp) {
		// On 128 stores the server session id; otherwise the task errors. The pool checks the code
		// again afterwards to decide whether to continue.
		if(rsp.getMessageCode()==128L){
			sessionID=rsp.getHeader((short) 132).getStringValue();
			FCLog.i(FCLog.fileupload,"FileStart ok session:"+task_session_index+" server session:"+sessionID);
		}else{
			String reason=outPutRspErrLog(TAG, "FileStart", rsp);
			errorTask(reason);
		}
	}
	
	/****************************************************************************************************/
	@Override
	public PositiveTransaction getDataTrans() {
		PositiveTransaction sendT=null;
		// Returns null when the task is cancelled, paused or errored, or when fileData has no
		// packages ready, which tells the pool nothing can be sent now. Index headers and bodies
		// are added in the same order.
		if(status!=TaskStatus.cancel&&status!=TaskStatus.pasued&&status!=TaskStatus.error){
			List<FcpFileData.FcpFileDataPackage> packages=fileData.getDataForSendingPrepared(0);
			if(packages.size()>0){
				sendT=client.createTransaction((short) 17,
						false);
				FcpRequest req = sendT.getRequest();
				req.addHeader((short) 18, task_session_index);
				for (int i = 0; i < packages.size(); i++) {
					req.addHeader((short) 17,packages.get(i).mPackageIndex);
					req.addBody(packages.get(i).mBuffer);
				}
			}
		}else{
			FCLog.i(TAG, "任务状态错误 getDataTrans",1);
		}
		
		return sendT;
	}


	@Override
	public PositiveTransaction getDataTrans(PositiveTransaction pos) {
		// Copies every header and body of pos into a new transaction, so header 18 and the package
		// indexes carry over unchanged. Returns null if client is null or the task is not active.
		PositiveTransaction sendT=null;
		if(status!=TaskStatus.cancel&&status!=TaskStatus.pasued&&status!=TaskStatus.error){
			if(null!=client){
				sendT=client.createTransaction((short) 17,
						false);
				FcpRequest req = sendT.getRequest();
				List<FcpHeader> headersSrc=pos.getRequest().getAllHeaders();
				for (FcpHeader fcpHeader : headersSrc) {
					req.addHeader(fcpHeader);
				}
				List<FcpBody> bodiesSrc=pos.getRequest().getBodies();
				for (FcpBody fcpBody : bodiesSrc) {
					req.addBody(fcpBody);
				}
			}
		}else{
			FCLog.i(TAG, "任务状态错误 getDataTrans 1",1);
			
		}
		
		return sendT;
	}



		
	/**
	 * Running total of packages persisted as sent; isDataDone compares it with the total.
	 */
	int sendedcount=0;
	@Override
	public void dataTransDone(PositiveTransaction trans, FcpResponse rsp) {
		
		if (rsp.getMessageCode() == 128L) {
				FCLog.d(FCLog.fileupload,"Filedata ok session:"+task_session_index );
				
				// Gathers the header-17 indexes of the acknowledged request. Progress grows by
				// what persistent reports saved, so 4 indexes all saved move progress from 10 to
				// 14.
				List<FcpHeader> headerstemp = trans.getRequest().getAllHeaders();
	  	  	  	List<FcpFileIndex.FcpFileIndexRec> list=new ArrayList<FcpFileIndex.FcpFileIndexRec>();
	  	  	  	for (FcpHeader fcpHeader : headerstemp) {
	  	  	  		if(fcpHeader.getHeaderType()==17){
	  	  	  			FcpFileIndex.FcpFileIndexRec rec=new FcpFileIndex.FcpFileIndexRec();
						rec.setIndex((int)fcpHeader.getInt64Value());
						list.add(rec);
	  	  	  		}
				}
				  	  	  	
	  	  	  	
				int savecount = fileData.persistent(list, FcpFileIndex.FcpFileIndexRec.Status.Sended);
				sendedcount+=savecount;
				if(mlis!=null)
					mlis.onProgress(this, sendedcount, (int) fileData.getTotalPackages());
				
		} else {
			String reason=outPutRspErrLog(TAG, "FileData", rsp);
			errorTask(reason);
		}
	}
	
	/****************************************************************************************************/
	@Override
	public PositiveTransaction getResumeTrans() {
		// Carries the local session index and the server session id from the start response.
		PositiveTransaction sendT=client.createTransaction((short) 20, false);
		FcpRequest req=sendT.getRequest();
		req.addHeader((short) 18, task_session_index);
		req.addHeader((short) 132, sessionID);
		FCLog.i(FCLog.fileupload,"Resume start session:"+task_session_index+" server session:"+sessionID);
		return sendT;
	}
	@Override
	public void resumeTransDone(PositiveTransaction trans, FcpResponse rsp) {
		// A failed resume sets error directly and wakes execute_sync. On success nothing happens
		// here, and the pool goes back to sending data.
		if (rsp.getMessageCode() != 128L){
			syncRsp = rsp;
			String errinfoString=outPutRspErrLog(TAG, "upload resume", rsp);
			status=TaskStatus.error;
			synchronized (syncFlagObject) {
				syncDoneFlag=true;
				syncFlagObject.notify();
			}
			
			if(mlis!=null)
				mlis.onError(this, errinfoString);
		}
	}

	
	/****************************************************************************************************/
	@Override
	public PositiveTransaction getCompleteTrans() {

		PositiveTransaction sendT=client.createTransaction((short) 18, false);
		FcpRequest req=sendT.getRequest();
		req.addHeader((short) 18, task_session_index);
		// Forcing header 4 to 1 means mCompleteContent is encrypted. If encryption throws, the
		// transaction is still returned, without that payload.
		req.addHeader((short) 4, 1l);
		req.addHeader((short) 202, UPLOAD_V3QueryName);
		FcpHeader postid=getReqHeader((short) 206);
		// Header 206 is added only when the task's request has it.
		if(null!=postid)
		req.addHeader((short) 206, postid.getStringValue());
		
		try {
			FcpHeader cryFcpHeader = req.getHeader((short) 4);
			if (cryFcpHeader != null&&cryFcpHeader.getInt64Value()==1) {
				byte[] aes = client.getUserAccount().getAeskey();
				byte[] k = AES.Encrypt(mCompleteContent, aes);
				addBuf2Req(req, k,65535);
			} else {
				addBuf2Req(req, mCompleteContent,65535);
			}
		} catch (Exception e) {
			FCLog.d(FCLog.reqtask, "Encrypt err "+e.getMessage());
		}
		return sendT;
	}

	@Override
	public void completeTransDone(PositiveTransaction trans, FcpResponse rsp) {
		long code = rsp.getMessageCode();
		
		syncRsp = rsp;
		// On success, records the end time, marks the task complete, calls fileData.transferDone,
		// wakes execute_sync, then calls onComplete. Any other code goes through errorTask.
		if (code == 128L) {
			FCLog.i("任务结束了 "+getTaskSummary(),1);
			endTime=System.currentTimeMillis();
			status=TaskStatus.complete;
			FCLog.d(FCLog.fileupload,"FileComplete ok session:"+task_session_index+" time:"+(endTime-begTime));
			fileData.transferDone();
			synchronized (syncFlagObject) {
				syncDoneFlag=true;
				syncFlagObject.notify();
			}
			if(mlis!=null)
				mlis.onComplete(this,rsp);
		} else {
			String reason=outPutRspErrLog(TAG, "FileComplete", rsp);
			errorTask(reason);
		}
		
	}
	/****************************************************************************************************/

	@Override
	public PositiveTransaction getCancelTrans() {
		PositiveTransaction sendT=client.createTransaction((short) 19, false);
		FcpRequest req=sendT.getRequest();
		req.addHeader((short) 18, task_session_index);
		return sendT;
	}
	@Override
	public void cancelTransDone(PositiveTransaction trans, FcpResponse rsp) {
		// Wakes execute_sync whatever the response code, and leaves status unchanged.
		FCLog.i("任务取消成功 "+getTaskSummary(),1);
		syncRsp = rsp;
		synchronized (syncFlagObject) {
			syncDoneFlag=true;
			syncFlagObject.notify();
		}
	}

	
	@Override
	public boolean isDataDone() {
		boolean b=false;
		// True only once every package is counted as sent, for example 20 of 20. Until then the
		// pool withholds the complete transaction.
		if(FcpUploadTask.this.sendedcount==FcpUploadTask.this.fileData.getTotalPackages()){
			b=true;
		}
		return b;
	}

	@Override
	public TaskStatus getStatus() {
		return status;
	}

	
	/***************************************************************************************************/
	@Override
	public void connectedClient(FcpClient client) {
		
	}


	@Override
	public void closedClient(FcpClient client,String reason) {
		super.closedClient(client, reason);
	}
	
	

	/**
	 * Transactions started by the server side are ignored by this task.
	 */
	@Override
	public void transactionReceived(FcpClient client, PassiveTransaction trans) {		
	}

	@Override
	public void onAuthorizeFailed(FcpClient client, short rspcode) {
	}
	@Override
	public void onAuthorized(FcpClient clinet) {
		super.onAuthorized(clinet);
	}
	
	
	
	@Override
	public void onConnecting() {
	}
	
	@Override
	public void onConnected() {
	//网络连接正常
		if (status != TaskStatus.pasued) {
		}
	}

	@Override
	public void onNetAvaliable() {
	}

	@Override
	public void onNetUnAvaliable() {
		super.onNetUnAvaliable();
	}
	@Override
	public void onRestoreTasks(List<FcpTaskBase> tasks) {
		
	}

	@Override
	public void onNoAvaliableClient(int priority) {
		
	}
	
}
