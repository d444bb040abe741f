/*
 * Holds one shared connection controller that keeps the user account, picks a server address and
 * asks FcpClientManager to open a primary socket (priority 10) and, on demand, a secondary one
 * (priority 8) to the same host and port. When a socket connects it starts an authentication task
 * with itself as listener, and client callbacks are forwarded to the registered socket listeners
 * and drive retries or failure notices. Connection-state changes reach FcpConnectEnvListener
 * objects through the integer codes of notifylistener. setContext must be called before network
 * checks return anything but 0, since it stores the context and registers the connectivity
 * receiver and the heartbeat alarm. Both listener lists share the static mlocker monitor, and most
 * connection work is posted through scheduleTask instead of running on the caller's thread.
 */
package com.sybefen.fxsocketlib.envctrl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpAuthClientTask;
import com.sybefen.fxsocketlib.businessctrl.FcpAuthClientTask_failed;
import com.sybefen.fxsocketlib.businessctrl.FcpDownloadTask;
import com.sybefen.fxsocketlib.businessctrl.FcpExceptionDataRequestTask;
import com.sybefen.fxsocketlib.businessctrl.FcpHeartBeatTask;
import com.sybefen.fxsocketlib.businessctrl.FcpNotificationTask;
import com.sybefen.fxsocketlib.businessctrl.FcpRequestTask;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskBase;
import com.sybefen.fxsocketlib.businessctrl.FcpUploadTask;
import com.sybefen.fxsocketlib.socketctrl.FcpClient;
import com.sybefen.fxsocketlib.socketctrl.FcpClientListener;
import com.sybefen.fxsocketlib.socketctrl.FcpClientManager;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.socketctrl.PassiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransaction;
import com.sybefen.fxsocketlib.socketctrl.PositiveTransactionDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FcpConnectEnvCtrl implements FcpClientListener{
	public static int TEST_HEARTBEAT_FLAG = 1;
	/**
	 * When TEST_Auth_FLAG equals 1, connectedClient authenticates with FcpAuthClientTask_failed
	 * instead of FcpAuthClientTask.
	 */
	public static int TEST_Auth_FLAG = 0;
	final static String TAG = "环境控制";
	final static int MAX_BACKUP_APP_MINUTES = 1;
	/**
	 * Repeat interval in milliseconds for the heartbeat alarm: 30000 ms is 30 seconds.
	 */
	final static int HEART_BEAT_TIME_LIMIT = 30000;
	/**
	 * Codes returned by getConnectSpeed; they differ from checkNetworkInfo, where 2 means a
	 * network in a state other than CONNECTED or DISCONNECTED rather than 3G.
	 */
	private static final int no_speed = 0;//无网络
	private static final int wifi = 1;//wifi速度
	private static final int three_g = 2;//3g速度
	private static final int two_g = 3;//2g速度
	private static FcpConnectEnvCtrl _instance;
	/**
	 * Zero-length array used only as a monitor; it guards singleton creation and both listener
	 * lists.
	 */
	static byte[] mlocker = new byte[0];
	Context mctx;
	String mhost;
	int mport;
	
	/**
	 * initEnv sets inited and onAuthorized sets connected.
	 */
	enum EnvStatus {
		unInit, inited, connecting, connected, disconnecting, disconnected
	}
	
	EnvStatus mStatus = EnvStatus.unInit;
	/**
	 * Set by backout and cleared by resume; while it is true the connectivity receiver does not
	 * rebuild the primary link when the network comes back.
	 */
	boolean bBackOut = false;

	/**
	 * Receive connection-state callbacks through notifylistener; every task built by a create*Task
	 * method except the heartbeat one is added here. The list is a plain ArrayList, so every
	 * access holds mlocker.
	 */
	List<FcpConnectEnvListener> mlisteners = new ArrayList<FcpConnectEnvListener>();
	public void addFcpConnectEnvlistener(FcpConnectEnvListener listener){
		synchronized (mlocker) {
			mlisteners.add(listener);
		}
	}
	public void removeEnvListener(FcpConnectEnvListener listener){
		synchronized (mlocker) {
			mlisteners.remove(listener);
		}
	}

	/**
	 * Receive the FcpClientListener callbacks this class gets from its sockets. disConnect empties
	 * this list through clearLis after clearing the clients, so tasks must register again after
	 * logout or backout.
	 */
	List<FcpClientListener> mSocketClientListeners = new ArrayList<FcpClientListener>();
	public void addFcpClientlistener(FcpClientListener listener){
		synchronized (mlocker) {
			mSocketClientListeners.add(listener);
		}
	}
	public void removeFcpClientListener(FcpClientListener listener){
		synchronized (mlocker) {
			mSocketClientListeners.remove(listener);
		}
	}
	/**
	 * Empties only the socket listeners; the env listeners stay registered.
	 */
	public void clearLis(){
		synchronized (mlocker) {
			mSocketClientListeners.clear();
		}
	}
	
	
	/**
	 * Keeping the application context ties the receiver and alarm to the process rather than to
	 * the caller. The first heartbeat fires 30 s after now on the elapsed-realtime clock. A second
	 * call swaps the network receiver and replaces the alarm.
	 */
	public void setContext(Context ctx){
		mctx = ctx.getApplicationContext();
		registeNetworkReciever() ;
		registeHearBeatReciever(SystemClock.elapsedRealtime()+30*1000);
	}
	
	/**
	 * Creates the instance lazily under mlocker and starts the client manager once, on that first
	 * creation; every call takes the lock.
	 */
	public static FcpConnectEnvCtrl getInstance() {
		synchronized (mlocker) {
			if (_instance == null) {
				_instance = new FcpConnectEnvCtrl();
				FcpClientManager.getInstance().startClientManager();
			}
		}
		return _instance;
	}
	/**
	 * True once initEnv has stored an account; logout and a connect-failed notice (code 4) set it
	 * back to false.
	 */
	public boolean isInit(){
		if(mUserAccount == null ){
			return false;
		}
		return true;
	}
	/**
	 * Acts only while an account is present, so a repeated call does nothing. The account is
	 * dropped before disConnect, so a later primary request reports failure until initEnv runs
	 * again.
	 */
	public synchronized void logout(){
		if(mUserAccount != null ){
			mUserAccount = null;
			FCLog.i(TAG, "用户登出，开始下线...",0);
			disConnect();
		}
	}
	
	/**
	 * Unlike logout, keeps the account, so resume can reconnect afterwards.
	 */
	public void backout() {
		bBackOut = true;
		FCLog.i(TAG, "后台 开始下线...",0);
		disConnect();
	}

	/**
	 * With no network it only notifies code 0. Any other status, including 2, counts as available:
	 * if checkEnv passes and the manager has no primary client, a primary connect is requested.
	 * When no server address is left, the failure notice is scheduled rather than sent inline.
	 */
	public synchronized void resume() {
		if (bBackOut) {
			bBackOut = false;
		}
		int status = checkNetworkInfo();
		if (status == 0) {
			notifylistener(0);
		} else {
			boolean envReady = checkEnv();
			if (envReady) {
				FcpClient c = FcpClientManager.getInstance().getPrimarySocketClient();
				if (c == null) {
					boolean requested = requestPrimarySocketConnect();
					if (!requested) {
						FcpClientManager.getInstance().scheduleTask(new Runnable() {
									@Override
									public void run() {
										notifylistener(4);
									}
								}, null);
					}
				}
			}
		}
	}

	/**
	 * Null until initEnv; logout and notifylistener(4) clear it.
	 */
	UserAccount mUserAccount = null;
	public void updateEpid(String epid){
		mUserAccount.eptag = epid;
	}
	/**
	 * Clears eptag and marks the env inited. With the network down it only notifies code 0, and
	 * the connect waits for resume or the connectivity receiver.
	 */
	public synchronized void initEnv(UserAccount user){
		mUserAccount = user;
		FCLog.d(FCLog.envctrl,"initEnv...");
		mUserAccount.eptag = "";
		mStatus = EnvStatus.inited;
		int status = checkNetworkInfo();
		if (status == 0) {
			notifylistener(0);
		} else {
			requestPrimarySocketConnect();
		}
	}
	/**
	 * Returns null when no account is set, by catching the NullPointerException from the null
	 * field.
	 */
	public byte[] getAESKey(){
		byte[] ret = null;
		try{
			ret = mUserAccount.getAeskey();
		}catch(NullPointerException e){
			ret =null;
		}
		return ret;
	}
	
	
	/**
	 * Returns true when a connect attempt was scheduled. With no account it notifies code 4 at
	 * once and returns false.
	 */
	boolean requestPrimarySocketConnect(){
		boolean ret = false;
		if(mUserAccount ==null)
		{
			notifylistener(4);
			return ret;
		}
		// Existing clients are dropped first, so only one primary attempt is in flight.
		FcpClientManager.getInstance().clearClient();
		
		// Each call takes the next address the account offers and counts a try on it; null means
		// every address has already been tried.
		UserAccount.NetAddrStatusRec netaddr = mUserAccount.getValidServiceAddr();
		if (netaddr == null) {
			FCLog.e("服务器都重试一次了",0);
			return ret;
		}
		ret = true;
		netaddr.trycount ++;
		// mhost and mport are kept because the secondary connects reuse them.
		mhost = netaddr.addr;
		mport = netaddr.port;
		FCLog.i("重试主链路:" + mhost + ":" + mport+"权重:"+netaddr.weight, 0);
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			@Override
			public void run() {
				try {
					FcpClient c = FcpClientManager.getInstance().connect(
							mhost, mport, FcpConnectEnvCtrl.this,
							10);
					c.setUserAccount(mUserAccount);
				} catch (IOException e) {
					if(!requestPrimarySocketConnect()){
						notifylistener(4);
					}
				}
			}
		}, null);
		// The connecting notice (code 2) goes out as soon as the attempt is scheduled, before its
		// outcome is known.
		notifylistener(2);
		return ret;
	}

	/**
	 * Codes: 0 net unavailable, 1 net available, 2 connecting, 3 connected, 4 connect failed, 5
	 * disconnected; other values do nothing. Listeners run on the caller's thread while mlocker is
	 * held.
	 */
	public void notifylistener(int method) {
		synchronized (mlocker) {
			if(mlisteners == null || mlisteners.size() == 0 ){
				return;
			}
			if (method == 0) {
				FCLog.d(FCLog.envctrl, "onNetUnAvaliable");
				for (FcpConnectEnvListener lis : mlisteners) {
					lis.onNetUnAvaliable();
				}
			}else if (method == 1) {
				FCLog.d(FCLog.envctrl, "onNetAvaliable");
				for (FcpConnectEnvListener lis : mlisteners) {
					lis.onNetAvaliable();
				}
			}else if (method == 2) {
				FCLog.d(FCLog.envctrl, "onConnecting");
				for (FcpConnectEnvListener lis : mlisteners) {
					lis.onConnecting();
				}
			} else if (method == 3) {
				FCLog.d(FCLog.envctrl, "onConnected");
				for (FcpConnectEnvListener lis : mlisteners) {
					lis.onConnected();
				}
			} else if (method == 4) {
				FCLog.d(FCLog.envctrl, "onConnectFailed");
				
				// Dropping the account makes isInit false, so any later connect needs initEnv
				// again.
				mUserAccount = null;
				for (FcpConnectEnvListener lis : mlisteners) {
					lis.onConnectFailed();
				}
			} else if (method == 5) {
				FCLog.d(FCLog.envctrl, "onDisconnect");
				for (FcpConnectEnvListener lis : mlisteners) {
					lis.onDisConnect();
				}
			}

		}

	}

	public Map<FcpClient, Object> getAllClients() {
		return FcpClientManager.getInstance().getAllClients();
	}
    /**
     * Gives the manager's primary client only once it is Authorized; a connected socket still
     * authenticating yields null, and that null is what new tasks get as their client.
     */
    public FcpClient getPrimarySocketClient(){
    	FcpClient client = FcpClientManager.getInstance().getPrimarySocketClient();
    	if( client != null && client.getBussinessStatus() != FcpClient.BussinessStatus.Authorized )
    	{
    		client = null;
    	}
    	return client;
    } 
    /**
     * Set when a secondary link is asked for before the primary is authorized; onAuthorized
     * replays the request once and clears it.
     */
    boolean mIsHasSeconderyReq = false;
    /**
     * Returns the current secondary client or null. When none exists and the primary is
     * authorized, it schedules a priority-8 connect to mhost and mport that copies the primary's
     * account, so callers get null this time and must ask again later.
     */
    public FcpClient getSeconderySocketClient(){
        if(getPrimarySocketClient() == null ){
            mIsHasSeconderyReq = true;
            return null;
        }
    	FcpClient client = FcpClientManager.getInstance().getSeconderySocketClient();
    	if(client == null ){
        	FcpClientManager.getInstance().scheduleTask(new Runnable() {
                @Override
                public void run() {
                    FCLog.d(FCLog.envctrl, "connecting SeconderySocket...");
                    FCLog.i(TAG, "connecting SeconderySocket...",0);
                    try {
                            FcpClient primary = getPrimarySocketClient();
                            if(primary != null){
                                    FcpClient c = FcpClientManager.getInstance().connect(
                                                    mhost, mport, FcpConnectEnvCtrl.this,
                                                    8);
                                    if(c != null){
                                            c.setUserAccount(primary.getUserAccount());
                                    }
                            }
                    } catch (IOException e) {
                    }
                }
            }, null);
    	}
    	return client;
    }
    
    /**
     * The try count sits in mClientTryCount under key 8, and attempts are allowed while it is at
     * most 3. Trace: null is taken as 0, which becomes 1, then 2, 3 and 4, so four attempts are
     * scheduled, and the fifth call sees 4 and returns false. connectedClient resets the count to
     * 0.
     */
    public boolean requestSeconderyClient(){
    	boolean ret = false;
		Integer trycount = mClientTryCount.get(8);
		if(trycount == null ){
			trycount = 0;
		}
		if(trycount >3){
			FCLog.i("重试Adhoc链路3次了，不试了"+mhost + ":" + mport, 0);
			return ret;
		}
		ret = true;
	    mClientTryCount.put(8, ++trycount);
	    FCLog.i("第"+trycount+"次重试Adhoc链路:"+ mhost + ":" + mport, 0);
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			@Override
			public void run() {
				FCLog.i(FCLog.envctrl, "connecting SeconderySocket...");
				try {
					if(getPrimarySocketClient() != null){
						FcpClient c = FcpClientManager.getInstance().connect(
								mhost, mport, FcpConnectEnvCtrl.this,
								8);
						if(c != null){
							c.setUserAccount(getPrimarySocketClient().getUserAccount());
						}
					}
				} catch (IOException e) {
				}
			}
		}, null);
    	return ret;
    }
   

	/**
	 * Needs an account with at least one server address; on failure, code 4 is scheduled through
	 * the manager rather than sent inline.
	 */
	boolean checkEnv() {
		boolean ret = false;
		if (mUserAccount == null) {
			FCLog.i("环境未初始化",0);
		}else if(mUserAccount.getAddrsCount() == 0){
			FCLog.i("没有可用的服务器",0);
		}else{
			ret = true;
		}
		
		if (!ret) {
			FcpClientManager.getInstance().scheduleTask(new Runnable() {
				@Override
				public void run() {
					notifylistener(4);
				}
			}, null);
		}
		return ret;
	}

	/**
	 * Unlike the other factories, it neither calls resume nor registers the task as a listener.
	 */
	public FcpHeartBeatTask createHeartBeatTask() {
		
		FcpHeartBeatTask task = new FcpHeartBeatTask();
		return task;
	}
	/**
	 * Each factory calls resume first so a connection is under way, then registers the task as
	 * both listener kinds. It then attaches the current authorized client, which may be null, so
	 * the task can still get onAuthorized and env callbacks later.
	 */
	public FcpUploadTask createUploadTask() {
		resume();

		FcpUploadTask task = new FcpUploadTask();
		addFcpClientlistener(task);
		addFcpConnectEnvlistener(task);
		task.setClient(getPrimarySocketClient());
		return task;
	}

	public FcpUploadTask createUploadTask(FcpTaskBase.TaskStatus s) {
		resume();
		FcpUploadTask task = new FcpUploadTask();
		task.setStatus(s);
		addFcpClientlistener(task);
		addFcpConnectEnvlistener(task);
		// A task reporting socket priority 10 goes on the primary link; any other value goes on
		// the secondary one.
		if(task.getSocketPriority() == 10){
			task.setClient(getPrimarySocketClient());
		}else{
			task.setClient(getSeconderySocketClient());
		}
		return task;
	}

	/**
	 * Downloads, like exception-data requests below, are bound to the secondary link.
	 */
	public FcpDownloadTask createDownloadTask(FcpTaskBase.TaskStatus s) {
		resume();
		FcpDownloadTask task = new FcpDownloadTask();
		task.setStatus(s);

		addFcpClientlistener(task);
		addFcpConnectEnvlistener(task);
		task.setClient(getSeconderySocketClient());
        return task;
	}
	
	public FcpNotificationTask createNotificationTask() {
		resume();
		FcpNotificationTask task = new FcpNotificationTask();
		addFcpClientlistener(task);
		addFcpConnectEnvlistener(task);
		task.setClient(getPrimarySocketClient());
		return task;
	}
	
	public FcpRequestTask createRequestTask() {
		resume();
		FcpRequestTask task = new FcpRequestTask();
		addFcpClientlistener(task);
		addFcpConnectEnvlistener(task);
		task.setClient(getPrimarySocketClient());
		return task;
	}

	public FcpExceptionDataRequestTask createExceptRequestTask() {
		resume();
		FcpExceptionDataRequestTask task = new FcpExceptionDataRequestTask();
		addFcpClientlistener(task);
		addFcpConnectEnvlistener(task);
		task.setClient(getSeconderySocketClient());
		return task;
	}
	
	
	
	/**
	 * Posts two tasks tied to the primary client, the second after the first. The first sends
	 * transaction 51, only when the primary is authorized, and it disconnects on timeout. The
	 * second clears every client, notifies code 5 and empties the socket listeners.
	 */
	void disConnect() {
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			@Override
			public void run() {
				FcpClient primaryClient = FcpClientManager.getInstance().getPrimarySocketClient();
				if(primaryClient!=null && primaryClient.getBussinessStatus() == FcpClient.BussinessStatus.Authorized ){
					PositiveTransaction disConnectTrans = primaryClient.createTransaction((short) 51);
					disConnectTrans.getRequest();
					disConnectTrans.setWouldDisconnectWhenTimeOut(true); 
					disConnectTrans.runTransaction(new PositiveTransactionDelegate() {

						@Override
						public void sendRequestComplete(PositiveTransaction trans) {
						}

						@Override
						public void timeOutTransaction(
								PositiveTransaction trans) {
						}

						@Override
						public void receivedMiddleResponse(
								PositiveTransaction trans, FcpResponse rsp) {
						}

						@Override
						public void receivedFinalResponse(
								PositiveTransaction trans, FcpResponse rsp) {
							short code = rsp.getMessageCode();

							// 128 is the code this class treats as success, and it also answers
							// received transactions with it; the log is flushed either way.
							if (code == 128) {
								FCLog.d(FCLog.envctrl, "disConnect ok");
								FCLog.i(TAG, "下线 ok",0);
							} else {
								FCLog.i(TAG, "下线 failed",0);
								FCLog.d(FCLog.envctrl, "disConnect failed " + Integer.toHexString(code));
							}
							FCLog.flushPersistent();
						}

					});
				}
			}
		}, FcpClientManager.getInstance().getPrimarySocketClient());
		
		FcpClientManager.getInstance().scheduleTask(new Runnable() {
			@Override
			public void run() {
				FcpClientManager.getInstance().clearClient();
				notifylistener(5);
				clearLis();
			}
		}, FcpClientManager.getInstance().getPrimarySocketClient());
	}
	
	@Override
	public void onAuthorizeFailed(FcpClient client,short rspcode) {
		synchronized (mlocker) {
			for (FcpClientListener lis : mSocketClientListeners) {
				lis.onAuthorizeFailed(client,rspcode);
			}
		}
		if(client.getmPriority() ==  10){
			notifylistener(4);
		}
		
	}
	@Override
	public void onAuthorized(FcpClient client) {
		
		mStatus = EnvStatus.connected;
		synchronized (mlocker) {

			for (FcpClientListener lis : mSocketClientListeners) {
				lis.onAuthorized(client);
			}
		}
		if(client.getmPriority() ==  10 ){
			notifylistener(3);
			if(mIsHasSeconderyReq){
			    getSeconderySocketClient();
			    mIsHasSeconderyReq = false;
			}
		}
	}
	
	/**
	 * Connect attempts keyed by socket priority; connectedClient resets a priority to 0, and only
	 * key 8 is checked, in requestSeconderyClient.
	 */
	Map<Integer,Integer> mClientTryCount = new HashMap<Integer,Integer>() ;
	@Override
	public void connectedClient(final FcpClient client) {
		mUserAccount.connectSuccess(client.getRemoteEndPoint());
		FCLog.d(FCLog.envctrl,"新的socket连接了 id:"+client.getClientId() + " prority:"+client.getmPriority());
		FCLog.i("链路建立成功 "+client.getLogIdentifyString()+" "+client.getLocalSocketAddress(),0);
		
		mClientTryCount.put(client.getmPriority(), 0);
		if( TEST_Auth_FLAG ==1){
			FcpAuthClientTask_failed authtask = new FcpAuthClientTask_failed(mctx);
			authtask.setClient(client);
			authtask.setAuthListener(this);
			authtask.setUserAccount(mUserAccount);
			authtask.execute();			
		}else{
			FcpAuthClientTask authtask = new FcpAuthClientTask(mctx);
			authtask.setClient(client);
			authtask.setAuthListener(this);
			authtask.execute();
		}

	}

	@Override
	public void closedClient(FcpClient client,String reason) {
		FCLog.d(FCLog.envctrl,"closedClient clientid:"+client.getClientId()+" priority:"+client.getmPriority() +" reason:"+reason);
		FCLog.e("链路被关闭 "+reason+" "+client.getLogIdentifyString(),0);
		synchronized (mlocker) {
			for (FcpClientListener lis : mSocketClientListeners) {
				lis.closedClient(client,reason);
			}
		}
		int nettype = checkNetworkInfo() ;
		if(nettype == 1 ){
			if(client.getmPriority() ==  10 ){
				// A lost primary clears every client, the secondary too, before the next address
				// is tried; when none is left, listeners get code 4 and onNoAvaliableClient(10).
				FcpClientManager.getInstance().clearClient();
				if( reason.equals("clearClient") || reason.equals("AuthFailed")){
					FCLog.i("主动关闭，不需要重试 "+reason+" "+client.getLogIdentifyString(),0);
				}else{
					boolean b = requestPrimarySocketConnect();
					if(b==false){
						notifylistener(4);
						synchronized (mlocker) {
							for (FcpConnectEnvListener listener : mlisteners) {
								listener.onNoAvaliableClient(10);
							}
						}
					}
				}
			}else if(client.getmPriority() ==  8){
				if( reason.equals("clearClient") || reason.equals("AuthFailed")){
					FCLog.i("主动关闭，不需要重试 "+reason+" "+client.getLogIdentifyString(),0);
				}else{
					// The secondary link retries within requestSeconderyClient's limit; once that
					// is used up, listeners get onNoAvaliableClient(8).
					boolean b = requestSeconderyClient();
					if(b==false){
						FCLog.d(FCLog.envctrl, "onNoAvaliableClient");
						synchronized (mlocker) {
							for (FcpConnectEnvListener listener : mlisteners) {
								listener.onNoAvaliableClient(8);
							}
						}
					}
				}
			}
		}else{
			FCLog.i("网络不通无法重试"+client.getLogIdentifyString(),0);
			// Without a network only secondary closes are reported; a lost primary waits for the
			// connectivity receiver.
			if(client.getmPriority() ==  8){
				synchronized (mlocker) {
					for (FcpConnectEnvListener listener : mlisteners) {
						listener.onNoAvaliableClient(8);
					}
				}
			}
		}
		
	}
	
	@Override
	public void transactionReceived(FcpClient client, PassiveTransaction trans) {
		FCLog.i(TAG, "transactionReceived",1);
		synchronized (mlocker) {
			for (FcpClientListener lis : mSocketClientListeners) {
				lis.transactionReceived(client,trans);
			}
		}
		trans.sendResponse((short) 128 );
	}
    /**
     * Unregisters the previous receiver, if any, so repeated setContext calls keep one active.
     * Screen on and off are registered but ignored, and only connectivity changes do work.
     */
    private void registeNetworkReciever() {
    	if(lastreceiver != null){
    		mctx.unregisterReceiver(lastreceiver);
    	}
    	lastreceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                    if (intent == null || intent.getAction() == null)
                        return;
                    String action =intent.getAction();
                    if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                            FCLog.d(FCLog.envctrl, "net status changed");
                            int nettype = getNetType() ;
                            switch(nettype){
                            case 0 :
                            	FCLog.i("网络不通",0);
                            	break;
                            case 1 :
                            	FCLog.i("wifi网络",0);
                            	break;
                            case 2 :
                            	FCLog.i("3g网络",0);
                            	break;
                            case 3 :
                            	FCLog.i("2g网络",0);
                            	break;
                            }
                            // Status 0 notifies and closes every client. Status 1 resets the
                            // account's try counts and, if the status changed since the last
                            // event, closes the old primary and rebuilds it unless backed out.
                            // Example: 0 then 1 reconnects, 1 then 1 does nothing. Status 2 only
                            // gets recorded.
                            final int status = checkNetworkInfo();
                            if (status == 0) {
                            	FCLog.d(FCLog.envctrl, "网络不可用了，需要关闭所有连接");
                                    notifylistener(0);
                                    FcpClientManager.getInstance().clearClient();
							} else if (status == 1) {
								if(mUserAccount != null){
									mUserAccount.clearTryCount();
								}
								if(mlastNnetStatus == -1){
									FCLog.d(FCLog.envctrl, "初始网络状态为-1");
								}else if (status != mlastNnetStatus) {
									final FcpClient clienttemp = FcpClientManager.getInstance().getPrimarySocketClient();
									if (clienttemp != null) {
										FCLog.d(FCLog.envctrl, "网络可用了，需要关闭旧的连接");
										FcpClientManager.getInstance().scheduleTask(new Runnable() {
															@Override
															public void run() {
																clienttemp.onClosedClient("older primary client");
															}
														}, clienttemp);
									}
									if(!bBackOut && mUserAccount != null)
									{
										FCLog.i(FCLog.envctrl, "网络可用了，需要重新建立主连接");
										requestPrimarySocketConnect();
									}
								}
							}
							// Recording the status makes the next event compare against it; the
							// initial -1 keeps the first broadcast from forcing a reconnect, and
							// this sticky action may arrive right at registration.
							mlastNnetStatus = status;
                    }
            }
    };  
    IntentFilter filter = new IntentFilter();  
    filter.addAction(Intent.ACTION_SCREEN_OFF);  
    filter.addAction(Intent.ACTION_SCREEN_ON);  
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
    mctx.registerReceiver(  
            lastreceiver,  
            filter);  
    }  
    
        
   BroadcastReceiver lastreceiver;
	/**
	 * delaytime is an absolute elapsed-realtime trigger, not a delay; setContext passes now plus
	 * 30 s. The wakeup alarm then repeats every 30 s, sending the awaken action to
	 * FcpHeartBeatReceiver, and FLAG_CANCEL_CURRENT replaces any earlier pending intent with
	 * request code 0.
	 */
	public void registeHearBeatReciever(long delaytime){
		    AlarmManager am = (AlarmManager) mctx.getSystemService(Context.ALARM_SERVICE);
		    Intent i = new Intent(mctx, FcpHeartBeatReceiver.class);
		    i.setAction("com.sybefen.fxsocketlib.envctrl.awaken");
		    PendingIntent sender = PendingIntent.getBroadcast(mctx, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
		    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, delaytime, HEART_BEAT_TIME_LIMIT, sender); 
	}
	    
	/**
	 * Last status the connectivity receiver saw, or -1 before its first event.
	 */
	int mlastNnetStatus  = -1;
	/**
	 * Returns 0 when no context is set. Mobile CONNECTED gives 1; otherwise the Wi-Fi state
	 * decides: CONNECTED 1, DISCONNECTED 0, anything else 2. Example: mobile CONNECTING with Wi-Fi
	 * DISCONNECTED gives 0, and mobile DISCONNECTED with Wi-Fi CONNECTING gives 2.
	 */
	public int checkNetworkInfo() {
		int status = 0;
		
		if (mctx != null) {
			ConnectivityManager conMan = (ConnectivityManager) mctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State mobile = NetworkInfo.State.DISCONNECTED;
			NetworkInfo mobileNet = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobileNet!=null){
				mobile = mobileNet.getState();
			}
			FCLog.d(FCLog.envctrl, mobile.toString());
			FcpClientManager.getInstance().setMobileStatus(mobile);

			NetworkInfo.State wifi = NetworkInfo.State.DISCONNECTED;
			NetworkInfo wifiNet = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(wifiNet!=null){
				wifi = wifiNet.getState();
			}
			FCLog.d(FCLog.envctrl, wifi.toString());
			FcpClientManager.getInstance().setMobileStatus(wifi);

			if (mobile == NetworkInfo.State.CONNECTED)
				status = 1;
			else if (mobile == NetworkInfo.State.DISCONNECTED) {
				status = 0;
			} else {
				status = 2;
			}
			if (status != 1) {
				if (wifi == NetworkInfo.State.CONNECTED)
					status = 1;
				else if (wifi == NetworkInfo.State.DISCONNECTED) {
					status = 0;
				} else {
					status = 2;
				}
			}
			FCLog.d(FCLog.envctrl, "networkstatus:" + status);
		}
		return status;
	}

	/**
	 * Checks Wi-Fi first (1). A connected mobile network counts only when telephony also reports
	 * data connected: the listed slow types give 3 and other types 2. Every other case gives 0.
	 */
	public int getNetTypeOld() {
		int type = 0;
		ConnectivityManager conMan = (ConnectivityManager) mctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo wifiNet = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		if (wifiNet != null && wifiNet.getState() == NetworkInfo.State.CONNECTED){
			type = 1;
		}else{
			NetworkInfo mobileNet = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobileNet != null && mobileNet.getState() == NetworkInfo.State.CONNECTED){
				TelephonyManager tel = (TelephonyManager)mctx.getSystemService(Context.TELEPHONY_SERVICE);
				if(tel.getDataState()!= TelephonyManager.DATA_CONNECTED){
					
				}else{
					  int nettype = tel.getNetworkType(); 
					  
					  switch (nettype) {
					  case TelephonyManager.NETWORK_TYPE_GPRS:
					  case TelephonyManager.NETWORK_TYPE_EDGE:
					  case TelephonyManager.NETWORK_TYPE_CDMA:
					  case TelephonyManager.NETWORK_TYPE_1xRTT:
					  case 11:
					   type = 3;
					  break;
					  default:
						  type = 2;
						  break;
					  }
				}
			}else{
				
			}
		}
		return type;
	}
	
	
	/**
	 * Maps getNetType codes to the same labels the connectivity receiver logs.
	 */
	public String getNetTypeStr() {
		String retString = "";
		 int type = getNetType();
		 
		 switch (type) {
         case 0 : 
         	retString ="网络不通";
         	break;
         case 1 :
         	retString ="wifi网络";
         	break;
         case 2 :
         	retString ="3g网络";
         	break;
         case 3 :
         	retString ="2g网络";
         	break;
         }
		
		return retString;
	}

	public int getNetType() {
		return getConnectSpeed(mctx);
	}
	/**
	 * Reads the active network: none or not connected gives 0, and Wi-Fi gives 1. Mobile subtypes
	 * give 3 for the listed 2G ones or any unknown subtype, and 2 for the listed 3G and LTE ones.
	 * Any other transport gives 0, so the starting value 1 is always overwritten.
	 */
	public  static int getConnectSpeed(Context context) {
		int netspeed = 1;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			netspeed = no_speed;
		} else {
			int type = info.getType();
			int subType = info.getSubtype();
			if (type == ConnectivityManager.TYPE_WIFI) {
				netspeed = wifi;
			} else if (type == ConnectivityManager.TYPE_MOBILE) {
				switch (subType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					netspeed = two_g;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_LTE:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
						netspeed = three_g;
						break;
				default:
					netspeed = two_g;
					break;
				}
			} else {
				netspeed = no_speed;
			}
		}
		return netspeed;
	}

}
