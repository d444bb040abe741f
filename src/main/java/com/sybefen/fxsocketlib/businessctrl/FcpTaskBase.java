/*
 * Shared life cycle for socket tasks. Callers set the method, headers, body and listener; execute
 * then posts a runnable to the client manager's scheduler, which checks the network, arms the
 * optional max-time timer and calls internalExe once the client is authorized. Status moves among
 * idle, executing, paused and timeout toward the end states cancel, error and complete. Client
 * callbacks pause the task when its client closes and resume it when a matching client authorizes.
 * errorTask, timeOutRestartTask and subclasses notify syncFlagObject to release waiting threads,
 * and close drops references and unregisters the task.
 */
package com.sybefen.fxsocketlib.businessctrl;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.socketctrl.FcpHeader;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class FcpTaskBase implements FcpClientListener,
		FcpConnectEnvListener {
	static final String TAG = "任务控制";

	public static enum TaskType {
		Notification, HeartBeat, Request, AuthClient, Upload, Download;
	}

	/**
	 * Largest body part size used by addBuf2Req.
	 */
	static final int SPLIT_SIZE_DEFAULT = 65535;
	// 任务id
	int mytaskid = 0;
	// 任务状态
	public static enum TaskStatus {
		notinit, idle, executing, pasued, timeout, cancel, error, complete;
	}

	long begTime; // 开始执行时间
	long endTime; // 执行结束时间

	protected TaskType type;// 任务类型，由子类指定。
	short method;// 该任务的传输方式。
	Map<String, Object> params;// 参数集合，可以为空。
	List<FcpHeader> headers;// 外部添加的Fcp头集合
	FcpClient client;// 执行该任务的client
	FcpTaskListener mlis;// 状态回调
	byte[] reqbody;// 包体
	Object reqParamBody;// 参数数据
	Object reqParamBody1;
	TaskStatus status = TaskStatus.idle;// 任务状态
	FcpResponse syncRsp;

	/**
	 * net_error_break makes execute check the network first and makes onNetUnAvaliable fail the
	 * task; the default ignores network loss here.
	 */
	ErrorStrategy mErrorStrategy = ErrorStrategy.net_error_continue;
	byte[] mlocker = new byte[0];
	/**
	 * Monitor that synchronous callers wait on and that each end path notifies.
	 */
	Object syncFlagObject = new Object();
	/**
	 * Each constructed task takes the next value as its id.
	 */
	static int g_task_id = 0;// 自动生成任务id
	static int session_index = 0;
	/**
	 * Counts timeout restarts; reset when the task starts executing or when a final response
	 * arrives.
	 */
	int timeoutCount = 0;
	/**
	 * Holds a FcpTaskFailureCode value for local failures, or a code read from the response by
	 * subclasses.
	 */
	long mFailureCode;
	/**
	 * Priority a client must have before onAuthorized adopts this task; subclasses set it.
	 */
	protected int musedClientPriority;
	/**
	 * Delay in milliseconds for the max-time Timer; zero or less disables both the timer and the
	 * network pre-check tied to it.
	 */
	long mMaxtime;
	public FcpTaskBase() {
		headers = new ArrayList<FcpHeader>();
		mytaskid = g_task_id++;
		FCLog.i(TAG,"create task:" + mytaskid,1);
	}

	public void setStatus(TaskStatus s) {
		status = s;
	}

	public void setErrorStrategy(ErrorStrategy s) {
		mErrorStrategy = s;
	}

	public long getFailureCode() {
		return mFailureCode;
	}

	public int getSocketPriority() {
		return musedClientPriority;
	}

	/**
	 * 获取请求参数
	 * 
	 * @return
	 */
	public Object getReqParamBody() {
		return reqParamBody;
	}

	/**
	 * 设置请求参数
	 * 
	 * @param reqParamBody
	 */
	public void setReqParamBody(Object reqParamBody) {
		this.reqParamBody = reqParamBody;
	}

	public Object getReqParamBody1() {
		return reqParamBody1;
	}

	public void setReqParamBody1(Object reqParamBody) {
		this.reqParamBody1 = reqParamBody;
	}

	public void setMaxExeTime(long maxtime) {
		mMaxtime = maxtime;
	}

	public int getMytaskid() {
		return mytaskid;
	}

	public FcpResponse getSyncResult() {
		return syncRsp;
	}

	/**
	 * 给请求添加header
	 * 
	 * @param header
	 */
	public void addHeader(FcpHeader header) {
		headers.add(header);
	}

	/**
	 * 给请求添加short值type的int64value类型的header
	 * 
	 * @param type
	 * @param int64Value
	 */
	public void addHeader(short type, long int64Value) {
		headers.add(new FcpHeader(type, int64Value));
	}

	/**
	 * 给请求添加short值type的stringValue类型的header
	 * 
	 * @param type
	 * @param stringValue
	 */
	public void addHeader(short type, String stringValue) {
		headers.add(new FcpHeader(type, stringValue));
	}

	/**
	 * 给请求添加short值type的一般类型的header
	 * 
	 * @param type
	 * @param value
	 */
	public void addHeader(short type, byte[] value) {
		headers.add(new FcpHeader(type, value));
	}

	/**
	 * 获取type类型的FCPHeader
	 * 
	 * @param headertype
	 * @return 存在返回实例，否则返回null
	 */
	public FcpHeader getReqHeader(short headertype) {
		// Returns the first matching header in insertion order, so a later header of the same type
		// is not returned.
		FcpHeader ret = null;
		if (headers != null) {
			for (FcpHeader h : headers) {
				if (h.getHeaderType() == headertype) {
					ret = h;
					break;
				}
			}
		}
		return ret;
	}

	public void setMethod(short m) {
		method = m;
	}

	public void setReqBody(byte[] body) {
		reqbody = body;
	}

	public TaskType getType() {
		return type;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setListener(FcpTaskListener lis) {
		this.mlis = lis;
	}

	public void setClient(FcpClient clt) {
		this.client = clt;

	}

	String getTypeString() {
		String typeString = "";
		Class typeEnumClass = TaskType.class;
		Field[] fields = typeEnumClass.getDeclaredFields();

		for (Field field : fields) {

		}
		return typeString;
	}

	/**
	 * The work runs on the scheduler tied to client, and the calling thread only records the start
	 * time. Retries and resumes call this again, which re-arms the timer.
	 */
	public void execute() {
		if (mlis != null) {
			mlis.onDebug(this, "exe...");
		}
		begTime = System.currentTimeMillis();
		FcpClientManager.getInstance().scheduleTask(new Runnable() {

			@Override
			public void run() {

				if (mMaxtime > 0 || mErrorStrategy == ErrorStrategy.net_error_break) {
					// 检查网络状态
					int netstatus = FcpConnectEnvCtrl.getInstance()
							.checkNetworkInfo();
					// Any network status other than 1 fails the task at once with NetError, before
					// the timer or status checks.
					if (netstatus != 1) {
						mFailureCode = FcpTaskFailureCode.NetError;
						errorTask(getTaskSummary() + " " + (client == null?"":client.getLogIdentifyString()) + " 网络不通了");
						return;
					}
				}	
				// 开启计时器
				if (mMaxtime > 0) {
					// Cancels the previous timer so that a restart does not leave two deadlines
					// running.
					if (mTimer != null) {
						mTimer.cancel();
					}
					mTimer = new Timer();
					mTimer.schedule(new MaxTimeTask(), mMaxtime);
				}
				
				
				// 状态检测
				if (status == TaskStatus.idle || status == TaskStatus.pasued
						|| status == TaskStatus.timeout) // status
				// 要只能在当前线程修改
				{
					// Without an authorized client, an idle or paused task just stays as it is
					// until onAuthorized calls execute again. A task already in timeout is given
					// up here instead.
					if (client != null
							&& client.getBussinessStatus() == FcpClient.BussinessStatus.Authorized) {
						timeoutCount = 0;
						status = TaskStatus.executing;
						internalExe();
					} else {
						if (status == TaskStatus.timeout) // 超时了，终止task
						{
							// 唤醒同步线程
							synchronized (syncFlagObject) {
								syncFlagObject.notify();
							}
							if (mlis != null) {
								mlis.onError(FcpTaskBase.this, "timeout");
							}
						}
					}
				} 
				else if (status == TaskStatus.notinit
						|| status == TaskStatus.executing) {
					// Idle, paused and timeout tasks are handled above; a notinit or already
					// executing task is not started again.
					FCLog.i(TAG, "任务不能被执行", 1);
				} else {
					// For the end states, waiters are woken without a listener call.
					FCLog.i(TAG, "任务终止了",1);
					synchronized (syncFlagObject) {
						syncFlagObject.notify();
					}
				}
			}
		}, client);

	}

	/**
	 * 该方法在调度线程内运行
	 */
	protected void internalExe() {
	
		FCLog.i("任务开始:" + getTaskSummary() + " 链路:" + client.getLogIdentifyString(),0);
	}

	public enum ErrorStrategy {
		net_error_continue, net_error_break
	};

	/**
	 * 取消任务
	 */
	public void cancel() {
		// Status and failure code change on the calling thread at once; the error path itself runs
		// later on the scheduler.
		status = TaskStatus.cancel;
		mFailureCode = FcpTaskFailureCode.TaskCancel;
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			
			@Override
			public void run() {
				errorTask("取消任务");	
			}
		}, client);
	}

	/**
	 * 向请求对象添加任务逻辑大小的buf，如果buf长度大于splitsize字节会被分割
	 * 
	 * @param req
	 * @param contents
	 * @param splitsize
	 */
	void addBuf2Req(FcpRequest req, byte[] contents, int splitsize) {
		// Example: 150000 bytes with splitsize 65535 give parts of 65535, 65535 and 18930; after
		// the last part leftlength goes negative and the loop stops. A body of exactly splitsize
		// bytes is added whole.
		if (contents.length > splitsize) {
			int leftlength = contents.length;
			int blocksize = splitsize;
			int iterator = 0;
			do {
				byte[] temp = new byte[blocksize];
				for (int i = 0; i < temp.length; i++) {
					temp[i] = contents[iterator++];
				}
				req.addBody(temp);
				leftlength -= splitsize;
				if (leftlength < blocksize) {
					blocksize = leftlength;
				}
			} while (leftlength > 0);

		} else {
			req.addBody(contents);
		}
	}

	protected long getEncryFlag(FcpResponse rsp) {
		// Returns the value of header 4, or 0 when the response has none.
		long flag = 0;
		FcpHeader cryFcpHeader = rsp
				.getHeader((short) 4);
		if (cryFcpHeader != null) {
			flag = cryFcpHeader.getInt64Value();

		}
		return flag;
	}

	String outPutRspErrLog(String TAG, String prefix, FcpResponse rsp) {
		String retString;
		// Returns a short marker text instead of the response log when either the response or the
		// client is null.
		if (rsp == null)
			retString = "rsp null";
		else if (client == null)
			retString = "client null";
		else {
			retString = rsp.outPutRspErrLog(TAG, getTaskSummary() + " " + client.getLogIdentifyString()+" "+prefix +" ");
		}
		return retString;
	}

	/**
	 * Also releases the listener, so no callback follows close, and removes the task from both
	 * environment listener lists.
	 */
	public void close() {
		FCLog.i(TAG,"task close:"+mytaskid,1);
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		mlis = null;
		if (params != null) {
			params.clear();
			params = null;
		}
		reqParamBody = null;
		reqParamBody1 = null;
		client = null;
		if (headers != null) {
			headers.clear();
			headers = null;
		}
		FcpConnectEnvCtrl.getInstance().removeEnvListener(this);
		FcpConnectEnvCtrl.getInstance().removeFcpClientListener(this);
	}

	/**
	 * 重启任务，用于任务超时，网络状态切换
	 * 
	 * @return false - 因为超时失败次数过多不再重启任务
	 */
	boolean timeOutRestartTask() {
		// Calls 1 to 3 set status timeout and reschedule execute, which retries through the
		// timeout branch; the fourth call gives up, wakes waiters and reports timeout instead.
		timeoutCount++;
		if (mlis != null) {
			mlis.onDebug(this, "timeout " + timeoutCount);
		}
		boolean ret = false;
		status = TaskStatus.timeout;
		if (timeoutCount < 4) {
			FCLog.i("超时重试，第" + timeoutCount + "次" + " task:"
					+ getMytaskid(),1);
			ret = true;
			FcpClientManager.getInstance().scheduleTask(new Runnable() {

				@Override
				public void run() {
					if (mlis != null) {
						mlis.onDebug(FcpTaskBase.this, "timeout retry:" + timeoutCount);
					}
					 execute();									
				}
			}, client);

		} else {
			FCLog.e("重试3次了， task:" + getMytaskid(),1);
			synchronized (syncFlagObject) {
				syncFlagObject.notify();
			}
			if (mlis != null) {
				mlis.onError(FcpTaskBase.this, "timeout");
			}
		}
		return ret;
	}

	@Override
	public void connectedClient(FcpClient client) {

	}

	@Override
	public void closedClient(FcpClient client, String reason) {
		// Only the close of this task's own client matters. An executing task becomes paused so
		// that onAuthorized can resume it, and the client reference is dropped in either case.
		if (this.client != null && client.getClientId() == this.client.getClientId()) {
			FCLog.d(FCLog.envctrl,"closedClient " + getTaskSummary());
			if (status == TaskStatus.executing) {
				FCLog.d(FCLog.envctrl,"进入暂停状态 " + getTaskSummary());
				FCLog.i("进入暂停状态 " + getTaskSummary(),0);
				// 任务进入暂停状态，等待重新授权后恢复
				status = TaskStatus.pasued;
			}
			this.client = null;
		}
	}

	/**
	 * Fires on the Timer thread and reposts to the scheduler, so status is only changed there; a
	 * task already in an end state or in timeout is left alone.
	 */
	class MaxTimeTask extends TimerTask {

		@Override
		public void run() {

			FcpClientManager.getInstance().scheduleTask(new Runnable() {

				@Override
				public void run() {
					// 超时取消任务
					if (status != TaskStatus.cancel
							&& status != TaskStatus.complete
							&& status != TaskStatus.error
							&& status != TaskStatus.timeout) {
						mFailureCode = FcpTaskFailureCode.TaskTimeout;
						errorTask(getTaskSummary() + " " + (client == null?"":client.getLogIdentifyString()) + " 超时了");
					}

				}
			}, client);

		}

	}
	public String getTaskSummary()
	{
		// type must be set by the subclass before this is called.
		return " taskid:"+getMytaskid()+" task type:"+ type.toString();
	}
	Timer mTimer;

	@Override
	public void transactionReceived(FcpClient client, PassiveTransaction trans) {

	}

	@Override
	public void onAuthorizeFailed(FcpClient client,
			short rspcode) {

	}

	@Override
	public void onAuthorized(FcpClient client) {
		// Resumes when the same client authorizes again, or adopts a newly authorized client of
		// the required priority when the task has none.
		if (this.client != null && client.getClientId() == this.client.getClientId()) {
			if (status == TaskStatus.idle || status == TaskStatus.pasued) {
				FCLog.d(FCLog.envctrl, "task resume" + getTaskSummary());
				FCLog.i("任务恢复了 " + getTaskSummary(),0);
				execute();
			}
		} else {
			if (this.client == null && client.getmPriority() == musedClientPriority) {
				this.client = client;
				if (status == TaskStatus.idle || status == TaskStatus.pasued) {
					FCLog.d(FCLog.envctrl, "task resume" + getTaskSummary());
					FCLog.i("任务恢复了 " + getTaskSummary(),0);
					execute();
				}
			}
		}
	}

	@Override
	public void onConnecting() {

	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onConnectFailed() {

	}

	@Override
	public void onNetAvaliable() {

	}

	// FcpConnectEnvListener
	@Override
	public void onNetUnAvaliable() {
		// Only tasks with net_error_break fail on network loss; others ignore this event.
		if (mErrorStrategy == ErrorStrategy.net_error_break) {
			mFailureCode = FcpTaskFailureCode.NetError;
			errorTask("网络不通了");
		}
	}

	public void onRestoreTasks(List<FcpTaskBase> tasks) {

	}

	@Override
	public void onDisConnect() {
		// cancel sets the end status first, and then the listener learns of the disconnect.
		cancel();
		if (mlis != null) {
			mlis.onDisConnnect(this);
		}
	}
	/**
	 * 在需要的优先级无链路可用的时候被回调
	 * @param priority
	 */
	@Override
	public void onNoAvaliableClient(int priority) {
		
	}

	/**
	 * Common failure path: stops the timer, drops the client, sets status error, wakes waiters,
	 * then passes reason to the listener.
	 */
	protected void errorTask(String reason) {
		FCLog.i("任务错误 " + reason,0);
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		client = null;
		status = TaskStatus.error;
		synchronized (syncFlagObject) {
			syncFlagObject.notify();
		}
		if (mlis != null) {
			mlis.onError(FcpTaskBase.this, reason);
		}
		
	
	}
	protected void NotifyEnvError()
	{
		// Environment listeners are notified from the scheduler rather than from the caller's
		// thread.
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			
			@Override
			public void run() {
				FcpConnectEnvCtrl.getInstance().notifylistener(4);
				
			}
		}, null);
		
	}
	
}
