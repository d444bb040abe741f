/*
 * Drives one task's transfer as a chain of transactions that a delegate builds. execute sends a
 * start or resume transaction, and only a final response with code 128 (the same value as 0x80) on
 * it opens the data phase. doingTrans then starts data transactions until none can be started or
 * 18 are in flight, and each successful data response pulls one more. When none can be pulled and
 * sendingQueue is empty, the delegate's status chooses a cancel transaction, nothing for a pause,
 * or a complete transaction if isDataDone agrees. The delegate must be set before execute, since
 * every step calls it.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.socketctrl.FcpHeader;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransactionDelegate;

import java.util.LinkedList;
import java.util.List;

/*
 * FcpTransPool 按委托提供的事务驱动传输流程：开始/恢复、数据包、完成或取消
 */
public class FcpTransPool {
	static final String TAG="FcpTransPool";
	
	static final int MAX_UNSENDED_TRANSACTION_QUEUE_SIZE =3;
	/**
	 * Limit on sendingQueue, checked only by doingTrans after each started transaction. The
	 * listener's refill replaces each finished transaction with at most one new one, so the count
	 * does not grow there.
	 */
	static final int MAX_TRANSACTION_QUEUE_SIZE = 18;
	
	/**
	 * Builds every transaction and receives every final response; setDelegate must be called
	 * before execute.
	 */
	FcpTransPoolDelegate mDelegate;
	void setDelegate(FcpTransPoolDelegate mDelegate) {
		this.mDelegate = mDelegate;
	}
	/**
	 * For each phase, the pool calls the ...Done callback with the final response before it checks
	 * that response's code to choose the next step.
	 */
	public static interface FcpTransPoolDelegate {

		/*
		 * 开始状态
		 * 返回第一个事务，会自动继续触发下面的事务
		 */
		public void startTransDone(PositiveTransaction trans,FcpResponse rsp);
		public PositiveTransaction getStartTrans();
		
		
		/*
		 * 普通发送数据状态
		 */
		public void dataTransDone(PositiveTransaction trans,FcpResponse rsp);
		//普通包请求事务生成
		public PositiveTransaction getDataTrans();
		/**
		 * runOneTrans uses this overload only when it is passed a non-null transaction.
		 */
		public PositiveTransaction getDataTrans(PositiveTransaction pos);
		//获取任务当前状态，出错或取消或暂停将不会生成请求包
		public FcpTaskBase.TaskStatus getStatus();
		//当前数据包发完之后，将调用getCompleteTrans
		public boolean isDataDone();
		
		/*
		 * 任务取消状态，任务取消之后，跟踪包接收完之后调用
		 */
		public void cancelTransDone(PositiveTransaction trans,FcpResponse rsp);
		public PositiveTransaction getCancelTrans();
		
		/*
		 * 恢复状态
		 * 恢复响应包处理完成后，由传输管理继续触发下面的事务
		 */
		public void resumeTransDone(PositiveTransaction trans,FcpResponse rsp);
		public PositiveTransaction getResumeTrans();
		
		/*
		 * 完成状态
		 * 在任务的数据包发送完成后，任务进入完成状态
		 * 完成事务包接收完成后， 传输管理认为该任务执行完毕，不再触发新事务
		 */
		public void completeTransDone(PositiveTransaction trans,FcpResponse rsp);
		public PositiveTransaction getCompleteTrans();
		
	}
	
	/**
	 * 0 selects the start handshake; any other value, negative included, resumes an existing
	 * session.
	 */
	public void execute(int initstatus){
		if(0==initstatus)
			runStartTrans();
		else
			runResumeTrans();
	}
	
	
	/**
	 * An entry leaves on its final response, success or failure, or on timeout. The data phase
	 * counts as finished only when this queue is empty.
	 */
	LinkedList<PositiveTransaction> sendingQueue=new LinkedList<PositiveTransaction>();
	/**
	 * Holds the same transactions until their request has been sent.
	 */
	LinkedList<PositiveTransaction> unSendedQueue=new LinkedList<PositiveTransaction>();
	
	
	/**
	 * The delegate hears the result first, then code 128 opens the data phase and any other code
	 * is only logged. Timeouts are ignored here, so a start that times out does not advance the
	 * pool.
	 */
	void runStartTrans(){
		PositiveTransaction start = mDelegate.getStartTrans();
		start.runTransaction(new PositiveTransactionDelegate() {
			
			@Override
			public void timeOutTransaction(PositiveTransaction trans) {
			}
			
			@Override
			public void sendRequestComplete(PositiveTransaction trans) {
			}
			
			@Override
			public void receivedMiddleResponse(PositiveTransaction trans,
					FcpResponse rsp) {
			}
			
			@Override
			public void receivedFinalResponse(PositiveTransaction trans,
					FcpResponse rsp) {
				FCLog.d(FCLog.trans_pool,"Start ok ");
				mDelegate.startTransDone(trans, rsp);
				if (rsp.getMessageCode() == 128)
					doingTrans();
				else
					rsp.outPutRspErrLog(TAG, "Start");
			}
		});
	}
	
	/**
	 * Same pattern as runStartTrans, applied to the resume transaction.
	 */
	void runResumeTrans(){
		PositiveTransaction sendT=mDelegate.getResumeTrans();
		sendT.runTransaction(new PositiveTransactionDelegate() {
			
			@Override
			public void timeOutTransaction(PositiveTransaction trans) {
			}
			
			@Override
			public void sendRequestComplete(PositiveTransaction trans) {
			}
			
			@Override
			public void receivedMiddleResponse(PositiveTransaction trans,
					FcpResponse rsp) {
			}
			
			@Override
			public void receivedFinalResponse(PositiveTransaction trans,
					FcpResponse rsp) {

				long code = rsp.getMessageCode();
				mDelegate.resumeTransDone(trans, rsp);
				if (code == 0x80) {
					FCLog.i(TAG,"Resume ok ",0);
					doingTrans();
				} else {
					rsp.outPutRspErrLog(TAG, "Resume");
				}
			
			}
		});
	
	}
	
	/**
	 * With plenty of data the loop stops when sendingQueue reaches 18. If the delegate runs out
	 * after 5 transactions, it stops at 5.
	 */
	void doingTrans(){
		while(true){
			boolean b=runOneTrans(null);
			if(false==b)
				break;
			if(sendingQueue.size()>=MAX_TRANSACTION_QUEUE_SIZE)
				break;
			
		}
	}
	
	//此处只负责普通数据包事务
	 boolean runOneTrans(PositiveTransaction trans) {
		PositiveTransaction transaction;
		boolean isrun = false;
		if (trans == null){
			transaction = mDelegate.getDataTrans();
		}else{
			transaction = mDelegate.getDataTrans(trans);
		}
		// A transaction is queued only if runTransaction returns true. A null from the delegate or
		// a refused run returns false, which ends doingTrans and, in the listener, leads to the
		// end-of-data checks.
		if (transaction != null) {
			boolean b = transaction.runTransaction(new SendingTrans_Listener());
			if (b) {
				FCLog.i(TAG, "Sending Data",1);
				unSendedQueue.add(transaction);
				sendingQueue.add(transaction);
				isrun = true;
			}
		}
		FCLog.d(FCLog.trans_pool, "queue size:" + sendingQueue.size());
		return isrun;
	}

	/**
	 * Reruns a transaction with a fresh data listener and logs the reason with its package
	 * indexes. It does not add the transaction back to either queue.
	 */
	void reRunSendingTrans(String reason,PositiveTransaction trans){
		List<FcpHeader> headerstemp = trans.getRequest().getAllHeaders();
		String indexsString = getIndexsStringFromHeader(headerstemp);
		trans.runTransaction(new SendingTrans_Listener());
		FCLog.d(FCLog.trans_pool,reason + ":" + indexsString);
	}
	
	 /**
	  * Lists every header-17 value cast to int. For example, indexes 3 and 7 give " 3 7 count:2".
	  */
	 String getIndexsStringFromHeader(List<FcpHeader> headerstemp){
		String indexsString="";
  	  	int i=0;
  	  	for (FcpHeader fcpHeader : headerstemp) {
			if(fcpHeader.getHeaderType()==17){
				indexsString += " " + (int) fcpHeader.getInt64Value();
				i++;
			}
		}
  	  	indexsString +=" count:"+i;
  	  	return indexsString;
	}
	
	
	/***************************************************************/
	 class SendingTrans_Listener implements PositiveTransactionDelegate {
	
		@Override
		public void sendRequestComplete(PositiveTransaction trans) {
			unSendedQueue.remove(trans);
		}
	
		/**
		 * The timed-out transaction is dropped without a replacement and without the end-of-data
		 * checks, so the window shrinks by one.
		 */
		@Override
		public void timeOutTransaction(PositiveTransaction trans) {
			sendingQueue.remove(trans);
			FCLog.i(FCLog.trans_pool, "queue size:" + sendingQueue.size());
		}
	
		@Override
		public void receivedMiddleResponse(PositiveTransaction trans,
				FcpResponse rsp) {
		}
	
		@Override
		public void receivedFinalResponse(PositiveTransaction trans,
				FcpResponse rsp) {
			
			mDelegate.dataTransDone(trans, rsp);
			
			if (rsp.getMessageCode() == 0x80) {
				
				// Removing the finished transaction before refilling keeps the in-flight count
				// steady.
				sendingQueue.remove(trans);
				
				boolean b = runOneTrans(null);
				if (!b) {
					FCLog.i(FCLog.trans_pool,
							"no more data queue size:" + sendingQueue.size());
					// Only the response that empties the queue reaches this point. For example,
					// with 3 in flight and no more data, the first two responses only log and the
					// third one decides.
					if (sendingQueue.size() == 0) {
						//发完了，进入完成包，暂停，或取消流程
						FCLog.i(FCLog.trans_pool,"data complete");
						
						// Cancel sends the delegate's cancel transaction and pause sends nothing.
						// In any other state the complete transaction goes out only if isDataDone
						// returns true.
						if(FcpTransPool.this.mDelegate.getStatus()==FcpTaskBase.TaskStatus.cancel){
							PositiveTransaction sendT=mDelegate.getCancelTrans();
							sendT.runTransaction(new PositiveTransactionDelegate() {
								
								@Override
								public void timeOutTransaction(PositiveTransaction trans) {
								}
								
								@Override
								public void sendRequestComplete(PositiveTransaction trans) {
								}
								
								@Override
								public void receivedMiddleResponse(
										PositiveTransaction trans, FcpResponse rsp) {
								}
								
								@Override
								public void receivedFinalResponse(
										PositiveTransaction trans, FcpResponse rsp) {
									long code = rsp.getMessageCode();
									mDelegate.cancelTransDone(trans, rsp);
									
									if (code == 0x80) {
										FCLog.i(TAG,"Pull Cancel ok",1);
									} else {
										rsp.outPutRspErrLog(TAG, "Cancel");
									}								}
							});
							}else if(FcpTransPool.this.mDelegate.getStatus()==FcpTaskBase.TaskStatus.pasued){
								
							}else{
								if(true==FcpTransPool.this.mDelegate.isDataDone()){
									runCompleteTrans();
								}
							}
					}
				}// end 发送完成
				
			} else {
				// A failed data response is dropped with no replacement and no end-of-data checks,
				// so if it was the last one in flight the pool stops here.
				rsp.outPutRspErrLog(TAG, "Data");
				sendingQueue.remove(trans);
				FCLog.d(FCLog.trans_pool, "queue size:" + sendingQueue.size());
			}
		}
			
	}
	
	
	/*******************************************/
	void runCompleteTrans(){
		// No transaction follows this one. Its final response goes to completeTransDone, and a
		// non-128 code is only logged.
		PositiveTransaction sendT = mDelegate.getCompleteTrans();
		Complete_Trans_Listener listener = new Complete_Trans_Listener();
		sendT.runTransaction(listener);
	}
	
	 class Complete_Trans_Listener implements PositiveTransactionDelegate {
	
		@Override
		public void timeOutTransaction(PositiveTransaction trans) {
		}
	
		@Override
		public void sendRequestComplete(PositiveTransaction trans) {
		}
	
		@Override
		public void receivedMiddleResponse(PositiveTransaction trans,
				FcpResponse rsp) {
		}
	
		@Override
		public void receivedFinalResponse(PositiveTransaction trans,
				FcpResponse rsp) {
			long code = rsp.getMessageCode();
			mDelegate.completeTransDone(trans, rsp);
			
			if (code == 0x80) {
				
			} else {
				rsp.outPutRspErrLog(TAG, "FileComplete");
			}
		}
	
	}
	
}
