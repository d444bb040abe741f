/*
 * Keeps one user's chat database in step with the messaging server and tells the UI about changes.
 * Public calls build protobuf request tasks, tag each with a route in header 202, may register a
 * per-call listener in taskListeners, and start them through executeTask. Results come back
 * through onProgress, onComplete, onError and onNewNotify, which repost the handling to the worker
 * thread and branch on the route string. Outgoing messages are first saved as temp rows and
 * tracked in sendingTasks by temp id. The server copy replaces a temp row when the send result, or
 * a message with the same clientPostId, arrives. Session lists and message pages are fetched with
 * blocking calls on the worker thread, and close() sets closed under closeLock before tearing
 * everything down on that same thread.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.ReminderManager;
import com.mibetra.baichuan.fw.account.PartnerConfig;
import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.fw.contact.ContactSynchronizer;
import com.mibetra.baichuan.fw.contact.beans.ContactsBaichuanUserInfo;
import com.mibetra.baichuan.fw.contact.beans.ContactsEmployeeInfo;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.mibetra.baichuan.qixin.memory.ObservableCenter;
import com.mibetra.baichuan.qixin.memory.ObservableResult;
import com.mibetra.baichuan.utils.MD5;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.ChatDBHelper;
import com.sybefen.fxdblib.DB_Ctrl;
import com.sybefen.fxdblib.beans.BatchOfChildrenItem;
import com.sybefen.fxdblib.beans.EmployeeReferenceLocal;
import com.sybefen.fxdblib.beans.FileMsgData;
import com.sybefen.fxdblib.beans.ImgMsgData;
import com.sybefen.fxdblib.beans.MsgEntity;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.SessionParticipantSLR;
import com.sybefen.fxdblib.beans.SessionSumary;
import com.sybefen.fxdblib.beans.TextDraft;
import com.sybefen.fxdblib.utils.DbToolsApi;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpDownloadTask;
import com.sybefen.fxsocketlib.businessctrl.FcpFileData;
import com.sybefen.fxsocketlib.businessctrl.FcpNotificationTask;
import com.sybefen.fxsocketlib.businessctrl.FcpRequestTask;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskBase;
import com.sybefen.fxsocketlib.businessctrl.FcpTaskListener;
import com.sybefen.fxsocketlib.businessctrl.FcpUploadTask;
import com.sybefen.fxsocketlib.businessctrl.ServerFileData;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvCtrl;
import com.sybefen.fxsocketlib.envctrl.FcpConnectEnvListener;
import com.sybefen.fxsocketlib.socketctrl.FcpHeader;
import com.sybefen.fxsocketlib.socketctrl.FcpRequest;
import com.sybefen.fxsocketlib.socketctrl.FcpResponse;
import com.sybefen.fxsocketlib.utils.FcpUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Messaging data hub. It builds and sends FCP requests, keeps the per-user chat DB in step with
 * results and server notifications, and forwards changes to one IMsgDataListener and one
 * ISessionListener.
 */
public class MsgDataController implements FcpTaskListener, FcpConnectEnvListener {
	 /**
	  * The one live controller. getInstance and destroy are both static synchronized, so building
	  * and clearing it never overlap. A destroyed controller's teardown can still be running on
	  * its own worker thread when the next instance is built.
	  */
	 static MsgDataController instance;
	 /**
	  * Application context, so the long-lived singleton does not hold on to an activity; the
	  * constructor takes it from whatever context the first caller passes.
	  */
	 Context appContext;
	 /**
	  * Serial thread behind workerHandler. Task results, DB writes posted from callers' threads,
	  * blocking syncs and file downloads all queue here and run one at a time in post order, so
	  * the DB writes of different results never interleave.
	  */
	 HandlerThread workerThread;
	 Handler workerHandler;
	 /**
	  * Separate serial thread for image compression, so large photos do not delay result handling
	  * on the worker queue; sendImageMessage is the only user here.
	  */
	 HandlerThread imgThread;
	 Handler imgHandler;
     /**
      * One slot for the chat-screen listener. It is read on the worker thread and on callers'
      * threads, so every use first checks it for null.
      */
     IMsgDataListener dataListener;
	 /**
	  * One slot for the session-list listener, with the same null check before every call.
	  */
	 ISessionListener sessionListener;
	 /**
	  * Static, so the count survives destroy() and a new controller. It rises once for each
	  * session-list sync that reported an organization change and started a contact sync, and it
	  * resets as traced in syncSessionList.
	  */
	 static int orgChangeRetryCount = 0;
	 /**
	  * Per-user chat DB. close() sets it to null on the worker thread. downloadFile and
	  * downloadFileToPath test for that, while most other methods use it directly and expect an
	  * open controller.
	  */
	 ChatDBHelper dbHelper;
	 /**
	  * Push channel created from the connection environment. Server pushes reach onNewNotify
	  * through it, and it is closed during teardown.
	  */
	 FcpNotificationTask notificationTask;
	 
	/**
	 * workerHandler runs DB work and task results one at a time; imgHandler prepares image files.
	 * The chat DB file name includes the Baichuan user id, so each user id has its own database.
	 */
	MsgDataController(Context context) {
		appContext = context.getApplicationContext();

		workerThread = new HandlerThread("MsgDataController");
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
		
		imgThread = new HandlerThread("MsgDataController_imgprocess");
		imgThread.start();
		imgHandler = new Handler(imgThread.getLooper());

		
		// Starts the socket connection before the DB is opened. Readiness is not awaited here: the
		// isInit check at the end decides whether sessions load now or on onConnected.
		SocketDataController.getInstance(appContext).connect();
		// DB_Ctrl is initialized before a helper is requested from it; close() later calls its
		// finish().
		DB_Ctrl.getInstance().init();
		dbHelper = DB_Ctrl.getInstance().getChatDBHelper(appContext, "chat_" + UserInfoFileUtil.getBaichuanUserId() + ".db");
		FCLog.i(FCLog.debug_change_account, "db instance:"+dbHelper.hashCode());
        // Registered for connection events so that each onConnected queues a reload. close()
        // unregisters this first, before anything else is torn down.
        FcpConnectEnvCtrl.getInstance().addFcpConnectEnvlistener(this);
        if (notificationTask!=null) {
        	notificationTask.close();
        }
        // The new push task is bound to this controller, so pushes reach onNewNotify, which drops
        // them once closed is set.
        notificationTask = FcpConnectEnvCtrl.getInstance().createNotificationTask();
        notificationTask.setListener(this);
        // If the connection environment is not ready yet, the first load comes from onConnected
        // instead.
        if (FcpConnectEnvCtrl.getInstance().isInit())
            this.refreshSessions();
	}

	/**
	 * One instance per process, built on the application context. After destroy() the next
	 * call builds a new controller and opens the DB for the current user id.
	 */
	public static synchronized MsgDataController getInstance(Context context) {
		if (instance == null) {
			instance = new MsgDataController(context);
			FCLog.i(FCLog.debug_change_account, "MsgDataController instance:" + instance.hashCode());
		}
		return instance;
	}

	/**
	 * Calls close() on the current controller and forgets it. close() only queues the teardown, so
	 * the old worker thread may still be finishing when the next getInstance builds a replacement
	 * with a new DB for the user id current at that time.
	 */
	public static synchronized void destroy() {
		if (instance != null)
			instance.close();
		instance = null;
	}

	/**
	 * Replaces whatever listener was set; there is only one slot, so the latest caller wins.
	 */
	public void setDataListener(IMsgDataListener listener) {
		dataListener = listener;
	}
	
	public ISessionListener getSessionListener(){
		return sessionListener;
	}

	/**
	 * Logs every attach and detach with both hash codes, tying a listener to the controller
	 * instance it was given. Passing null detaches.
	 */
	public void setSessionListener(ISessionListener listener) {
		if (listener == null){
			FCLog.i("MsgDataController", "setSessionListener null mdc instance:"+this.hashCode(), 1);
		}else{
			FCLog.i("MsgDataController", "setSessionListener "+listener.hashCode()+" mdc instance:"+this.hashCode(), 1);
		}
		sessionListener = listener;
	}

	/**
	 * Clears the slot only if the caller still owns it, so a screen that is going away cannot
	 * remove a listener that another screen set after it.
	 */
	public void removeDataListener(IMsgDataListener listener) {
		if (dataListener==listener)
			dataListener = null;
	}
	
	/**
	 * Running downloads. The key is whatever string the starter also stores as the task's
	 * "filename" param. The check for an entry and the insert happen together under downloadLock.
	 */
	Map<String,FcpTaskBase> downloadingTasks = new HashMap<String,FcpTaskBase>();
	/**
	 * The caller's listener for each task, at most one per task, so a later put for the same task
	 * replaces the earlier listener. onComplete and onError remove the entry before calling it,
	 * and close() clears the whole map.
	 */
	Map<FcpTaskBase,ITaskListener> taskListeners = new HashMap<FcpTaskBase,ITaskListener>();
	
	
	/**
	 * Monitor for closed. executeTask, prepareMessageForSend, repeatMessage, onProgress,
	 * onComplete, onError, onNewNotify, onConnected and the teardown in close() all synchronize on
	 * it.
	 */
	byte[] closeLock = new byte[0];
	/**
	 * Set once by close() and never reset. A closed controller is not reopened; getInstance builds
	 * a new one after destroy().
	 */
	boolean closed = false;
	/**
	 * Sets closed at once, so executeTask and the listener callbacks stop taking work. The
	 * teardown runs on the worker thread after the jobs already queued there, and those jobs still
	 * see dbHelper because finish() also runs there.
	 */
	void close(){
        FCLog.i("MsgDataController", "MsgDataController:close req "+this.hashCode(),1);
        // Unregistered first, so a connect event that arrives during teardown cannot queue another
        // session reload.
        FcpConnectEnvCtrl.getInstance().removeEnvListener(this);
		closed = true;
		// Posted rather than run now, so worker jobs already in the queue still run against an
		// open dbHelper before it is finished.
		workerHandler.post(new Runnable() {
			@Override
			public void run() {
				if (dbHelper!=null){
					// The helper came from DB_Ctrl, so DB_Ctrl finishes it. The field is then
					// cleared, so later null checks see the DB as gone.
					DB_Ctrl.getInstance().finish();
					dbHelper = null;
				}
				// Done under closeLock. A concurrent executeTask either runs before the maps are
				// emptied, or it sees closed and closes its own task.
				synchronized (closeLock) {
					Iterator<FcpTaskBase> it;
					it = pendingTasks.iterator();
					while(it.hasNext()){
						FcpTaskBase task = it.next();
						// Each entry is removed through the iterator before its task is closed,
						// which empties the collection while walking it without a
						// ConcurrentModificationException.
						it.remove();
						task.close();
					}
					// Sends in flight are closed as well. Their temp rows stay in the DB, and a
					// later controller's refreshSendingStatus reports 2 for them because no task
					// is registered there.
					it = sendingTasks.values().iterator();
					while(it.hasNext()){
						FcpTaskBase task = it.next();
						it.remove();
						task.close();
					}
					// Listeners of tasks that are being closed get no callback.
					taskListeners.clear();
					// Pending FindOrCreateSingleSession tasks are closed; their temp sessions and
					// messages stay stored.
					it = singleSessionTasks.values().iterator();
					while(it.hasNext()){
						FcpTaskBase task = it.next();
						it.remove();
						task.close();
					}

					// Downloads are closed, so their files never reach parseDownloadFileResult.
					it = downloadingTasks.values().iterator();
					while(it.hasNext()){
						FcpTaskBase task = it.next();
						it.remove();
						task.close();
					}

					// The push task goes last, after all request tasks.
					if (notificationTask!=null){
						notificationTask.close();
						notificationTask = null;
					}
					FCLog.i("MsgDataController", "MsgDataController:close over "+MsgDataController.this.hashCode(),1);
				}
				// Both loopers quit only after every map is empty. Runnables posted to either
				// handler after this point are not delivered.
				imgThread.quit();
				workerThread.quit();
			}
		});
	}
	
	/**
	 * sendNextQueuedTask treats the head of this queue as the task currently running.
	 */
	Queue<FcpTaskBase> pendingTasks = new LinkedBlockingQueue<FcpTaskBase>();
	/**
	 * Temp session id to its running FindOrCreateSingleSession task. On the async path onComplete
	 * or onError removes the entry through the "tempsessionid" param; the blocking path removes it
	 * itself.
	 */
	Map<String,FcpTaskBase> singleSessionTasks = new HashMap<String,FcpTaskBase>();
	/**
	 * Keyed by temp message id. An entry means that message's send is in flight.
	 */
	Map<Integer,FcpTaskBase> sendingTasks = new HashMap<Integer,FcpTaskBase>();
	/**
	 * Guards downloadingTasks. onComplete and onError also take it when they remove a finished
	 * download.
	 */
	byte[] downloadLock = new byte[0];
	/**
	 * Guards sendingTasks for short get, put and remove calls; no callback runs while it is held.
	 */
	byte[] sendLock = new byte[0];
	
	
	/**
	 * Returns true once a task exists and has gone to executeTask. The listener later gets the
	 * refreshed session from parseInviteParticipantsResult through onTaskStart, or a failure code
	 * through onTaskComplete. With no task it returns false and the listener is never called.
	 */
	public boolean inviteDiscussionParticipants(String sessionid,List<String> participantIds,ITaskListener listener) {
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			// 1000 * 30 = 30,000 ms, so this request gives up after 30 seconds.
			task.setMaxExeTime(1000*30);
			// Registered before executeTask, so the entry is already in place however quickly the
			// task finishes.
			taskListeners.put(task, listener);

			ServerProtobuf.InviteDiscussionParticipantsArg.Builder builder = ServerProtobuf.InviteDiscussionParticipantsArg.newBuilder();
			builder.addAllParticipantIds(participantIds);
			builder.setSessionId(sessionid);
			byte[] content = builder.build().toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			// Header 202 carries the route. onComplete, onError and onProgress dispatch on it, so
			// it must match the strings there.
			task.addHeader((short) 202, "BAXABaichuan.Messenger.InviteDiscussionParticipants");
			rst = true;
			executeTask(task);
		}

		return rst;
	}	

	/**
	 * Returns true once the request is queued. The listener later gets the session record built by
	 * parseExitDiscussionResult, or a failure code.
	 */
	public boolean exitDiscussionSession(String sessionid,ITaskListener listener) {
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			taskListeners.put(task, listener);

			ServerProtobuf.ExitDiscussionSessionArg.Builder builder = ServerProtobuf.ExitDiscussionSessionArg.newBuilder();
			builder.setSessionId(sessionid);
			// Always true here, so a successful exit also deletes the session row and all its
			// messages locally.
			builder.setMarkSessionDeleted(true);
			ServerProtobuf.ExitDiscussionSessionArg arg = builder.build();
			byte[] content = arg.toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.ExitDiscussionSession");
			// The built arg is kept as param body because parseExitDiscussionResult reads
			// markSessionDeleted back from it.
			task.setReqParamBody(arg);
			rst = true;
			executeTask(task);
		}

		return rst;

	}	

	/**
	 * Removes one participant. The listener receives the refreshed session stored by
	 * parseKickParticipantResult, or a failure code. Returns false without any callback when no
	 * task can be created.
	 */
	public boolean kickDiscussionParticipant(String sessionid,String participantId,ITaskListener listener) {
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			taskListeners.put(task, listener);

			ServerProtobuf.KickDiscussionOneParticipantArg.Builder builder = ServerProtobuf.KickDiscussionOneParticipantArg.newBuilder();
			builder.setSessionId(sessionid);
			builder.setParticipantId(participantId);
			byte[] content = builder.build().toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.KickDiscussionOneParticipant");
			rst = true;
			executeTask(task);
		}

		return rst;

	}	

    /**
     * Every request goes through here. After close() the task is closed instead of run, under the
     * same lock that close() holds.
     */
    void executeTask(FcpTaskBase task){
        synchronized(closeLock) {
            if (closed)
                task.close();
            else
                task.execute();
        }
    }

    //用户浏览已有的session时，需要获取旧消息
	public List<SessionMessage> getContinueMsgs(String sesionId, long EndTime, long ServerEndTime, long EpochMessageId, ITaskListener listener){
		// Rows come newest first. rst.get(0) is compared with the server end id, and the last row
		// is treated as the oldest when choosing where a server fetch starts.
		List<SessionMessage> rst = new ArrayList<SessionMessage>();
		rst = dbHelper.getMsgsBySession(sesionId, EndTime);
        FCLog.i("MsgDataController", "getContinueMsgs session:"+sesionId+" endmsgid:"+EndTime+" EpochMessageId:"+EpochMessageId+" in db count:"+rst.size(),1);

		// Local rows are used only when there is no server end id, or when the newest local row is
		// exactly that id. Otherwise every local row is dropped and the page comes from the
		// server.
		if ((ServerEndTime == 0)||((rst.size()>0)&&(ServerEndTime==rst.get(0).getMessageId()))) {
		    long linkid = 0;
		    List<SessionMessage> extraMsg = new ArrayList<SessionMessage>();
            boolean bFind = true;
		    // Keeps the leading run whose previousMessageId links each row to the next one.
		    // Example: ids 50 (prev 48), 48 (prev 45), 44 (prev 40) keep 50 and 48. Row 44 breaks
		    // the link, so it and every row after it are removed. A row whose previous id is 0
		    // resets linkid, so the row after it is accepted without a check.
		    for(SessionMessage sm:rst){
		        if (bFind) {
		            // linkid 0 accepts any row, which is why the first row always passes.
		            if ((linkid == 0)||(linkid == sm.getMessageId())) {
                        linkid = sm.getPreviousMessageId();
                    }else {
                        extraMsg.add(sm);
                        bFind = false;
                    }
                }else{
		            extraMsg.add(sm);
                }
            }
		    // Removed after the loop rather than inside it, because removing from rst while the
		    // for-each walks it would throw ConcurrentModificationException.
		    for(SessionMessage tmp : extraMsg){
		        rst.remove(tmp);
            }
        }else{ 
        	// The server's newest id is not the newest local row, so the local rows may have a
        	// gap. None are returned, and the whole page comes from the server.
        	rst.clear();
        }
        // No server fetch happens when exactly 20 rows survive, or when the oldest kept row points
        // back to EpochMessageId. Temp sessions are never fetched either. Otherwise the fetch
        // starts below the oldest kept row, or at EndTime when nothing was kept.
        if ((rst.size() != 20) && (!((rst.size()>0)&&(rst.get(rst.size()-1).getPreviousMessageId()==EpochMessageId))) &&
        		(!SessionListRec.isTempSession(sesionId))) {
            // Example: 12 kept rows whose oldest points back to id 900 while EpochMessageId is 800
            // start a fetch from that oldest row's id. 20 rows, or 12 rows whose oldest points
            // back to 800, start none.
            if (rst.size() == 0){
                this.getSessionMsgContinue(sesionId, EndTime, EpochMessageId, listener);
            } else {
                this.getSessionMsgContinue(sesionId, rst.get(rst.size() - 1).getMessageId(), EpochMessageId, listener);
            }
        }

        // Only local rows are returned here. Rows from a server fetch arrive later through
        // onGoUpstairsData.
        return rst;
	}
	
	/**
	 * Copies msg into a temp row whose id is the message's localMsgid, so the status update hits
	 * the existing temp row rather than a new one. With bNotify the session summary is rewritten
	 * and the session listener sees the row. Always returns true.
	 */
	public boolean saveLocalMsgStatus(SessionMessage msg,boolean bNotify){
		SessionMessageTemp tmp = new SessionMessageTemp();
		DbToolsApi.copyAttribute(msg, tmp);
		tmp.setId(msg.getLocalMsgid());
		dbHelper.updateLocalMsgSendingStatus(tmp);
		if (bNotify){
			dbHelper.updateSessionLastMsg(tmp);
            if (sessionListener!=null)
    			sessionListener.onTempMessageReceived(tmp);
		}
		
		return true;
	}
	
	/**
	 * Draft cache keyed by session id; null until the first getTextDraft call loads it.
	 */
	private Map<String, TextDraft> textDrafts;
	/**
	 * Drafts are read from the DB once, then served from textDrafts. saveTextDraft and
	 * deleteTextDraft update the map only after it has been loaded.
	 */
	public TextDraft getTextDraft(String sessionId){
		TextDraft textdraft = null;
		// With an empty draft table the map is created but stays empty and textdraft stays null.
		// Later calls skip the DB and just read the map.
		if(textDrafts == null){
			textDrafts = new HashMap<String, TextDraft>();
			List<TextDraft> listDraft=dbHelper.getTextDraftAll();
			if(listDraft != null && listDraft.size() > 0){
				for(int i = 0, count = listDraft.size(); i < count; i++){
					textDrafts.put(listDraft.get(i).getSessionid(), listDraft.get(i));
				}
				textdraft = textDrafts.get(sessionId);
			}
		}else{
			textdraft = textDrafts.get(sessionId);
		}
		return textdraft;
	}
	
	/**
	 * Writes the draft first; the cache and listener change only when the insert reports success.
	 * Returns false when dbHelper is gone or the insert fails.
	 */
	public boolean saveTextDraft(final TextDraft draft){
		boolean rst = false;
		if(dbHelper != null){
			rst = dbHelper.insertObject(draft);
			if(rst){
				if(textDrafts != null)
					textDrafts.put(draft.getSessionid(), draft);
				if(workerHandler!=null){
					// onDraftChanged is called on the worker thread, not the caller's.
					workerHandler.post(new Runnable(){
						@Override
						public void run() {
							if (dataListener!=null)
								dataListener.onDraftChanged(draft);
						}});
				}
			}
	   }
	   return rst;
	}

	/**
	 * The cache entry is dropped even when the DB delete reports false, but onDraftDeleted fires
	 * only on success, again on the worker thread.
	 */
	public boolean deleteTextDraft(final String sessionid) {
		boolean rst = false;
		if (dbHelper!=null){
			rst = dbHelper.deleteTextDraft(sessionid);
			if(textDrafts != null)
				textDrafts.remove(sessionid);
			if (rst&&(workerHandler!=null)){
				workerHandler.post(new Runnable(){
					@Override
					public void run() {
						if (dataListener!=null)
							dataListener.onDraftDeleted(sessionid);
					}});
			}
		}
		return rst;
	}
	
	/**
	 * userProperty0 "1" is set locally first. syncMessageUserProperty then sends it as property
	 * index 0.
	 */
	public boolean markAudioPlayed(SessionMessage sm){
		sm.setUserProperty0("1");
		// Stored before the server call, so the played state is kept locally even when no sync
		// task can be created.
		dbHelper.audioPlayed(sm);
		syncMessageUserProperty(sm);
		return true;
	}
	
	/**
	 * The unread count is zeroed before the request is built, so the server is sent 0. The DB copy
	 * is written on the worker thread. Returns false and sends nothing when workerHandler is null.
	 */
	public boolean updateReadMessageId(SessionListRec session,long readmsg){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			session.setNotReadCount(0);
			
			task.setListener(this);

			if (workerHandler!=null){
				workerHandler.post(new Runnable() {
					@Override
					public void run() {
						// Queued on the worker; the session is written with the zero count set
						// above, after earlier worker jobs.
						dbHelper.insertObject(session);
					}
				});
				
				ServerProtobuf.UpdateSessionStatusArg.Builder builder = ServerProtobuf.UpdateSessionStatusArg.newBuilder();
				builder.setSessionId(session.getSessionId());
				builder.setReadMessageId(readmsg);
				builder.setNotReadCount(session.getNotReadCount());
				byte[] content = builder.build().toByteArray();
				
				Map<String,Object> params = new HashMap<String,Object>();
				// The "task" param is only a tag. onComplete branches on header 202, so every
				// UpdateSessionStatus reply goes through parseUpdateSessionStatusResult whatever
				// this says.
				params.put("task", "updateReadMessageId");
				task.setParams(params);

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);

				task.addHeader((short) 202, "BAXABaichuan.Messenger.UpdateSessionStatus");
				// Kept as param body; parseUpdateSessionStatusResult builds its record from the
				// reply and does not read it.
				task.setReqParamBody(session);
				rst = true;
				executeTask(task);
			}			
		}
		return rst;
	}

	/**
	 * Asks the server to erase the given passive flags. Nothing is written locally and no caller
	 * listener is registered. A session in the reply is stored by parseUpdateSessionStatusResult.
	 */
	public boolean updatePassiveFlags(SessionListRec session,int passiveFlags){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);

				ServerProtobuf.UpdateSessionStatusArg.Builder builder = ServerProtobuf.UpdateSessionStatusArg.newBuilder();
				builder.setSessionId(session.getSessionId());
				builder.setErasePassiveFlags(passiveFlags);
				byte[] content = builder.build().toByteArray();
				
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("task", "updatePassiveFlags");
				task.setParams(params);

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);

				task.addHeader((short) 202, "BAXABaichuan.Messenger.UpdateSessionStatus");
				task.setReqParamBody(session);
				rst = true;
				executeTask(task);
		}
		return rst;
	}
	
	/**
	 * Property index 0 is userProperty0; only that property is synced here.
	 */
	public boolean syncMessageUserProperty(SessionMessage session){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);

				ServerProtobuf.SetMessageUserPropertyArg.Builder builder = ServerProtobuf.SetMessageUserPropertyArg.newBuilder();
				// The message's session id and server message id name the target, and
				// userProperty0 is the value.
				builder.setSessionId(session.getSessionid());
				builder.setMessageId(session.getMessageId());
				builder.setPropertyIndex(0);
				builder.setPropertyValue(session.getUserProperty0());
				byte[] content = builder.build().toByteArray();
				
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("task", "SetMessageUserProperty");
				task.setParams(params);

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);

				task.addHeader((short) 202, "BAXABaichuan.Messenger.SetMessageUserProperty");
				task.setReqParamBody(session);
				rst = true;
				executeTask(task);
		}
		return rst;
	}
	
	/**
	 * Writes the sticky flag to the DB before the server answers. The listener gets the reply's
	 * session or a failure code. Returns false and sends nothing when workerHandler is null.
	 */
	public boolean updateSetAsSticky(SessionListRec session,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			if (workerHandler!=null){
				taskListeners.put(task, listener);
				
				workerHandler.post(new Runnable() {
					@Override
					public void run() {
						dbHelper.insertObject(session);
					}
				});
				
				ServerProtobuf.UpdateSessionStatusArg.Builder builder = ServerProtobuf.UpdateSessionStatusArg.newBuilder();
				builder.setSessionId(session.getSessionId());
				// Only the sticky flag goes into the arg; no other session field is set.
				builder.setSetAsSticky(session.isSetAsSticky());
				byte[] content = builder.build().toByteArray();
				
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("task", "updateSetAsSticky");
				task.setParams(params);

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);

				task.addHeader((short) 202, "BAXABaichuan.Messenger.UpdateSessionStatus");
				task.setReqParamBody(session);
				rst = true;
				executeTask(task);
			}			
		}
		return rst;
		
	}

	/**
	 * Stored locally first. Then the flag is sent together with the current read id and unread
	 * count, so the server gets the whole unread state in one update.
	 */
	public boolean updateNotReadFlag(SessionListRec session,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			if (workerHandler!=null){
				taskListeners.put(task, listener);
				
				workerHandler.post(new Runnable() {
					@Override
					public void run() {
						dbHelper.insertObject(session);
					}
				});
				
				ServerProtobuf.UpdateSessionStatusArg.Builder builder = ServerProtobuf.UpdateSessionStatusArg.newBuilder();
				builder.setSessionId(session.getSessionId());
				builder.setNotReadFlag(session.isNotReadFlag());
				builder.setReadMessageId(session.getReadMessageId());
				builder.setNotReadCount(session.getNotReadCount());
				byte[] content = builder.build().toByteArray();
				
				Map<String,Object> params = new HashMap<String,Object>();
				params.put("task", "updateNotReadFlag");
				task.setParams(params);

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);

				task.addHeader((short) 202, "BAXABaichuan.Messenger.UpdateSessionStatus");
				task.setReqParamBody(session);
				rst = true;
				executeTask(task);
			}			
		}
		return rst;
		
	}
	/**
	 * Unlike the sticky and unread updates, nothing is stored before the reply. The DB changes
	 * only when parseUpdateSessionStatusResult stores the returned session.
	 */
	public boolean updateSetShowNames(SessionListRec session,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			taskListeners.put(task, listener);
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			
			ServerProtobuf.UpdateSessionStatusArg.Builder builder = ServerProtobuf.UpdateSessionStatusArg.newBuilder();
			builder.setSessionId(session.getSessionId());
			builder.setSetShowNames(session.isSetShowNames());
			byte[] content = builder.build().toByteArray();
			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("task", "updateSetShowNames");
			task.setParams(params);

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);

			task.addHeader((short) 202, "BAXABaichuan.Messenger.UpdateSessionStatus");
			task.setReqParamBody(session);
			rst = true;
			executeTask(task);
		}			
		return rst;
	}	
	
	/**
	 * Same shape as updateSetShowNames for the no-strong-notification flag; the DB changes only
	 * when the reply's session is stored.
	 */
	public boolean updateSetNoStrongNotification(SessionListRec session,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			
			taskListeners.put(task, listener);
			ServerProtobuf.UpdateSessionStatusArg.Builder builder = ServerProtobuf.UpdateSessionStatusArg.newBuilder();
			builder.setSessionId(session.getSessionId());
			builder.setSetNoStrongNotification(session.isSetNoStrongNotification());
			byte[] content = builder.build().toByteArray();
			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("task", "updateSetNoStrongNotification");
			task.setParams(params);

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);

			task.addHeader((short) 202, "BAXABaichuan.Messenger.UpdateSessionStatus");
			task.setReqParamBody(session);
			rst = true;
			executeTask(task);
		}			
		return rst;
	}

	/**
	 * The new name is read from session.getSessionName(), so the caller sets it on the record
	 * first. parseChangeDiscussionNameResult stores the returned session and raises
	 * onSessionNameChanged before the listener is told.
	 */
	public boolean updateSessionName(SessionListRec session,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			taskListeners.put(task, listener);
			task.setMaxExeTime(1000*30);
			
			ServerProtobuf.ChangeDiscussionNameArg.Builder builder = ServerProtobuf.ChangeDiscussionNameArg.newBuilder();
			builder.setSessionId(session.getSessionId());
			builder.setNewName(session.getSessionName());
			byte[] content = builder.build().toByteArray();
			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("task", "updateSessionname");
			task.setParams(params);

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);

			task.addHeader((short) 202, "BAXABaichuan.Messenger.ChangeDiscussionName");
			task.setReqParamBody(session);
			rst = true;
			executeTask(task);
		}			
		return rst;
	}
	
	/**
	 * Gives the temp row the server id of msg, moves the session's last time forward, then tells
	 * dataListener, all on the worker thread. Does nothing when workerHandler is null.
	 */
	public void postMessageUpdate(final SessionMessage msg,final SessionMessageTemp tmp) {
		if (workerHandler!=null){
			workerHandler.post(new Runnable(){
				@Override
				public void run() {
					dbHelper.updateMessageid(tmp, "" + msg.getMessageId());
					dbHelper.updateSessionLastTime(msg);
					if (dataListener!=null)
						dataListener.onMsgIDChanged(msg.getSessionid(), msg, tmp);
				}});
		}
	}

	
	/**
	 * 1 while a send task is registered. 2 when a temp row remains with no task. 0 once the temp
	 * row is gone, which happens when saveMessageItem replaced it.
	 */
	public void refreshSendingStatus(SessionMessage msg){
		if (msg.getLocalMsgid() > 0) {
			FcpTaskBase task;
			synchronized(sendLock) {
				task = sendingTasks.get(msg.getLocalMsgid());
			}
			if (task!=null){
		    	msg.setMsgSendingStatus(1);
			}else{
				// Reached only when no task is registered. A temp row that is still present means
				// an earlier send ended without being replaced by its server copy, so the message
				// shows as failed.
				SessionMessageTemp sm = dbHelper.getLocalMsgByLocalid(msg.getLocalMsgid());
				if (sm==null){
					msg.setMsgSendingStatus(0);
				}else{
					msg.setMsgSendingStatus(2);
				}
			} 
		}
	}

	/**
	 * True only for a local message whose send task is still in sendingTasks. Server messages
	 * (localMsgid <= 0) never count as sending.
	 */
	public boolean isSending(SessionMessage msg){
		if (msg.getLocalMsgid() > 0) {
			FcpTaskBase task;
			synchronized(sendLock) {
				task = sendingTasks.get(msg.getLocalMsgid());
			}
			if (task!=null){
		    	return true;
			}
		}
		return false;
	}

	/**
	 * Looked up by session id, because a temp session has at most one FindOrCreateSingleSession
	 * task. The localMsgid check excludes server messages.
	 */
	public boolean isCreatingSession(SessionMessage msg){
		if (msg.getLocalMsgid() > 0) {
			// Read without a lock; only the single-session send paths and onComplete/onError
			// change this map.
			FcpTaskBase task = singleSessionTasks.get(msg.getSessionid());
			if (task!=null){
		    	return true;
			}
		}
		return false;
	}


	/**
	 * A temp session must exist on the server first. Every other message goes straight to the
	 * typed sender.
	 */
	public boolean sendMessage(SessionMessageTemp tmp) {
		String type = tmp.getMessageType();
		if (SessionListRec.isTempSession(tmp.getSessionid()))
			this.sendSingleSessionMessage(tmp);
		else
			this.dispatchSendMessage(tmp);
		return false;
	}

	/**
	 * Type "D" with entities uploads a local file. Without entities it resends an attachment
	 * already on the server. Unknown types are ignored.
	 */
	public boolean dispatchSendMessage(SessionMessageTemp tmp) {
		// Dispatch is by exact match on the type string. Types not listed fall through, and
		// nothing is saved or sent.
		String type = tmp.getMessageType();
		if (type.equals("T")) {
			this.sendTextMessage(tmp);
		} else if (type.equals("I")) {
			this.sendImageMessage(tmp);
		} else if (type.equals("A")) {
			this.sendAudioMessage(tmp);
		}else if (type.equals("D")) {
			if ((tmp.getEntities()!=null)&&(tmp.getEntities().size()>0))
				this.sendDocumentMessage(tmp);
			else
				this.sendHistoricalAttachMessage(tmp);
		}else if (type.equals("L")) {
			this.sendLocationMessage(tmp);
		} else if (type.equals("LWN")){
			this.sendWorkNoticeMessage(tmp);
		} else if (type.equals("LWI")){
			this.sendWorkItemMessage(tmp);
		} else if (type.equals("LWS")){
			this.sendWorkScheduleMessage(tmp);
		} else if (type.equals("E")){
			this.sendEmotionMessage(tmp);
		} else if (type.equals("LWV")){
			this.sendWorkVoteMessage(tmp);
		}
		return false;
	}
	
	/**
	 * Same steps as sendTextMessage: save, register, show, then send. The body carries the
	 * emotion's pack id and index.
	 */
	public boolean sendEmotionMessage(SessionMessageTemp tmp){
		prepareMessageForSend(tmp);
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendEmotionMessageArg.Builder builder = ServerProtobuf.SendEmotionMessageArg.newBuilder();

			if (tmp.getSessionid() == null)
				bContinue = false;
			else {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				builder.setEmotionIndex(tmp.getEmotionMsgData().Index);
				builder.setEmotionPackId(tmp.getEmotionMsgData().PackId);
				sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendEmotionMessage", builder.build().toByteArray());
			}
		}
		return bContinue;
	}

	/**
	 * Entity index 1 pairs with getImgLocal, 0 with getThumbnailLocal, and 2 with getImgHDLocal.
	 * saveMessageItem relies on the same indices for thumbnail, HD and image.
	 */
	void saveEntitiesLocal(SessionMessageTemp tmp){
		tmp.refreshEntitiesLocalMsgid();
				if (!StringUtils.b(tmp.getImgLocal())){
					{
						MsgEntity entity = tmp.getEntity(1);
						if (entity!=null){
							entity.setLocalMessageid(tmp.getId());
							// _noTransaction because both callers, prepareMessageForSend and
							// repeatMessage, already hold an open transaction around this call.
							dbHelper.insertObject_noTransaction(entity);
						}
					}
				}
				if (!StringUtils.b(tmp.getThumbnailLocal())){
					{
						MsgEntity entity = tmp.getEntity(0);
						if (entity!=null){
							entity.setLocalMessageid(tmp.getId());
							dbHelper.insertObject_noTransaction(entity);
						}
					}
				}
				if (!StringUtils.b(tmp.getImgHDLocal())) {
					{
						MsgEntity entity = tmp.getEntity(2);
						if (entity!=null){
							entity.setLocalMessageid(tmp.getId());
							dbHelper.insertObject_noTransaction(entity);
						}
					}
				}
		
	}
	
	/**
	 * Forwards an existing server message. A new copy is stored as a temp row first (with entities
	 * for images), so it shows at once. Its clientPostId goes out in header 206 like other sends.
	 * Into a temp session it goes once the session is made, on the worker (MsgDataController$8).
	 */
	public boolean repeatMessage(SessionMessage origSM,SessionMessageTemp tmp){
		boolean rst = false;
		if (SessionListRec.isTempSession(tmp.getSessionid())) {
			// The forward into a temp session is finished later on the worker, so this returns
			// false at once.
			workerHandler.post(new MsgDataController$8(this, tmp, origSM));
			return rst;
		}
		// Set before the row is stored, so both the saved temp row and the listeners show it as
		// sending.
		tmp.setMsgSendingStatus(1);
        synchronized(closeLock) {
    		// A positive id means the row is already stored. A resend keeps its previous id, time
    		// and clientPostId.
    		if (tmp.getId()<=0) {
    			long lastMsgid = dbHelper.getLastMsgid(tmp.getSessionid());
    			// A session with no stored messages (-1) is sent as previous id 0, as in
    			// prepareMessageForSend.
    			tmp.setPreviousMessageId((lastMsgid==-1)?0:lastMsgid);
    			tmp.setMessageTime(System.currentTimeMillis());
    			tmp.setClientPostId(FcpUtils.getUUID());

    			dbHelper.beginTransaction();
    			dbHelper.insertObject_noTransaction(tmp);
    			dbHelper.updateSessionLastMsg_noTransaction(tmp);
    			// Only forwarded images store entities, so the temp row already has its thumbnail,
    			// image and HD files.
    			if (origSM.getMessageType().equals("I"))
    				saveEntitiesLocal(tmp);
    			dbHelper.setTransactionSuccessful();
    			dbHelper.endTransaction();
    		}
        }
		if (sessionListener!=null)
			sessionListener.onTempMessageReceived(tmp);

		if (dataListener != null)
			dataListener.onNewMsg(tmp);

		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		// With no task, failure is reported with code 10, and the temp row stays as stored.
		boolean bContinue = (task!=null);
		
		if (!bContinue){
			if (workerHandler!=null){
				workerHandler.post(new Runnable() {
					@Override
					public void run() {
						if (dataListener!=null)
							dataListener.onSendComplete(tmp.getSessionid(), tmp, null, 10);
					}
				});
			}
		}else{

	        synchronized(sendLock) {
	        	sendingTasks.put(tmp.getId(), task);
	        }
			task.setListener(this);

			ServerProtobuf.RepeatMessageArg.Builder builder = ServerProtobuf.RepeatMessageArg.newBuilder();

			if (tmp.getSessionid() != null) {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				builder.setOriginalMessageId(origSM.getMessageId());
				builder.setOriginalSessionId(origSM.getSessionid());

				byte[] content = builder.build().toByteArray();

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 206, tmp.getClientPostId());
				task.addHeader((short) 4, 1L);
				task.addHeader((short) 202,
						"BAXABaichuan.Messenger.RepeatMessage");
				// Copy carrying the temp id as localMsgid, built as in sendBaseMessage. onComplete
				// frees the sending slot by that id, and handleRepeatMessageResult replaces the
				// matching temp row.
				SessionMessage msgforreq = new SessionMessage();
				DbToolsApi.copyAttribute(tmp, msgforreq);
				msgforreq.setLocalMsgid(tmp.getId());
				task.setReqParamBody(msgforreq);
				executeTask(task);
			}
		}
		// Returns false on every path; the outcome reaches the UI through the listeners.
		return rst;		
	}
	
	/**
	 * Only messages with a server id (localMsgid <= 0) go into the request. Unsent local ones are
	 * handled in handleDeleteMessagesResult.
	 */
	public boolean deleteMessages(String sessionid,List<SessionMessage> selections,SessionMessage lastlocal,SessionListRec session,boolean bRefreshSr,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			this.taskListeners.put(task,listener);
			task.setMaxExeTime(1000*30);

			ServerProtobuf.DeleteMessagesArg.Builder builder = ServerProtobuf.DeleteMessagesArg.newBuilder();
			builder.setSessionId(sessionid);
			// Only ids the server knows go into the request, so a selection of nothing but unsent
			// rows sends an empty id list.
			List<Long> ids = new ArrayList<Long>();
			List<SessionMessage> dbs = new ArrayList<SessionMessage>();
			for(SessionMessage sm:selections){
				if (sm.getLocalMsgid()<=0)
					ids.add(sm.getMessageId());
			}
			builder.addAllDeletingMessageIds(ids);

			byte[] content = builder.build().toByteArray();

			Map<String,Object> params = new HashMap<String,Object>();
			// Params read back by handleDeleteMessagesResult: the session id for onDeleteMsgs, the
			// refresh flag, and the session record whose summary may be rebuilt.
			params.put("sessionid", sessionid);
			params.put("islastlocalselected", bRefreshSr);
			params.put("session", session);
			task.setParams(params);
			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.DeleteMessages");
			// The full selection, local rows included, is kept as param body, because the request
			// body holds only server ids.
			task.setReqParamBody(selections);
			// Second param body: the message that becomes the session's last one if the summary
			// has to be rebuilt. It may be null.
			task.setReqParamBody1(lastlocal);
			rst = true;
			executeTask(task);
		}
		return rst;

	}

	/**
	 * Shared send pattern. First save the temp row, then fail through checkTaskCreated if there is
	 * no task. Then register the task in sendingTasks under the temp id, show the row to
	 * listeners, and build the body. Registration comes before the listeners run, so isSending
	 * already returns true when they render the row.
	 */
	public boolean sendTextMessage(SessionMessageTemp tmp) {
		prepareMessageForSend(tmp);
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendTextMessageArg.Builder builder = ServerProtobuf.SendTextMessageArg.newBuilder();
			// Set before the session-id check. A null content would make the protobuf setter
			// throw.
			builder.setContent(tmp.getContent());

			// A null session id stops here after the row was saved, registered and shown; the
			// method then returns false.
			if (tmp.getSessionid() == null)
				bContinue = false;
			else {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				// Mention lists are added only when non-empty, so no empty repeated field is
				// built.
				if (tmp.getAtXiaoUserIds()!=null&&!tmp.getAtXiaoUserIds().isEmpty())
					builder.addAllAtXiaoUserIds(tmp.getAtXiaoUserIds());
				if (tmp.getAtBaichuanUserIds()!=null&&!tmp.getAtBaichuanUserIds().isEmpty())
					builder.addAllAtBaichuanUserIds(tmp.getAtBaichuanUserIds());
				sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendTextMessage", builder.build().toByteArray());
			}
		}
		return bContinue;
	}
	
	/**
	 * Header 206 carries the clientPostId that saveMessageItemsCore later matches against the
	 * server copy. needsClientPostId returns true for every type, so every send that passes
	 * through here gets the header.
	 */
	void addClientPostHeader(FcpTaskBase task,SessionMessageTemp tmp){
		if (needsClientPostId(tmp.getMessageType())){
			task.addHeader((short) 206, tmp.getClientPostId());
		}
	}
	
	/**
	 * Shared tail for plain request sends. The param body is a SessionMessage copy carrying the
	 * temp id as localMsgid. onProgress, onComplete and onError all cast it and read that id.
	 */
	synchronized void sendBaseMessage(FcpTaskBase task,SessionMessageTemp tmp,boolean bContinue,String route,byte[] content){
		task.setMethod((short) 2);
		task.setReqBody(content);

		addClientPostHeader(task, tmp);
		task.addHeader((short) 4, 1L);
		task.addHeader((short) 202, route);
		SessionMessage msgforreq = new SessionMessage();
		DbToolsApi.copyAttribute(tmp, msgforreq);
		msgforreq.setLocalMsgid(tmp.getId());
		task.setReqParamBody(msgforreq);
		executeTask(task);
	}

     /**
      * Same send steps as sendTextMessage; only the schedule's feed id goes into the body.
      */
     public boolean sendWorkScheduleMessage(SessionMessageTemp tmp) {
 		prepareMessageForSend(tmp);
 		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

 		boolean bContinue = checkTaskCreated(task, tmp);

 		if (bContinue){
 	        synchronized(sendLock){
 	        	sendingTasks.put(tmp.getId(), task);
 	        }
 			if (sessionListener!=null)
 				sessionListener.onTempMessageReceived(tmp);

 			if (dataListener != null)
 				dataListener.onNewMsg(tmp);

 			task.setListener(this);

 			ServerProtobuf.SendLinkWorkScheduleMessageArg.Builder builder = ServerProtobuf.SendLinkWorkScheduleMessageArg.newBuilder();

 			if (tmp.getSessionid() == null)
 				bContinue = false;
 			else {
 				builder.setSessionId(tmp.getSessionid());
 				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				builder.setFeedId(tmp.getWorkScheduleMsgData().F);
 				sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendLinkWorkScheduleMessage", builder.build().toByteArray());
 			}
 		}

 		return bContinue;
 	}
    /**
     * Same send steps; the body carries the work item's feed id.
     */
    public boolean sendWorkItemMessage(SessionMessageTemp tmp) {
		prepareMessageForSend(tmp);
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendLinkWorkItemMessageArg.Builder builder = ServerProtobuf.SendLinkWorkItemMessageArg.newBuilder();

			if (tmp.getSessionid() == null)
				bContinue = false;
			else {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				builder.setFeedId(tmp.getWorkItemMsgData().F);
				sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendLinkWorkItemMessage", builder.build().toByteArray());

			}
		}

		return bContinue;
	}

	/**
	 * Same send steps; the body carries the work notice's feed id.
	 */
	public boolean sendWorkNoticeMessage(SessionMessageTemp tmp) {
		prepareMessageForSend(tmp);
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendLinkWorkNoticeMessageArg.Builder builder = ServerProtobuf.SendLinkWorkNoticeMessageArg.newBuilder();

			if (tmp.getSessionid() == null)
				bContinue = false;
			else {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				builder.setFeedId(tmp.getWorkNoticeMsgData().getF());
				sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendLinkWorkNoticeMessage", builder.build().toByteArray());
			}
		}

		return bContinue;
	}

    /**
     * Same send steps; the body carries the vote's feed id, content and title.
     */
    private boolean  sendWorkVoteMessage(SessionMessageTemp tmp){
	    	prepareMessageForSend(tmp);
	    	FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

	    	boolean bContinue = checkTaskCreated(task, tmp);

	    	if (bContinue){
	    		synchronized(sendLock) {
	    			sendingTasks.put(tmp.getId(), task);
	    		}
	    		if (sessionListener!=null)
	    			sessionListener.onTempMessageReceived(tmp);

	    		if (dataListener != null)
	    			dataListener.onNewMsg(tmp);

	    		task.setListener(this);

	    		ServerProtobuf.SendLinkWorkVoteMessageArg.Builder builder = ServerProtobuf.SendLinkWorkVoteMessageArg.newBuilder();

	    		if (tmp.getSessionid() == null)
	    			bContinue = false;
	    		else {
	    			builder.setSessionId(tmp.getSessionid());
	    			builder.setPreviousMessageId(tmp.getPreviousMessageId());
	    			builder.setFeedId(tmp.getVoteMsgData().getF());
	    			builder.setContent(tmp.getVoteMsgData().getC());
	    			builder.setTitle(tmp.getVoteMsgData().getT());
	    			sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendLinkWorkVoteMessage", builder.build().toByteArray());
	    		}
	    	}

	    	return bContinue;
	    
    }

	/**
	 * Resends a file already on the server by its server path, size and name, so a plain request
	 * task is used and nothing is uploaded.
	 */
	public boolean sendHistoricalAttachMessage(SessionMessageTemp tmp) {
		prepareMessageForSend(tmp);
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendHistoricalAttachMessageArg.Builder builder = ServerProtobuf.SendHistoricalAttachMessageArg.newBuilder();

			if (tmp.getSessionid() == null)
				bContinue = false;
			else {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				FileMsgData fd = tmp.getFileMsgData();
				builder.setAttachPath(fd.getFile());
				builder.setAttachSize(fd.getSize());
				builder.setOriginalFileName(fd.getName());
				// The extension is the text after the last dot of the file name, e.g.
				// "plan.final.xlsx" gives "xlsx". A name with no dot is one piece, so the whole
				// name is sent as the extension.
				String[] sps = fd.getName().split("\\.");
				if (sps.length==0)
					bContinue = false;
				else{
					builder.setFileExtension(sps[sps.length - 1]);
					sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendHistoricalAttachMessage", builder.build().toByteArray());
				}
			}
		}

		return bContinue;
	}

	/**
	 * FileMsgData is built from the first entity's file before the temp row is saved, so the
	 * stored row already has the name and size. The start request is empty; the message body is
	 * the complete content.
	 */
	public boolean sendDocumentMessage(SessionMessageTemp tmp) {
		String path = tmp.getEntities().get(0).getLocalPath();
		File f = new File(path);
		FileMsgData data = new FileMsgData();
		data.setName(f.getName());
		data.setSize((int) f.length());
		data.setFile(path);
		tmp.setFileMsgData(data);

		prepareMessageForSend(tmp);
		// Created in notinit state, so it is configured here and then started later from the
		// worker thread through postTask.
		FcpUploadTask task = FcpConnectEnvCtrl.getInstance().createUploadTask(FcpTaskBase.TaskStatus.notinit);

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendDocumentMessageCompleteArg.Builder builder = ServerProtobuf.SendDocumentMessageCompleteArg.newBuilder();

			{
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());

				// The extension is the text after the last dot of the path, e.g.
				// "/sd/report.v2.pdf" gives "pdf". A path with no dot is one piece and gets an
				// empty extension. Zero pieces only happen when the path is nothing but dots.
				String[] sps = path.split("\\.");
				if (sps.length==0)
					bContinue = false;
				else{
					if (sps.length==1)
						builder.setFileExtension("");
					else
						builder.setFileExtension(sps[sps.length - 1]);
					builder.setOriginalFileName(f.getName());	

					task.setCompleteContent(builder.build().toByteArray());
					// The start step sends an empty arg; the local file is named by the "filename"
					// param.
					task.setStartContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("filename", path);
					task.setParams(params);
					task.addHeader(
							(short) 202,
							"BAXABaichuan.Messenger.SendDocumentMessage");
					SessionMessage sm = new SessionMessage();
					DbToolsApi.copyAttribute(tmp, sm);
					sm.setLocalMsgid(tmp.getId());
					task.setReqParamBody(sm);
					addClientPostHeader(task, tmp);
					// Queued on the worker instead of run here. onComplete and onError call
					// sendNextQueuedTask after every document result.
					postTask(task);
				}
			}
		}
		return bContinue;
	}
	
	/**
	 * Synchronous upload. The listener is registered while execute_sync runs, so onProgress can
	 * reach it.
	 */
	public void uploadTempFile(String path,String ext,ITaskListener listener) {
		FcpUploadTask task = FcpConnectEnvCtrl.getInstance().createUploadTask(FcpTaskBase.TaskStatus.notinit);

		task.setListener(this);
		this.taskListeners.put(task, listener);

		setupUploadTempFile(task, path, ext);

		// Blocks the calling thread until the upload finishes or fails.
		task.execute_sync();
		
		
		// Removed before the result is delivered, so onComplete/onError find no listener for this
		// task.
		this.taskListeners.remove(task);

		FcpResponse response = task.getSyncResult();
		// 128 is the success code used across this class (compare bOk in onComplete). The parsed
		// client path then goes to onTaskStart.
		if ((response!=null)&&(response.getMessageCode()==128)) {
			Object result = parseUploadTempFileResult(task, response);
			if (listener!=null)
				listener.onTaskStart(result);
		}else{
			// Any other outcome, including no response at all, reports the task's failure code.
			if (listener!=null)
				listener.onTaskComplete(task.getFailureCode());
		}
	}
	
	/**
	 * Async twin of uploadTempFile. onComplete parses the client path through
	 * parseUploadTempFileResult and passes it to listener.onTaskStart, or it sends the failure
	 * code to onTaskComplete.
	 */
	public void uploadTempFileAsync(String path,String ext,ITaskListener listener) {
		FcpUploadTask task = FcpConnectEnvCtrl.getInstance().createUploadTask(FcpTaskBase.TaskStatus.notinit);

		task.setListener(this);
		this.taskListeners.put(task, listener);

		setupUploadTempFile(task, path, ext);

		task.execute();
	}
	
	/**
	 * 1000 * 60 * 60 = 3,600,000 ms, one hour for the whole upload. Network errors follow
	 * ErrorStrategy.net_error_break.
	 */
	void setupUploadTempFile(FcpUploadTask task,String path,String ext){
		task.setMaxExeTime(1000 * 60 * 60);
		task.setErrorStrategy(FcpTaskBase.ErrorStrategy.net_error_break);
		ServerProtobuf.UploadTempFileCompleteArg.Builder builder = ServerProtobuf.UploadTempFileCompleteArg.newBuilder();
		builder.setExtension(ext);

		task.setCompleteContent(builder.build().toByteArray());
		task.setStartContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", path);
		task.setParams(params);
		task.addHeader(
				(short) 202,
				"BAXABaichuan.Compatible.UploadTempFile");
		// Moved to idle only after the contents, params and route are set.
		task.setStatus(FcpTaskBase.TaskStatus.idle);
	}

	/**
	 * Runs on imgThread. When getIsSendingSrc() is 1, the path of entity 2 is replaced. Otherwise
	 * a new type-1 entity is added.
	 */
	void prepareImageEntities(SessionMessageTemp tmp){
		ImgMsgData imgdata = tmp.getImgMsgData();

		if (imgdata != null) {
			String path = tmp.getImgHDLocal();

			if (imgdata.getIsSendingSrc()==1) {
			    // The HD file is compressed and saved to a new file, and entity 2 is pointed at
			    // it, so entity 2 must already exist.
			    String newpath = PhotoUtils.compressAndSave(path);
				MsgEntity entity = tmp.getEntity(2);
                entity.setLocalPath(newpath);
			} else {
				// Otherwise a compressed copy is made and added as a new type-1 entity, the type
				// saveMessageItem gives the image entity.
				String newpath = PhotoUtils.compressImage(path);
				MsgEntity entity = new MsgEntity();
				entity.setLocalPath(newpath);
				entity.setEntitytype(1);
				tmp.addEntity(entity);
			}
		}

	}

	/**
	 * Returns true only when the image job was queued. If no task could be made, checkTaskCreated
	 * has already queued the failure report and this returns false.
	 */
	public boolean sendImageMessage(SessionMessageTemp tmp) {
		boolean rst = false;
		prepareMessageForSend(tmp);
		FcpUploadTask task = FcpConnectEnvCtrl.getInstance().createUploadTask(FcpTaskBase.TaskStatus.notinit);

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			// Image files are prepared on imgThread. Execution then moves to the worker thread
			// through postTask.
			if (imgHandler!=null){
				// The posted job receives both the message and the task, so it can prepare the
				// files before the upload starts.
				imgHandler.post(new MsgDataController$10(this, tmp, task));
				rst = true;
			}
		}
		return rst;
	}
	
	/**
	 * Runs the task through a job on the worker thread. When workerHandler is null the task is
	 * never started.
	 */
	void postTask(final FcpTaskBase task){
		if (workerHandler!=null){
			workerHandler.post(new MsgDataController$11(this, task));
		}
	}

	/**
	 * Created with createUploadTask() and executed on the calling thread, unlike the image and
	 * document uploads.
	 */
	public boolean sendAudioMessage(SessionMessageTemp tmp) {
		boolean rst = false;
		prepareMessageForSend(tmp);
		FcpUploadTask task = FcpConnectEnvCtrl.getInstance().createUploadTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendAudioMessageCompleteArg.Builder builder = ServerProtobuf.SendAudioMessageCompleteArg.newBuilder();

	        {
				builder.setSessionId(tmp.getSessionid());
				builder.setPreviousMessageId(tmp.getPreviousMessageId());
				// The duration comes from the audio data, which must be present.
				builder.setDuration(tmp.getAudioMsgData().getDuration());

				task.setCompleteContent(builder.build().toByteArray());
				task.setStartContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
				Map<String, Object> params = new HashMap<String, Object>();
				// The audio file is the first entity's local path, the same entity
				// prepareMessageForSend stored.
				params.put("filename", tmp.getEntities().get(0).getLocalPath());
				task.setParams(params);
				task.addHeader(
						(short) 202,
						"BAXABaichuan.Messenger.SendAudioMessage");
				SessionMessage sm = new SessionMessage();
				DbToolsApi.copyAttribute(tmp, sm);
				sm.setLocalMsgid(tmp.getId());
				task.setReqParamBody(sm);
				addClientPostHeader(task, tmp);
				// Executed at once on this thread, not queued through postTask.
				executeTask(task);
				rst = true;
			}
		}
		return rst;
	}
	
	/**
	 * Every message type gets a clientPostId. saveMessageItemsCore uses it to delete the matching
	 * temp row when the server copy comes back.
	 */
	boolean needsClientPostId(String type){
		return true;
	}
	
	/**
	 * Saves a message before any network work. A positive id means the temp row already exists (a
	 * resend), so only its status and the session summary change. Otherwise previousMessageId,
	 * time and clientPostId are assigned. The row, its file entities and the session summary are
	 * then written in one transaction.
	 */
	void prepareMessageForSend(SessionMessageTemp tmp){
        synchronized(closeLock) {
    		// Set before either branch, so the stored row reads as sending.
    		tmp.setMsgSendingStatus(1);
    		boolean needPostId = needsClientPostId(tmp.getMessageType());

    		if (tmp.getId()>0) {
    			// Resend: the existing row only gets its status and the session summary updated,
    			// each as its own write.
    			dbHelper.updateLocalMsgSendingStatus(tmp);
    			dbHelper.updateSessionLastMsg(tmp);
    		}else{
    			long lastMsgid = dbHelper.getLastMsgid(tmp.getSessionid());
    			// getLastMsgid returns -1 for a session with no stored messages. That case is sent
    			// as previous id 0.
    			tmp.setPreviousMessageId((lastMsgid==-1)?0:lastMsgid);
    			tmp.setMessageTime(System.currentTimeMillis());
    			if (needPostId){
    				String postId = tmp.getClientPostId();
    				// The literal string "null" also counts as missing and gets a new UUID.
    				if ((postId==null)||(postId.length()<=0)||(postId.equals("null")))
    					tmp.setClientPostId(FcpUtils.getUUID());
    			}

    			// The entities below link to tmp.getId() right after this insert, so the insert
    			// must give tmp its row id.
    			dbHelper.beginTransaction();
    			dbHelper.insertObject_noTransaction(tmp);
    			// Images store up to three entities through saveEntitiesLocal; audio and documents
    			// store only their first entity.
    			if (tmp.getMessageType().equals("I"))
    				saveEntitiesLocal(tmp);
    			else if (tmp.getMessageType().equals("A")||(tmp.getMessageType().equals("D"))){
    				List<MsgEntity> entities = tmp.getEntities();
    				if ((entities!=null)&&(entities.size()>0)){
    					MsgEntity entity = entities.get(0);
    					entity.setLocalMessageid(tmp.getId());
    					dbHelper.insertObject_noTransaction(entity);
    				}
    			}
    			// The session summary joins the same transaction, so the list and the message
    			// change together.
    			dbHelper.updateSessionLastMsg_noTransaction(tmp);
    			dbHelper.setTransactionSuccessful();
    			dbHelper.endTransaction();
    		}
        }
	}
	

	/**
	 * With no task, the message is reported failed with code 10 and its sending flag is cleared.
	 * The temp row is kept so it can be resent. All of this runs on the worker thread.
	 */
	boolean checkTaskCreated(FcpTaskBase task,final SessionMessageTemp tmp){
		boolean ret = true;
		if (task == null) {
			ret = false;
			if (workerHandler!=null){
				workerHandler.post(new Runnable() {
					@Override
					public void run() {
						if (dataListener!=null)
							dataListener.onSendComplete(tmp.getSessionid(), tmp, null, 10);
						// Clears the temp row's sending flag, then re-inserts tmp and refreshes
						// the session summary, so the list and the chat both show the failure.
						dbHelper.updateLocalMsgSending(0, tmp.getId());
						dbHelper.insertObject(tmp);
						dbHelper.updateSessionLastMsg(tmp);
						if (dataListener!=null)
							dataListener.onLocalMessageReceived(tmp.getSessionid(), tmp);
					}
				});
			}
		}
		return ret;
	} 
	
	/**
	 * Same send steps as sendTextMessage. Latitude, longitude and text come from the location
	 * data, which must be present.
	 */
	public boolean sendLocationMessage(SessionMessageTemp tmp) {
		prepareMessageForSend(tmp);
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();

		boolean bContinue = checkTaskCreated(task, tmp);

		if (bContinue){
            synchronized(sendLock) {
            	sendingTasks.put(tmp.getId(), task);
            }
			if (sessionListener!=null)
				sessionListener.onTempMessageReceived(tmp);

			if (dataListener != null)
				dataListener.onNewMsg(tmp);

			task.setListener(this);

			ServerProtobuf.SendLocationMessageArg.Builder builder = ServerProtobuf.SendLocationMessageArg.newBuilder();

			builder.setLatitude(tmp.getLocationMsgData().getLatitude());
			builder.setLongitude(tmp.getLocationMsgData().getLongitude());
			builder.setText(tmp.getLocationMsgData().getText());

			builder.setSessionId(tmp.getSessionid());
			builder.setPreviousMessageId(tmp.getPreviousMessageId());

			sendBaseMessage(task, tmp, true, "BAXABaichuan.Messenger.SendLocationMessage", builder.build().toByteArray());
		}

		return bContinue;
	}
	
	/**
	 * Send results always save with bNoti true, so the entity moves in saveMessageItem run for
	 * them.
	 */
	void saveSentMessage(SessionMessage sm,ServerProtobuf.MessageItem newItem){
			this.saveMessageItem(sm, newItem, true);
	}

	
	/**
	 * Replaces a temp row with the server copy in one transaction. It inserts the server message,
	 * deletes the temp row by local id, and updates the session summary.
	 */
	void saveMessageItem(SessionMessage sm,ServerProtobuf.MessageItem newItem,boolean bNoti){
		SessionMessage dbtmp = new SessionMessage();

		DbToolsApi.copyAttribute(newItem, dbtmp);
		FCLog.i("MsgDataController", "new msg:"+newItem.getMessageId()+" "+newItem.getClientPostId()+" "+newItem.getMessageType(),1);
		// For text messages the local content is kept over the server's.
		if (dbtmp.getMessageType().equals("T"))
			dbtmp.setContent(sm.getContent());
		
		// Session id and local id come from the request copy, which links the stored server row
		// back to its temp row.
		dbtmp.setSessionid(sm.getSessionid());
		dbtmp.setLocalMsgid(sm.getId());
		// 0 marks the stored copy as sent.
		dbtmp.setMsgSendingStatus(0);
		List<SessionMessage> tmps = new ArrayList<SessionMessage>();
		tmps.add(dbtmp);

    	dbHelper.beginTransaction();
    	dbHelper.insertObject_noTransaction(dbtmp);
    	dbHelper.deleteTempMsg_noTransaction(sm.getId());
    	dbHelper.updateSessionLastMsg_noTransaction(dbtmp);
    	// Entity moves are best effort. Any exception is swallowed and the transaction still
    	// commits.
    	if (bNoti){
	        try {
				// Entity 0 comes first. For audio it is copied into the cache under the server
				// file; for documents it only gets the server name. Image entities are handled by
				// index below.
				MsgEntity entity = sm.getEntities().get(0);
				entity.setMessageid(dbtmp.getMessageId());
				entity.setLocalMessageid(0);
				boolean bAdd = false;
				if (!dbtmp.getMessageType().equals("I")) {
					if (dbtmp.getMessageType().equals("A")) {
						moveEntityToCache(entity, dbtmp.getAudioMsgData().getFile());
						bAdd = true;
					} else if (dbtmp.getMessageType().equals("D")) {
						entity.setServerFileName(dbtmp.getFileMsgData().getFile());
						bAdd = true;
					}
				}
				if (bAdd)
					dbHelper.insertObject_noTransaction(entity);

				if (dbtmp.getMessageType().equals("I")){
					{
						entity = sm.getEntity(0);
						if (entity!=null){
							entity.setMessageid(dbtmp.getMessageId());
							entity.setLocalMessageid(0);
							moveEntityToCache(entity, dbtmp
									.getImgMsgData().getThumbnail());
							dbHelper.insertObject_noTransaction(entity);
						}
					}
					{
						entity = sm.getEntity(2);
						// The HD entity is moved only when the server reply names an HD image.
						if (entity!=null&&!StringUtils.b(dbtmp.getImgMsgData().getHDImg())){
							entity.setMessageid(dbtmp.getMessageId());
							entity.setLocalMessageid(0);
							moveEntityToCache(entity, dbtmp
									.getImgMsgData().getHDImg());
							dbHelper.insertObject_noTransaction(entity);
						}
					}
					{
						entity = sm.getEntity(1);
						if (entity!=null){
							entity.setMessageid(dbtmp.getMessageId());
							entity.setLocalMessageid(0);
							entity.setEntitytype(1);
							moveEntityToCache(entity, dbtmp.getImgMsgData()
									.getImage());
							dbHelper.insertObject_noTransaction(entity);
						}
					}
				}
				// The request copy's entities, now carrying server ids and cache paths, go onto
				// the stored message before listeners see it.
				dbtmp.setEntities(sm.getEntities());
			} catch (Exception ex) {

			}
    	}
		dbHelper.setTransactionSuccessful();
		dbHelper.endTransaction();
		
		// Listeners are told only after the commit, and they get the server copy.
		if (dataListener!=null)
			dataListener.onNewMsg(sm.getSessionid(), tmps);
		
        if (sessionListener!=null)
        	sessionListener.onMessageReceived(dbtmp);
	}
	
	/**
	 * Copies a sent file into the disk cache under its server name and points the entity at the
	 * copy. Skipped when the entity already is that cache file. The source is deleted unless it
	 * already sat in the cache directory.
	 */
	void moveEntityToCache(MsgEntity entity, String serverFileName) {
		File f = new File(entity.getLocalPath());
		if (!entity.getLocalPath().equals(
				FcpFileData.getDiskCache().getCacheFile(serverFileName, 0)
						.getAbsolutePath())) {
			// The copy is named by serverFileName, so later lookups by server name land on this
			// file.
			entity.setLocalPath(FcpUtils.copyFile2DiskCache(FcpFileData.getDiskCache(), serverFileName, f));
			entity.setServerFileName(serverFileName);
			String path = f.getParent();
			if (!FcpFileData.getDiskCache().getDirectory().getPath()
					.equals(path))
				f.delete();
		}
	}

	/**
	 * First message to someone with no session yet. The message and a temp session row are stored
	 * and shown at once, then FindOrCreateSingleSession runs asynchronously.
	 * parseFindOrCreateSingleSessionResult swaps in the real session and sends the message.
	 */
	public boolean sendSingleSessionMessage(SessionMessageTemp tmp) {
		boolean rst = false;
		// Saved under the temp session id; the real id replaces it once the session exists.
		prepareMessageForSend(tmp);
		SessionListRec sr = createTempSessionRec(tmp);
		if (sessionListener!=null){
			List<SessionListRec> list = new ArrayList<SessionListRec>();
			list.add(sr);
			sessionListener.onSessionListChanged(list);
		}
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task != null) {
			task.setListener(this);
			// Keyed by the temp session id. onComplete and onError remove it through the
			// "tempsessionid" param.
			singleSessionTasks.put(tmp.getSessionid(), task);

            // dataListener hears of the message only when a task could be created.
            if (dataListener!=null)
                dataListener.onNewMsg(tmp);
			
			ServerProtobuf.FindOrCreateSingleSessionArg.Builder builder = ServerProtobuf.FindOrCreateSingleSessionArg.newBuilder();
			builder.setParticipantId(tmp.getTargetUserId());
			byte[] content = builder.build().toByteArray();
			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.FindOrCreateSingleSession");
			Map<String, Object> params = new HashMap<String, Object>();
			// The three params read back by parseFindOrCreateSingleSessionResult, and by
			// onComplete and onError for cleanup.
			params.put("tempsession", sr);
			params.put("tempmsg", tmp);
			params.put("tempsessionid", tmp.getSessionid());
			task.setParams(params);
			executeTask(task);
			rst = true;
        }
		return rst;
	}
	
	/**
	 * The listener receives the new session from parseCreateDiscussionResult, which also stores it
	 * along with the participants' employee references.
	 */
	public boolean createDiscussionSession(List<String> employees,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			taskListeners.put(task,listener);

			ServerProtobuf.CreateDiscussionSessionArg.Builder builder = ServerProtobuf.CreateDiscussionSessionArg.newBuilder();
			builder.addAllParticipantIds(employees);
			byte[] content = builder.build().toByteArray();
			
			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.CreateDiscussionSession");
			rst = true;
			executeTask(task);
		}
		return rst;
	}
	
	/**
	 * Temp single-session row: category "S", with the target user id as sub-category. Last-message
	 * fields come from the message so the list can show it.
	 */
	SessionListRec createTempSessionRec(SessionMessageTemp msg){
		SessionListRec rec = new SessionListRec();
		rec.setSessionId(msg.getSessionid());
		rec.setSessionCategory("S");
		rec.setSessionSubCategory(""+msg.getTargetUserId());
		rec.setLastMessageSenderId(msg.getSenderId());
		rec.setLastMessageStatus(1);
		rec.setLastMessageSummary(msg.getContent());
		rec.setLastMessageTime(msg.getMessageTime());
		rec.setLastMessageType(msg.getMessageType());
		rec.setOrderingTime(msg.getMessageTime());
		// Stored at once, so the temp session stays in the list until the real one replaces it.
		dbHelper.insertObject(rec);
		return rec;
	}

	/**
	 * Moves stored rows from the old session id to the new one; always returns true.
	 */
	public boolean updateSessionId(String oldSessionId,String newSessionId){
		dbHelper.updateSessionid2Normal(oldSessionId, newSessionId);
		return true;
	}
	
	/**
	 * Blocking variant with no task listener; the response is handled inline. The task is closed
	 * and its singleSessionTasks entry removed on every path.
	 */
	public boolean findOrCreateSingleSession(SessionMessageTemp msg){
		boolean rst = false;
		
		prepareMessageForSend(msg);
		SessionListRec sr = createTempSessionRec(msg);
		if (sessionListener!=null){
			List<SessionListRec> list = new ArrayList<SessionListRec>();
			list.add(sr);
			sessionListener.onSessionListChanged(list);
		}
		
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task != null) {
			singleSessionTasks.put(msg.getSessionid(), task);

            if (dataListener!=null)
                dataListener.onNewMsg(msg);
			
			ServerProtobuf.FindOrCreateSingleSessionArg.Builder builder = ServerProtobuf.FindOrCreateSingleSessionArg.newBuilder();
			builder.setParticipantId(msg.getTargetUserId());
			
			byte[] content = builder.build().toByteArray();
			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.FindOrCreateSingleSession");

            // closed is checked before and after the blocking call, so a controller closed in
            // between writes nothing to the DB.
            if (!closed) {
                FCLog.i("MsgDataController", "FindOrCreateSingleSession_sync:ob " + MsgDataController.this.hashCode(), 1);
                task.execute_Sync();
                FCLog.i("MsgDataController", "FindOrCreateSingleSession_sync over:ob " + MsgDataController.this.hashCode(), 1);
                if (!closed) {
                    FcpResponse response = task.getSyncResult();
                    if ((response != null) && (response.getMessageCode() == 128)) {
                        try {
                            ServerProtobuf.FindOrCreateSingleSessionResult kresult = ServerProtobuf.FindOrCreateSingleSessionResult.parseFrom(response.getContent(getAesKey()));

                            dbHelper.deleteSession(sr);
                            // Status 100 tells listeners the temp row is gone. syncSessionList and
                            // batchGetMessages treat status >= 100 as deleted.
                            sr.setStatus(100);
                            if (sessionListener!=null){
                                List<SessionListRec> list = new ArrayList<SessionListRec>();
                                list.add(sr);
                                sessionListener.onSessionListChanged(list);
                            }

                            SessionListRec rec = new SessionListRec();
                            ServerProtobuf.SessionInfo session = kresult.getSession();
                            copySessionInfo(session, rec);
                            FCLog.i("MsgDataController", "FindOrCreateSingleSession_sync session:"+ rec.getSessionId()+" epochmsgid:"+rec.getEpochMessageId(),1);

                            msg.setSessionid(session.getSessionId());

                            rec.setTargetUserId(msg.getTargetUserId());
                            // A non-zero status from the server means the session is not live, so
                            // its row is deleted instead of stored.
                            if (rec.getStatus()!=0)
                                dbHelper.deleteObject(rec);
                            else
                                dbHelper.insertObject(rec);
                            msg.setSessionid(rec.getSessionId());

                            // Moves the rows saved under the temp id, msg's temp row included, to
                            // the real session id.
                            dbHelper.updateSessionid2Normal(sr.getSessionId(), rec.getSessionId());

                            if (dataListener!=null)
                                dataListener.onNewSingleSession(rec);

                            if (sessionListener!=null){
                                List<SessionListRec> list = new ArrayList<SessionListRec>();
                                list.add(rec);
                                sessionListener.onSessionListChanged(list);
                            }
                            rst = true;
                        } catch (InvalidProtocolBufferException e) {
                            FCLog.i("MsgDataController", e.getMessage(), 1);
                        } catch (NullPointerException e) {
                            FCLog.i(e.getMessage(),0);
                        }
                    }
                }
            }
            // msg itself is not sent here; only its session id has been updated.
            task.close();
            singleSessionTasks.remove(sr.getSessionId());
        }
		return rst;
	}
	
	/**
	 * Queues a full session reload behind any worker jobs already waiting.
	 */
	public void refreshSessions() {
		if (workerHandler!=null){
			workerHandler.post(new Runnable() {
				public void run() {
					loadSessionChanges();
				}
			});
		}
	}

	/**
	 * Queues the same reload job as refreshSessions.
	 */
	public void syncSessionsFrom(int id) {
		if (workerHandler != null) {
			workerHandler.post(new Runnable() {
				public void run() {
					loadSessionChanges();
				}
			});
		}
	}

	/**
	 * Runs on the worker thread. onDataLoaded fires before the blocking sync, and
	 * onSessionsCleared fires after it.
	 */
	void loadSessionChanges() {
		if (sessionListener!=null)
			sessionListener.onDataLoaded();
		// The stored sync point tells the server which changes to send back.
		SessionSumary sumary = dbHelper.getLastSessionMsgid();
		List<SessionListRec> changedSessions = new ArrayList<SessionListRec>();
		boolean bHasChanges = this.syncSessionList(sumary, changedSessions);
		
		if (bHasChanges){
    		// LocalLastMessageId 0 means nothing was synced before. Listeners get the whole list
    		// at once, and no messages are fetched per session.
    		if (sumary.getLocalLastMessageId()==0){
    			if (sessionListener!=null){
    				FCLog.i("MsgDataController","onSessionChanged 0",1);
    				sessionListener.onSessionListChanged(changedSessions);
    			}
    			if (dataListener!=null)
    				dataListener.onSessionChanged(changedSessions);
    		}
    		else {
    			// Otherwise sessions go out in groups. Each group's messages are fetched with the
    			// blocking batchGetMessages before listeners hear of that group.
    			List<SessionListRec> fragList = new ArrayList<SessionListRec>();
    			for(SessionListRec sr:changedSessions){
    				// Groups hold at most five: 12 changed sessions are fetched and announced as
    				// 5, 5 and the final 2, in that order.
    				if (fragList.size()<5){
    					fragList.add(sr);
    				}else{
    					this.batchGetMessages(fragList);
    					if (sessionListener!=null){
    						FCLog.i("MsgDataController","onSessionChanged 1",1);
    						sessionListener.onSessionListChanged(fragList);
    					}
    					if (dataListener!=null)
    						dataListener.onSessionChanged(fragList);
    					fragList = new ArrayList<SessionListRec>();
    					fragList.add(sr);
    				}
    			}
    			if (fragList.size()>0){
    				this.batchGetMessages(fragList);
					if (sessionListener!=null){
						FCLog.i("MsgDataController","onSessionChanged 2",1);
						sessionListener.onSessionListChanged(fragList);
					}
					if (dataListener!=null)
						dataListener.onSessionChanged(fragList);
    			}
    		}
    	}
		
		// Called after every load, even when syncSessionList reported nothing.
		if (sessionListener != null) {
			sessionListener.onSessionsCleared();
		}
		

	}
	
	/**
	 * Blocking, on the worker thread. Returns true whenever a task was created, even if nothing
	 * needed fetching or the reply failed.
	 */
	boolean batchGetMessages(List<SessionListRec> changedSessions){
		boolean rst = false;
		boolean hasData = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){

			ServerProtobuf.BatchGetMessagesArg.Builder builder = ServerProtobuf.BatchGetMessagesArg.newBuilder();
			for(SessionListRec sr:changedSessions){
				// The "WR" category and the OA/B session are never fetched here.
				if (sr.getSessionCategory().equals("WR"))
					continue;
				if (sr.getSessionCategory().equals("OA") && sr.getSessionSubCategory().equals("B"))
					continue;
				// Negative ordering time and status >= 100 are the same tests syncSessionList uses
				// to treat a session as deleted.
				if (sr.getOrderingTime() < 0)
					continue;
				if (sr.getStatus() >= 100)
					continue;
				// A session whose newest stored id already equals the server's last id is skipped.
				// With nothing stored (-1), the request starts at the session's epoch id.
				long LastMessageId = dbHelper.getLastMsgid(sr.getSessionId());
				if (LastMessageId==sr.getLastMessageId())
					continue;
				if (LastMessageId==-1)
					LastMessageId = sr.getEpochMessageId();
				ServerProtobuf.BatchSessionItem.Builder bsBuilder = ServerProtobuf.BatchSessionItem.newBuilder();
				bsBuilder.setUntilMessageId(LastMessageId);
				bsBuilder.setSessionId(sr.getSessionId());
				builder.addSessions(bsBuilder.build());
				hasData = true;
			}
			if (hasData){

				byte[] content = builder.build().toByteArray();

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);
				task.addHeader((short) 202, "BAXABaichuan.Messenger.BatchGetMessages");

                // Checked before and after the blocking call, as in findOrCreateSingleSession, so
                // a controller closed in between writes nothing.
                if (!closed) {
                    FCLog.i("MsgDataController", "getBatchSessionMsgs_sync:ob " + MsgDataController.this.hashCode(), 1);
                    task.execute_Sync();
                    FCLog.i("MsgDataController", "getBatchSessionMsgs_sync over:ob " + MsgDataController.this.hashCode(), 1);
                    if (!closed) {
                        FcpResponse response = task.getSyncResult();
                        if ((response != null) && (response.getMessageCode() == 128)) {
                            byte[] aesKey = getAesKey();
                            try {
                                ServerProtobuf.BatchGetMessagesResult kresult = ServerProtobuf.BatchGetMessagesResult.parseFrom(response.getContent(aesKey));
                                // All sessions' messages are saved in one transaction.
                                // downloadMessageFile only queues work on this same worker thread,
                                // so those downloads start after this method returns.
                                dbHelper.beginTransaction();
                                try {
                                for (ServerProtobuf.BatchSessionMessages kmsgs : kresult.getSessionMessagesList()) {
                                    List<SessionMessage> messages = new ArrayList<SessionMessage>();
                                    saveMessageItems(kmsgs.getSessionId(), kmsgs.getMessagesList(), messages, false);
                                    for (SessionMessage msg : messages) {
                                        downloadMessageFile(msg);
                                    }
                                    if (dataListener != null) {
                                        dataListener.onNewMsg(kmsgs.getSessionId(), messages);
                                    }
                                }
                                dbHelper.setTransactionSuccessful();
                                } finally {
                                    dbHelper.endTransaction();
                                }

                            } catch (InvalidProtocolBufferException e) {
                            } catch (NullPointerException e) {
                                FCLog.i(e.getMessage(),0);
                            }
                        }
                    }
                }
            }
            // Closed on every path once it has been created.
            task.close();
            rst = true;
        }
		return rst;
	}
	
	/**
	 * Only audio files and image thumbnails are fetched ahead. A missing payload throws
	 * NullPointerException, which counts as nothing to download.
	 */
	boolean downloadMessageFile(SessionMessage sm){
		boolean rst = false;
		String type = sm.getMessageType();
		String filename = null;
		try{
			if (type.equals("A")) {
				filename = sm.getAudioMsgData().getFile();
			}else if (type.equals("I")) {
				filename = sm.getImgMsgData().getThumbnail();
			}else return false;
		}catch(NullPointerException e){
			return rst;
		}
		// The download is queued on the worker, so it starts after the current job, such as a
		// batch save, is done.
		DownloadRunnable r = new DownloadRunnable();
		r.prepare(sm, filename);
		if (workerHandler!=null){
			workerHandler.post(r);
			rst = true;
		}
		return rst;
	}

	private boolean isMsgEntityExist(String serverFileName) {
		return dbHelper.isMsgEntityExist(serverFileName);
	}
	
	/**
	 * Server file name to local path. Only getMsgEntityLocalPath fills it, and entries stay for
	 * the life of the controller.
	 */
	private Map<String,String> localPathCache;
	private Map<Integer, EmployeeReferenceLocal> employeeReferenceCache;
	
	/**
	 * Only non-empty paths are cached, so a miss or an empty result always goes back to the DB.
	 */
	public String getMsgEntityLocalPath(String serverFileName) {
		String lpath = null;
		if(localPathCache == null){
			// First call: the map is created empty, so the lookup goes straight to the DB.
			localPathCache = new HashMap<String,String>();
		} else {
			lpath = localPathCache.get(serverFileName);
			if (lpath!=null&&lpath.length()>0){
				return lpath;
			}
		}
		if (lpath == null){
			lpath = dbHelper.getMsgEntityLocalPath(serverFileName);
			if (lpath == null||lpath.length()<=0){//本地数据没有图片实体就跳过
			}else{
				localPathCache.put(serverFileName, lpath);
			}
		}else{
			lpath = null;
		}
		return lpath;
	}

	/**
	 * Returns true only when a new task is started. false covers a blank or "null" name, a closed
	 * controller, a file already stored, joining a running task, and failing to create a task.
	 */
	public boolean downloadFile(SessionMessage msg, String serverFileName,
			ITaskListener listener, boolean bBreakWhenError) {
		boolean rst = false;
		if ((TextUtils.isEmpty(serverFileName))
				|| (serverFileName.equals("null"))) {
			return false;
		}
		FcpDownloadTask task = null;
		// Lookup, join and registration all happen under downloadLock, so two callers for one file
		// cannot both start a task.
		synchronized (downloadLock) {
			if (dbHelper == null)
				return false;

			{
				// A file already stored locally is not downloaded again. The entity is attached to
				// msg and completion is posted. The method returns false because no task was
				// started.
				String lpath = getMsgEntityLocalPath(serverFileName);
				if (!StringUtils.b(lpath)) {
					MsgEntity entity = new MsgEntity();
					entity.setLocalPath(lpath);

					entity.setServerFileName(serverFileName);
					entity.setMessageid(msg.getMessageId());
					entity.setEntitytype(msg
							.getEntityTypeByServerName(serverFileName));
					msg.addEntity(entity);

					if (workerHandler == null)
						return false;
					workerHandler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null)
								listener.onTaskStart(msg);
							if (dataListener != null)
								dataListener.onMsgDownloadComplete(msg.getSessionid(), msg);
						}
					});
					return false;
				}
			}

			FcpTaskBase existing = downloadingTasks.get(serverFileName);
			
			// One task per file, so a second request joins the running one. taskListeners holds a
			// single listener per task, so the new listener replaces any earlier one.
			if (existing != null) {
				taskListeners.put(existing, listener);
				return false;
			}

			task = FcpConnectEnvCtrl.getInstance().createDownloadTask(FcpTaskBase.TaskStatus.notinit);

			// No task: nothing is registered and no listener will be called.
			if (task == null)
				return false;

			if (bBreakWhenError)
				task.setErrorStrategy(FcpTaskBase.ErrorStrategy.net_error_break);

			// Registered under serverFileName, the same string setupDownloadTask stores as
			// "filename". onComplete and onError remove the entry by that param.
			downloadingTasks.put(serverFileName, task);
			if (listener != null)
				taskListeners.put(task, listener);
		}
		

		// Thumbnails get sending status 3 while they download. parseDownloadFileResult sets it
		// back to 0.
		if ((msg!=null)&&(msg.getImgMsgData()!=null)&&(serverFileName.equals(msg.getImgMsgData().getThumbnail()))){
			msg.setMsgSendingStatus(3);
		}

		// Set up outside downloadLock. The map entry already exists, so a concurrent request for
		// the same file joins this task.
		task.setReqParamBody(msg);
		// setupDownloadTask sets the DownloadQixin route and params, moves the task to idle and
		// executes it.
		setupDownloadTask(task,serverFileName);
		rst = true;
		return rst;
	}

	/**
	 * Same as downloadFile, but the caller chooses the route. A DownloadAvatar route without the
	 * "Avatar" filenametype is handled like DownloadQixin, so the listener gets the message back.
	 */
	public boolean downloadFileToPath(SessionMessage msg,
			String serverFileName, String route,
			ITaskListener listener, boolean bBreakWhenError) {
		boolean rst = false;
		if ((TextUtils.isEmpty(serverFileName))
				|| (serverFileName.equals("null"))) {
			return false;
		}
		FcpDownloadTask task = null;
		synchronized (downloadLock) {
			if (dbHelper == null)
				return false;

			{
				String lpath = getMsgEntityLocalPath(serverFileName);
				if (!StringUtils.b(lpath)) {
					MsgEntity entity = new MsgEntity();
					entity.setLocalPath(lpath);

					entity.setServerFileName(serverFileName);
					entity.setMessageid(msg.getMessageId());
					entity.setEntitytype(msg
							.getEntityTypeByServerName(serverFileName));
					msg.addEntity(entity);

					if (workerHandler == null)
						return false;
					workerHandler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null)
								listener.onTaskStart(msg);
							if (dataListener != null)
								dataListener.onMsgDownloadComplete(msg.getSessionid(), msg);
						}
					});
					return false;
				}
			}

			FcpTaskBase existing = downloadingTasks.get(serverFileName);
			
			if (existing != null) {
				taskListeners.put(existing, listener);
				return false;
			}

			task = FcpConnectEnvCtrl.getInstance().createDownloadTask(FcpTaskBase.TaskStatus.notinit);

			if (task == null)
				return false;

			if (bBreakWhenError)
				task.setErrorStrategy(FcpTaskBase.ErrorStrategy.net_error_break);

			downloadingTasks.put(serverFileName, task);
			if (listener != null)
				taskListeners.put(task, listener);
		}
		

		if ((msg!=null)&&(msg.getImgMsgData()!=null)&&(serverFileName.equals(msg.getImgMsgData().getThumbnail()))){
			msg.setMsgSendingStatus(3);
		}

		task.setReqParamBody(msg);
		// The route comes from the caller; the params and parser match setupDownloadTask.
		setupDownloadTaskWithName(task,serverFileName,route);
		rst = true;
		return rst;
	}

	/**
	 * Keyed by fileName rather than serverFileName. fileName is also the "filename" param and the
	 * last part of the temp path, so removal in onComplete/onError finds it. Unlike downloadFile,
	 * joining a running task returns true.
	 */
	public boolean downloadAvatarTask(String serverFileName,
			ITaskListener listener, String route, boolean bBreakWhenError) {
		boolean rst = false;
		if ((StringUtils.b(serverFileName))) {
			return false;
		}
		// The result of MD5.a serves as map key, "filename" param and temp file name.
		String fileName = MD5.a(serverFileName);
		String localPathName = FcpUtils.getDownloadTempPath() + "/" + fileName;
		FcpDownloadTask task = null;
		synchronized (downloadLock) {

			FcpTaskBase existing = downloadingTasks.get(fileName);

			if (existing != null) {
				taskListeners.put(existing, listener);
				return true;
			}
			
			task = FcpConnectEnvCtrl.getInstance().createDownloadTask(FcpTaskBase.TaskStatus.notinit);

			if (task == null)
				return false;

			downloadingTasks.put(fileName, task);
			if (listener != null)
				taskListeners.put(task, listener);
		}
		String commandName = "downloadAvatar";
		FCLog.i("MsgDataController", commandName+" "+MsgDataController.this.hashCode(), 1);

		task.setListener(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", fileName);
		// filenametype "Avatar" sends the finished task through getDownloadResult, so the listener
		// gets the downloaded path, not a message.
		params.put("filenametype", "Avatar");	
		params.put("localpath", localPathName);
		task.setParams(params);
		ServerProtobuf.DownloadStartArg.Builder builder = ServerProtobuf.DownloadStartArg.newBuilder();

		builder.setFile(serverFileName);

		task.setStartContent(builder.build().toByteArray());
		task.setCompleteContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
		task.setIPullStartParser(new DownloadStartResultParser());
		task.addHeader((short) 202,route);
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		rst = true;

		executeTask(task);

		return rst;
	}

    /**
     * Keyed like downloadAvatarTask. With no "filenametype" param, the DownloadBySourceType result
     * reaches the listener as the downloaded path from getDownloadResult.
     */
    private boolean downloadBySourceTypeTask(String serverFileName, ServerProtobuf.DownloadFileSourceType sourceType,
													ITaskListener listener, String route, boolean bBreakWhenError) {
        boolean rst = false;
        if ((StringUtils.b(serverFileName))) {
            return false;
        }
        String fileName = MD5.a(serverFileName);
        String localPathName = FcpUtils.getDownloadTempPath() + "/" + fileName;
        FcpDownloadTask task = null;
        synchronized (downloadLock) {

            FcpTaskBase existing = downloadingTasks.get(fileName);

            if (existing != null) {
                taskListeners.put(existing, listener);
                return true;
            }

            task = FcpConnectEnvCtrl.getInstance().createDownloadTask(FcpTaskBase.TaskStatus.notinit);

            if (task == null)
                return false;

            downloadingTasks.put(fileName, task);
            if (listener != null)
                taskListeners.put(task, listener);
        }
        String commandName = "DownloadFileSourceType";
        FCLog.i("MsgDataController", commandName+" "+MsgDataController.this.hashCode(), 1);

        task.setListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("filename", fileName);
        params.put("localpath", localPathName);
        task.setParams(params);
        ServerProtobuf.DownloadBySourceTypeStartArg.Builder builder = ServerProtobuf.DownloadBySourceTypeStartArg.newBuilder();

        builder.setFile(serverFileName);
        // The source type goes into the start arg next to the file name.
        builder.setSourceType(sourceType);
        task.setStartContent(builder.build().toByteArray());
        task.setCompleteContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
        task.setIPullStartParser(new DownloadStartResultParser());
        task.addHeader((short) 202,route);
        task.setStatus(FcpTaskBase.TaskStatus.idle);
        rst = true;

        executeTask(task);

        return rst;
    }


    /**
     * Keyed like downloadAvatarTask. The start reply is read with
     * DownloadByTokenStartResultParser, which also reports the file name.
     */
    private boolean downloadByTokenTask(String serverFileToken, ITaskListener listener, String route, boolean bBreakWhenError) {
		boolean rst = false;
		if ((StringUtils.b(serverFileToken))) {
			return false;
		}
		String fileName = MD5.a(serverFileToken);
		String localPathName = FcpUtils.getDownloadTempPath() + "/" + fileName;
		FcpDownloadTask task = null;
		synchronized (downloadLock) {

			FcpTaskBase existing = downloadingTasks.get(fileName);

			if (existing != null) {
				taskListeners.put(existing, listener);
				return true;
			}

			task = FcpConnectEnvCtrl.getInstance().createDownloadTask(FcpTaskBase.TaskStatus.notinit);

			if (task == null)
				return false;

			downloadingTasks.put(fileName, task);
			if (listener != null)
				taskListeners.put(task, listener);
		}
		String commandName = "downloadByToken";
		FCLog.i("MsgDataController", commandName+" "+MsgDataController.this.hashCode(), 1);

		task.setListener(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", fileName);
		params.put("localpath", localPathName);
		task.setParams(params);
		ServerProtobuf.DownloadByTokenStartArg.Builder builder = ServerProtobuf.DownloadByTokenStartArg.newBuilder();

		builder.setFileToken(serverFileToken);

		task.setStartContent(builder.build().toByteArray());
		task.setCompleteContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
		task.setIPullStartParser(new DownloadByTokenStartResultParser());
		task.addHeader((short) 202,route);
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		rst = true;

		executeTask(task);

		return rst;
	}

	/**
	 * Same as downloadByTokenTask except that the start response is parsed as DownloadStartResult.
	 */
	private boolean downloadWithStartParser(String serverFileToken, ITaskListener listener, String route, boolean bBreakWhenError) {
		boolean rst = false;
		if ((StringUtils.b(serverFileToken))) {
			return false;
		}
		String fileName = MD5.a(serverFileToken);
		String localPathName = FcpUtils.getDownloadTempPath() + "/" + fileName;
		FcpDownloadTask task = null;
		synchronized (downloadLock) {

			FcpTaskBase existing = downloadingTasks.get(fileName);

			if (existing != null) {
				taskListeners.put(existing, listener);
				return true;
			}

			task = FcpConnectEnvCtrl.getInstance().createDownloadTask(FcpTaskBase.TaskStatus.notinit);

			if (task == null)
				return false;

			downloadingTasks.put(fileName, task);
			if (listener != null)
				taskListeners.put(task, listener);
		}
		String commandName = "downloadByToken";
		FCLog.i("MsgDataController", commandName+" "+MsgDataController.this.hashCode(), 1);

		task.setListener(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", fileName);
		params.put("localpath", localPathName);
		task.setParams(params);
		ServerProtobuf.DownloadByTokenStartArg.Builder builder = ServerProtobuf.DownloadByTokenStartArg.newBuilder();

		builder.setFileToken(serverFileToken);

		task.setStartContent(builder.build().toByteArray());
		task.setCompleteContent(ServerProtobuf.EmptyArg.newBuilder().build().toByteArray());
		task.setIPullStartParser(new DownloadStartResultParser());
		task.addHeader((short) 202,route);
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		rst = true;

		executeTask(task);

		return rst;
	}

	/**
	 * Convenience form; network errors keep the default strategy.
	 */
	public boolean downloadFile(SessionMessage msg, String serverFileName,
			ITaskListener listener) {
		return this.downloadFile(msg, serverFileName, listener, false);
	}

	public boolean downloadBySourceType(String serverFileName,ServerProtobuf.DownloadFileSourceType sourceType,
            ITaskListener listener)
    {
		// Each wrapper fixes one route and passes false for bBreakWhenError.
		return downloadBySourceTypeTask(serverFileName,sourceType, listener, "BAXABaichuan.Messenger.DownloadBySourceType", false);
	}


	public boolean downloadNotice(String serverFileToken,ITaskListener listener){
		return downloadWithStartParser(serverFileToken,listener,"BAXABaichuan.Messenger.DownloadNotice",false);
	}

    public boolean downloadAvatar(String serverFileName,ITaskListener listener){
        return downloadAvatarTask(serverFileName,listener,"BAXABaichuan.Messenger.DownloadAvatar",false);
    }

	public boolean downloadByToken(String serverFileToken,ITaskListener listener){
		return downloadByTokenTask(serverFileToken,listener,"BAXABaichuan.Messenger.DownloadByToken",false);
	}


	/**
	 * Fixed DownloadQixin route, whose completion goes through parseDownloadFileResult and stores
	 * an entity for the message.
	 */
	void setupDownloadTask(FcpDownloadTask task,String serverFileName){
		task.setListener(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", serverFileName);
		task.setParams(params);
		ServerProtobuf.DownloadStartArg.Builder builder = ServerProtobuf.DownloadStartArg.newBuilder();

		builder.setFile(serverFileName);

		task.setStartContent(builder.build().toByteArray());
		task.setCompleteContent(ServerProtobuf.EmptyArg.newBuilder().build()
				.toByteArray());
		task.setIPullStartParser(new DownloadStartResultParser());
		task.addHeader((short) 202,"BAXABaichuan.Messenger.DownloadQixin");
		// Moved to idle only after start content, parser, params and route are set, then executed.
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		executeTask(task);
	}
	
	void setupDownloadTaskWithName(FcpDownloadTask task,String serverFileName,String route){
		task.setListener(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("filename", serverFileName);
		task.setParams(params);
		ServerProtobuf.DownloadStartArg.Builder builder = ServerProtobuf.DownloadStartArg.newBuilder();

		builder.setFile(serverFileName);

		task.setStartContent(builder.build().toByteArray());
		task.setCompleteContent(ServerProtobuf.EmptyArg.newBuilder().build()
				.toByteArray());
		task.setIPullStartParser(new DownloadStartResultParser());
		task.addHeader((short) 202,route);
		task.setStatus(FcpTaskBase.TaskStatus.idle);
		executeTask(task);
	}
	
	/**
	 * Blocking session-list sync, called from the worker thread. Returns false without contacting
	 * the server while the contact update timestamp is 0.
	 */
	boolean syncSessionList(SessionSumary summary,List<SessionListRec> changedSessions){
		boolean rst = false;
		if (PartnerConfig.getContactUpdateTimeStamp()==0)
			return rst;
		
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			ServerProtobuf.GetSessionListArg.Builder builder = ServerProtobuf.GetSessionListArg.newBuilder();
			long contactStamp = PartnerConfig.getContactUpdateTimeStamp();
			// The stored sync point and the contact stamp tell the server what has changed since
			// the last sync.
			builder.setLocalLastMessageId(summary.getLocalLastMessageId());
			builder.setLocalLastTimeStamp(summary.getLasttime());
			builder.setLocalOrganizationTimeStamp(contactStamp);
			byte[] content = builder.build()
					.toByteArray();
			task.setMethod((short) 2);
			task.setReqBody(content);
			task.addHeader((short) 4, 1L);

			task.addHeader((short) 202, "BAXABaichuan.Messenger.GetUpdatedList");

	        FCLog.i(FCLog.debug_change_account, "gsl-db instance:"+dbHelper.hashCode());
	        FCLog.i(FCLog.debug_change_account, "gsl-MsgDataController instance:"+this.hashCode());

			FCLog.i("MsgDataController", "getSessionList_sync:ob " + MsgDataController.this.hashCode()+" contacts stamp:"+contactStamp+" LastMessageId:"+summary.getLocalLastMessageId()+" LastTimeStamp:"+summary.getLasttime(),1);
			
            if (!closed) {
                task.execute_Sync();
                FCLog.i("MsgDataController", "getSessionList_sync over:ob " + MsgDataController.this.hashCode(), 1);
                if (!closed) {
                    FcpResponse response = task.getSyncResult();
                    if ((response != null)
                            && (response.getMessageCode() == 128)) {
                        byte[] aesKey = getAesKey();
                        try {
                            ServerProtobuf.GetSessionListResult kresult = ServerProtobuf.GetSessionListResult
                                    .parseFrom(response.getContent(aesKey));
                            boolean bCheckOrganization = false;
                            // Example with the flag set on every reply: counts 0, 1, 2 and 3 each
                            // start a contact sync and rise to 4. The fifth reply sees 4 > 3,
                            // resets to 0 without a sync, and the cycle starts again.
                            if (kresult.hasOrganizationChanged()) {
                                FCLog.i("MsgDataController", "hasOrganizationChanged", 1);
                                if (kresult.getOrganizationChanged()) {
                                	if (orgChangeRetryCount>3)
                                		orgChangeRetryCount = 0;
                                	else
                                		bCheckOrganization = true;
                                }
                            }
                            if (bCheckOrganization){
                            	orgChangeRetryCount++;
                            	ContactSynchronizer.syncContacts();
                            } else if (!kresult.getOrganizationChanged())
                            	orgChangeRetryCount = 0;

                            long lastMsgId = kresult.getLastMessageId();
                            // The server's last id and timestamp become the next sync point under
                            // key "LocalLastMessageId". They are written in the same transaction
                            // as the sessions.
                            SessionSumary newSm = new SessionSumary();
                            newSm.setLocalLastMessageId(lastMsgId);
                            newSm.setLasttime(kresult.getLastTimeStamp());
                            newSm.setKey("LocalLastMessageId");
                            dbHelper.beginTransaction();
                            try {
                            dbHelper.insertObject_noTransaction(newSm);

                            // Success is set as soon as the parse works, before any session is
                            // copied.
                            rst = true;
                            List<SessionListRec> sessions = new ArrayList<SessionListRec>();
                            List<SessionListRec> deletedSessions = new ArrayList<SessionListRec>();
                            for (int i = 0; i < kresult.getSessionsCount(); i++) {
                                SessionListRec sr = new SessionListRec();
                                copySessionInfo(kresult.getSessions(i), sr);

                                // Runs for every session; only an "N" session posts anything.
                                this.notifyUnreadCount(sr);
                                FCLog.i("MsgDataController", "get sessionlist: sid:" + sr.getSessionId() + " not read count:" + sr.getNotReadCount() + " last msg:" + sr.getLastMessageSummary(), 1);

                                // notifyWorkBaoshuCount compares with the stored row, so it must
                                // run before insertObjects_noTransaction overwrites that row.
                                this.notifyWorkBaoshuCount(sr);
                                sessions.add(sr);
                                // A status below 100 with a non-negative ordering time is a live
                                // session. Anything else is deleted locally.
                                if ((sr.getStatus() < 100) && (sr.getOrderingTime() >= 0))
                                    changedSessions.add(sr);
                                else
                                    deletedSessions.add(sr);
                            }
                            // Deleted sessions are written along with the rest and then deleted,
                            // all in this transaction.
                            dbHelper.insertObjects_noTransaction(sessions);

                            dbHelper.deleteSessions_noTransaction(deletedSessions);

                            // Employee references that came with the list go into the same
                            // transaction.
                            saveEmployeeReferences(kresult.getEmployeeReferencesList(), true);

                            dbHelper.setTransactionSuccessful();
                            } finally {
                                dbHelper.endTransaction();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            FCLog.i(e.getMessage(), 0);
                        } catch (NullPointerException e) {
                            FCLog.i(e.getMessage(),0);
                        }
                    }
                }
            }
            task.close();
        }
		return rst;
	}

	
	/**
	 * Recursive copy of the server's batch tree. Children are converted before their item is
	 * added, so the result keeps the server's order and depth.
	 */
	void convertBatchItems(List<ServerProtobuf.BatchOfChildrenItem> kitems,List<BatchOfChildrenItem> items,SessionListRec sr){

		if ((kitems!=null)&&(kitems.size()>0)){
			for(ServerProtobuf.BatchOfChildrenItem kitem:kitems){
				BatchOfChildrenItem item = new BatchOfChildrenItem();
				item.setKey(kitem.getK());
				item.setNotReadCount(kitem.getNRC());
				item.setRemindCount(kitem.getRC());
				if (kitem.getCIList().size()>0){
					ArrayList<BatchOfChildrenItem> childItems = new ArrayList<BatchOfChildrenItem>();
					convertBatchItems(kitem.getCIList(),childItems,sr);
					item.setChildrenItems(childItems);
					
				}
				items.add(item);
			}
		}
	}

	/**
	 * bNoTrans true is for callers already inside a transaction; false lets the helper open its
	 * own.
	 */
	void saveEmployeeReferences(List<ServerProtobuf.EmployeeReference> references,boolean bNoTrans){
		List<EmployeeReferenceLocal> itemList = new ArrayList<EmployeeReferenceLocal>();
		for (ServerProtobuf.EmployeeReference ref : references) {
			EmployeeReferenceLocal ug = new EmployeeReferenceLocal();
			DbToolsApi.copyAttribute(ref, ug);
			itemList.add(ug);
		}
		if (bNoTrans)
			dbHelper.insertObjects_noTransaction(itemList);
		else
			dbHelper.insertObjects(itemList);
	}


	/**
	 * Only the "N" session is posted, on EventBus's default bus.
	 */
	void notifyUnreadCount(SessionListRec sr){
		if (sr.getSessionCategory().equals("N")){
			EventBus.getDefault().post(sr);
			// Two child-item unread counts go to ReminderManager.a: the reply-unread one with 2
			// and the notifications one with 1.
			ReminderManager.a(2, sr.getBatchOfChildrenItemByType(SessionListRec.BatchItemKeyType.Reply_Unread).getNotReadCount());
			ReminderManager.a(1, sr.getBatchOfChildrenItemByType(SessionListRec.BatchItemKeyType.Unread_notifications).getNotReadCount());
		}
	}

	/**
	 * Notifies when the stored and incoming summaries differ. Two summaries that both pass
	 * StringUtils.b count as equal.
	 */
	void notifyWorkBaoshuCount(SessionListRec sr){
		if (sr.getSessionCategory().equals(
				"OA")
				&& sr.getSessionSubCategory().equals("B")) {
			// Read before syncSessionList stores the new row, so this still holds the previous
			// summary.
			SessionListRec dbsr = dbHelper.getSingleAppSession(
					"OA",
					"B");
			boolean bNotify = false;
			if (dbsr == null) {
				bNotify  = !StringUtils.b(sr.getSessionSummary());
			} else {
				if (StringUtils.b(sr.getSessionSummary())
						&& StringUtils.b(dbsr.getSessionSummary()))
					bNotify = false;
				else if (StringUtils.b(sr.getSessionSummary())
						&& !StringUtils.b(dbsr.getSessionSummary()))
					bNotify = true;
				else if (!StringUtils.b(sr.getSessionSummary())
						&& StringUtils.b(dbsr.getSessionSummary()))
					bNotify = true;
				else if (!sr.getSessionSummary().equals(
						dbsr.getSessionSummary()))
					bNotify = true;
			}
			if(bNotify) {
				// Observers get the whole incoming session as the value.
				ObservableResult rst = new ObservableResult();
				rst.type = ObservableResult.ObservableResultType.workBaoshuCountChanged;
				rst.value = sr;
				ObservableCenter.getInstance().notifyObservers(rst);
			}
		}
	}

	/**
	 * Only participant ids are kept. Batch items are converted recursively by convertBatchItems.
	 */
	void copySessionInfo(ServerProtobuf.SessionInfo session, SessionListRec sr) {
		// Plain fields first; participants and batch items are then set below.
		DbToolsApi.copyAttribute(session, sr);
		List<ServerProtobuf.SessionParticipant> participants = session.getParticipantsList();
		List<SessionParticipantSLR> pars = new ArrayList<SessionParticipantSLR>();
		for (int i = 0; i < participants.size(); i++) {
			SessionParticipantSLR par = new SessionParticipantSLR();
			par.setParticipantId(participants.get(i).getParticipantId());
			pars.add(par);
		}
		sr.setParticipantList_nocopy(pars);

		ArrayList<BatchOfChildrenItem> items = new ArrayList<BatchOfChildrenItem>();
		convertBatchItems(session.getBatchOfChildrenList(),items,sr);
		
		sr.setBatchOfChildrenItem(items);
	}

	/**
	 * Both flags are sent explicitly, and the built arg is kept, so handleResetSingleSessionResult
	 * applies the same choices locally.
	 */
	public boolean resetSingleSession(String sid,boolean ResetRelatedMessages,boolean bDelete,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			taskListeners.put(task, listener);
			task.setMaxExeTime(1000*30);

			ServerProtobuf.ResetSingleSessionArg.Builder builder = ServerProtobuf.ResetSingleSessionArg.newBuilder();
			builder.setSessionId(sid);

			if (ResetRelatedMessages){
				builder.setMarkAllMessagesDeleted(true);
			} else {
				builder.setMarkAllMessagesDeleted(false);
			}

			if (bDelete){
				builder.setMarkSessionDeleted(true);
			} else {
				builder.setMarkSessionDeleted(false);
			}

			ServerProtobuf.ResetSingleSessionArg sArg = builder.build();
			byte[] content = sArg.toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.setReqParamBody(sArg);

			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.ResetSingleSession");
			rst = true;
			executeTask(task);
		}
		return rst;
	}

	/**
	 * bDelete becomes markSessionHide and is set only when true. Locally, only the clear-messages
	 * flag has an effect.
	 */
	public boolean resetDiscussionSession(String sid,boolean ResetRelatedMessages,boolean bDelete,ITaskListener listener){
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			task.setMaxExeTime(1000*30);
			
			taskListeners.put(task, listener);
			ServerProtobuf.ResetDiscussionSessionArg.Builder builder = ServerProtobuf.ResetDiscussionSessionArg.newBuilder();
			builder.setSessionId(sid);
			if (ResetRelatedMessages){
				builder.setMarkAllMessagesDeleted(true);
			} else {
				builder.setMarkAllMessagesDeleted(false);
			}
			if (bDelete){
				builder.setMarkSessionHide(true);
			} 
			ServerProtobuf.ResetDiscussionSessionArg sArg = builder.build();
			byte[] content = sArg.toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.setReqParamBody(sArg);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202, "BAXABaichuan.Messenger.ResetDiscussionSession");
			rst = true;
			executeTask(task);
		}
		return rst;
	}
	
	/**
	 * Queued on the worker. applySessionInfo calls this and also calls both listeners directly, so
	 * on that path each listener hears of the session twice.
	 */
	public void notifySessionUpdated(SessionListRec sr) {
		if (workerHandler != null) {
			workerHandler.post(new Runnable() {
				public void run() {
					List<SessionListRec> sessions = new ArrayList<SessionListRec>();
					sessions.add(sr);
					if (sessionListener!=null){
						sessionListener.onSessionListChanged(sessions);
					}
					if (dataListener!=null)
						dataListener.onSessionChanged(sessions);
				}
			});
		}
	}
	
	/**
	 * Blocking fetch. Nothing is requested when the newest stored id already equals
	 * EpochMessageId. With nothing stored, EndTime is used as the until id.
	 */
	List<SessionMessage> getSessionMsgs(String sessionid,long EndTime,long EpochMessageId){
		ArrayList<SessionMessage> msgs = new ArrayList<SessionMessage>();

		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task != null) {
			long lastMsgid = dbHelper.getLastMsgid(sessionid);
			if (lastMsgid != EpochMessageId) {
				ServerProtobuf.GetMessagesArg.Builder builder = ServerProtobuf.GetMessagesArg.newBuilder();
				
				// Example: nothing stored (-1) uses EndTime as the until id; a stored newest id of
				// 700 uses 700.
				builder.setUntilMessageId((lastMsgid==-1)?EndTime:lastMsgid);
				builder.setSessionId(sessionid);

				byte[] content = builder.build().toByteArray();

				task.setMethod((short) 2);
				task.setReqBody(content);
				task.addHeader((short) 4, 1L);
				task.addHeader((short) 202, "BAXABaichuan.Messenger.GetMessages");
    
				if (!closed) {
					FCLog.i("MsgDataController", "getSessionMsg_sync:ob " + MsgDataController.this.hashCode(), 1);
					task.execute_Sync();
					FCLog.i("MsgDataController", "getSessionMsg_sync over:ob " + MsgDataController.this.hashCode(), 1);
					if (!closed) {
						FcpResponse response = task.getSyncResult();
						if ((response != null)&&(response.getMessageCode()==128)) {
							try {
								ServerProtobuf.GetMessagesResult kresult = ServerProtobuf.GetMessagesResult.parseFrom(response.getContent(getAesKey()));
								dbHelper.beginTransaction();
								try {
								// Saved with bContinue false, so a page that does not join the
								// stored history raises onNewMsgButNotContinue.
								saveMessageItems(sessionid,kresult.getMessagesList(),msgs,false);
								dbHelper.setTransactionSuccessful();
								} finally {
									dbHelper.endTransaction();
								}
							} catch (InvalidProtocolBufferException e) {
							} catch (NullPointerException e) {
								 FCLog.i(e.getMessage(),0);
							 }
						}
					}
				}
			}
			task.close();
		}

		return msgs;
	}
	
	/**
	 * Plain saves run the gap check; the continuation path calls saveMessageItemsCore with
	 * bContinue true instead.
	 */
	void saveMessageItems(String sessionid,List<ServerProtobuf.MessageItem> kmsgs, List<SessionMessage> messages,boolean bNoti) {
		saveMessageItemsCore(sessionid,kmsgs, messages, bNoti,false);
	}
	
	/**
	 * Callers own the transaction, and all writes here use the _noTransaction variants.
	 */
	void saveMessageItemsCore(String sessionid,List<ServerProtobuf.MessageItem> kmsgs, List<SessionMessage> messages,boolean bNoti,boolean bContinue) {
		if (kmsgs.size() == 0)
			return;
		List<SessionMessage> mergedMsgList = new ArrayList<SessionMessage>();
		SessionMessage sm;
		for (int i = 0; i < kmsgs.size(); i++) {
			sm = new SessionMessage();
			ServerProtobuf.MessageItem mi = kmsgs
					.get(i);
			// Every message of the reply is stored, each under the given session id.
			DbToolsApi.copyAttribute(mi, sm);
			sm.setSessionid(sessionid);
			FCLog.i("MsgDataController", "session:"+sessionid+" get msgs:"+mi.getMessageId()+" "+mi.getClientPostId()+" "+mi.getMessageType(),1);
			mergedMsgList.add(sm);
			messages.add(sm);

			String clientpostId = mi.getClientPostId();
			// A server message carrying a clientPostId replaces the local temp row of the same
			// send. This also applies when it arrives by notification before the send result.
			if (clientpostId!=null&&clientpostId.length()>0&&!clientpostId.equals("null"))
				dbHelper.deleteTempMsgByClientPostId_noTransaction(clientpostId);
		}
		if (mergedMsgList.size()==0)
			return;

		// Inserted as one batch after all the temp deletes.
		dbHelper.insertObjects_noTransaction(mergedMsgList);
		// Only for saves that are not continuations. After sorting by time, if the oldest new
		// message's predecessor is neither stored nor the session's epoch id, the messages are not
		// contiguous and onNewMsgButNotContinue is raised.
		if (!bContinue){
			// Sorts the caller's list in place, so callers also receive the messages oldest first.
			Collections.sort(messages, new ComparatorSessionMsg());
			SessionMessage sm1 = messages.get(0);
			long preMsgid = sm1.getPreviousMessageId();
			// Example: new messages 101 to 105 where 101's previous id is 98. If 98 is not stored
			// and the session's epoch id is not 98, listeners are told the page does not join the
			// stored history.
			if (preMsgid!=0&&!dbHelper.isMsgExist(preMsgid)){
				SessionListRec sessionrec = this.dbHelper.getSessionBySessionID(sessionid);
				if (preMsgid!=sessionrec.getEpochMessageId()){
					if (dataListener!=null)
						dataListener.onNewMsgButNotContinue(sessionid, messages);
				}
			}
		}
	}
	
	/**
	 * Asynchronous page fetch, finished by handleGetSessionMsgContinueResult. untilMessageId is
	 * EpochMessageId, and fromMessageId is set only when EndTime > 0.
	 */
	boolean getSessionMsgContinue(final String sessionid, long EndTime,
			long EpochMessageId, ITaskListener listener) {
		boolean rst = false;

		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task != null) {
			task.setListener(this);
			taskListeners.put(task, listener);

			ServerProtobuf.GetMessagesArg.Builder builder = ServerProtobuf.GetMessagesArg.newBuilder();
			FCLog.i("MsgDataController", "getSessionMsgContinue:"+sessionid+" "+EndTime+" "+EpochMessageId,1);

			// Example: EndTime 1200 with EpochMessageId 800 asks for the messages between 1200 and
			// 800; EndTime 0 sends no fromMessageId.
			builder.setUntilMessageId(EpochMessageId);
			if (EndTime > 0)
				builder.setFromMessageId(EndTime);

			builder.setSessionId(sessionid);

			byte[] content = builder.build().toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
			task.setMaxExeTime(1000 * 30);
			task.addHeader((short) 4, 1L);
			task.addHeader((short) 202,
					"BAXABaichuan.Messenger.GetMessages");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("task", "getSessionMsgContinue");
			task.setParams(params);
			params.put("sessionid", sessionid);
			rst = true;
			executeTask(task);
		}

		return rst;
	}
	

	public List<SessionListRec> getSessionList() {
        FCLog.i(FCLog.debug_change_account, "db instance:"+dbHelper.hashCode());
        // The notification ("N") session is filtered out of the stored list.
        return removeNotificationSession(dbHelper.getSessions());
	}

    /**
     * Removes at most one "N" session, the first one found. The list is changed in place and
     * returned.
     */
    public List<SessionListRec> removeNotificationSession(List<SessionListRec> result){
        for (int i=0;i<result.size();i++){
            if (result.get(i).getSessionCategory().equals("N")){
                result.remove(i);
                break;
            }
        }
        return result;
    }
	
	public List<SessionListRec> getSessionsByCategory(String category) {
		return dbHelper.getSessionsBySessionCategory(category);
	}

	public SessionListRec getSessionBySubCategory(String subCategory) {
		return dbHelper.getSessionBySubCategory(subCategory);
	}

	/**
	 * Temp rows are stamped with the caller's senderId.
	 */
	public List<SessionMessage> getLocalMsgsBySession(String sessionid,String senderId,long endMsgId) {
		List<SessionMessage> tmps = dbHelper.getLocalMsgBySession(sessionid, endMsgId);
		for(SessionMessage msg:tmps){
			msg.setSenderId(senderId);
		}
		return tmps;
	}

	public List<SessionMessage> getImgMsgsBySessionId(String sessionId,String senderId) {
		return dbHelper.getImgMsgsBySessionOnlyId(sessionId);
	}

	/**
	 * A positive localMsgid reads the temp row, which gives null once that row is gone. Otherwise
	 * the lookup is by server message id.
	 */
	public SessionMessage resolveMessageSession(SessionMessage msg,String senderId){
		SessionMessage rst = new SessionMessage();
		
		if ((msg!=null)&&(msg.getLocalMsgid()>0)) {
			SessionMessageTemp tmp = dbHelper.getLocalMsgByLocalid(msg.getLocalMsgid());
			if (tmp != null) {
				DbToolsApi.copyAttribute(tmp, rst);
				rst.setLocalMsgid(tmp.getId());
				rst.setSenderId(senderId);
			}else rst = null;
		}else{
			rst = dbHelper.getSessionByMessionId(""+msg.getMessageId());
		}

		return rst;
	}

	
    /**
     * Runs under closeLock on the caller's thread. Send routes report upload progress, and
     * download tasks report by their "filename" param. Both cast the param body to SessionMessage.
     */
    public void onProgress(final FcpTaskBase task,final int size,final int totalSize){
        synchronized(closeLock) {
            if (!closed){
				if (dataListener!=null){
					// Upload progress is reported for routes that start with the Messenger.Send
					// prefix; RepeatMessage does not match it.
					if (task.getReqHeader((short) 202).getStringValue().indexOf("BAXABaichuan.Messenger.Send")==0){
						dataListener.onUploadProgress((SessionMessage) task.getReqParamBody(),size,totalSize);
					}
					if (task.getType() == FcpTaskBase.TaskType.Download)
						dataListener.onDownloadProgress((SessionMessage) task.getReqParamBody(),(String) task.getParams().get("filename"),size,totalSize);
				}
				ITaskListener listener = taskListeners.get(task);
				// No result object; only sizes are passed on progress.
				if (listener!=null)
					listener.onTaskProgress(null, size, totalSize);
            }
        }
	}

    /**
     * All result handling is reposted to workerHandler, so DB writes and map updates for results
     * run one at a time alongside the other worker jobs. Nothing is posted once closed is set.
     */
    public void onComplete(final FcpTaskBase task,final FcpResponse response){
        synchronized(closeLock) {
            if (!closed){
				workerHandler.post(new Runnable() {
					public void run() {
						FcpHeader routeHeader = task.getReqHeader((short) 202);
						if (routeHeader == null)
							return;
						String route = routeHeader.getStringValue();
						if (route == null)
							return;
						// 128 is the success code; a null response counts as failure.
						boolean bOk = (response != null) && (response.getMessageCode() == 128);

						// message sending results: store the server copy and release the sending slot
						if (route.indexOf("BAXABaichuan.Messenger.Send")==0
								|| route.equals("BAXABaichuan.Messenger.RepeatMessage")) {
							// Every send route puts a SessionMessage copy here, so a new route
							// with this prefix must do the same or the cast fails.
							SessionMessage sm = (SessionMessage) task.getReqParamBody();
							if (bOk) {
								if (route.equals("BAXABaichuan.Messenger.SendTextMessage")) {
									handleSendTextResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendImageMessage")) {
									handleSendImageResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendAudioMessage")) {
									handleSendAudioResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendHistoricalAttachMessage")) {
									handleSendHistoricalAttachResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendLinkWorkNoticeMessage")) {
									handleSendLinkWorkNoticeResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendLinkWorkItemMessage")) {
									handleSendLinkWorkItemResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendLinkWorkScheduleMessage")) {
									handleSendLinkWorkScheduleResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendLinkWorkVoteMessage")) {
									handleSendLinkWorkVoteResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendDocumentMessage")) {
									handleSendDocumentResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendLocationMessage")) {
									handleSendLocationResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.RepeatMessage")) {
									handleRepeatMessageResult(task, response);
								} else if (route.equals("BAXABaichuan.Messenger.SendEmotionMessage")) {
									handleSendEmotionResult(task, response);
								}
							}
							// The sending slot is freed on success and on failure alike. It is
							// keyed by the local id that sendBaseMessage copies into the request's
							// param body, so every send must keep setLocalMsgid(tmp.getId()) on
							// that copy.
							if ((sm != null) && (sm.getLocalMsgid()>0)) {
								synchronized (sendLock) {
									sendingTasks.remove(sm.getLocalMsgid());
								}
							}
							// Only image and document sends advance pendingTasks.
							if (route.equals("BAXABaichuan.Messenger.SendImageMessage") || route.equals("BAXABaichuan.Messenger.SendDocumentMessage"))
								sendNextQueuedTask();
							return;
						}

						Object result = null;
						if (bOk) {
							if (route.equals("BAXABaichuan.Messenger.UpdateSessionStatus")) {
								result = parseUpdateSessionStatusResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.SetMessageUserProperty")) {
								result = parseSetMessageUserPropertyResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.UploadAvatar")) {
								result = parseUploadAvatarResult(task, response);
							} else if (route.equals("BAXABaichuan.Compatible.UploadTempFile")) {
								result = parseUploadTempFileResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.ChangeDiscussionName")) {
								result = parseChangeDiscussionNameResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.CreateDiscussionSession")) {
								result = parseCreateDiscussionResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.FindOrCreateSingleSession")) {
								result = parseFindOrCreateSingleSessionResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.ExitDiscussionSession")) {
								result = parseExitDiscussionResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.KickDiscussionOneParticipant")) {
								result = parseKickParticipantResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.InviteDiscussionParticipants")) {
								result = parseInviteParticipantsResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.GetMessages")) {
								handleGetSessionMsgContinueResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.ResetSingleSession")) {
								handleResetSingleSessionResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.ResetDiscussionSession")) {
								handleResetDiscussionSessionResult(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.DeleteMessages")) {
								handleDeleteMessagesResult(task, response);
							} else if (route.equals("BAXABaichuan.Users.GetXiaokeUserById")) {
								result = parseContactsEmployeeInfo(task, response);
							} else if (route.equals("BAXABaichuan.Messenger.DownloadQixin")
									|| (route.equals("BAXABaichuan.Messenger.DownloadAvatar") && !"Avatar".equals(task.getParams().get("filenametype")))) {
								// downloadFileToPath's listeners take the message back, as for DownloadQixin
								result = parseDownloadFileResult(task, response);
							} else if (route.indexOf("BAXABaichuan.Messenger.Download")==0) {
								result = getDownloadResult(task, response);
							}
						}
						// Cleared whether or not the reply succeeded.
						if (route.equals("BAXABaichuan.Messenger.FindOrCreateSingleSession") && task.getParams() != null) {
							singleSessionTasks.remove((String) task.getParams().get("tempsessionid"));
						}
						// Download tasks are always keyed by their "filename" param. Every
						// download starter must use the same string both as the map key and as
						// that param, or the entry is never removed.
						if (route.indexOf("BAXABaichuan.Messenger.Download")==0 && task.getParams() != null) {
							synchronized (downloadLock) {
								downloadingTasks.remove((String) task.getParams().get("filename"));
							}
						}
						// remove, not get, so a listener is told at most once, and only after the
						// handlers above have written to the DB.
						ITaskListener listener = taskListeners.remove(task);
						if (listener!=null){
							// Success with a null result still goes to onTaskStart, as when a
							// parse method caught an exception and returned null.
							if (bOk)
								listener.onTaskStart(result);
							else
								listener.onTaskComplete(task.getFailureCode());
						}
					}});
            }
        }
	}
	
	
	/**
	 * Assumes the head of pendingTasks is the task that just finished. It is dropped, and the next
	 * head is started but stays queued until its own completion calls here again.
	 */
	void sendNextQueuedTask(){
		if (pendingTasks.size()>0){
			pendingTasks.poll();
			if (pendingTasks.size()>0){
				FcpTaskBase task = pendingTasks.element();
				if (task!=null){
					task.setStatus(FcpTaskBase.TaskStatus.idle);
					executeTask(task);
				}
			}
		}
	}

    /**
     * The local path that the finished download was written to.
     */
    Object getDownloadResult(FcpTaskBase task,FcpResponse response){
        FcpDownloadTask t = (FcpDownloadTask)task;
        return t.getRstPath();
    }

    /**
     * Returns the server's client path for the uploaded file, or null when the body is absent or
     * malformed.
     */
    Object parseUploadTempFileResult(FcpTaskBase task,FcpResponse response){
        ServerProtobuf.UploadTempFileCompleteResult kresult = null;
		String result = null;
		try {
			kresult = ServerProtobuf.UploadTempFileCompleteResult
					.parseFrom(response.getContent(getAesKey()));
			result = kresult.getClientPath();
		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
        return result;
    }

    /**
     * Returns getFinalNPath from the reply, or null.
     */
    Object parseUploadAvatarResult(FcpTaskBase task,FcpResponse response){
        ServerProtobuf.UploadAvatarCompleteResult kresult = null;
        String result = null;
        try {
            kresult = ServerProtobuf.UploadAvatarCompleteResult
                    .parseFrom(response.getContent(getAesKey()));
            result = kresult.getFinalNPath();
        } catch (InvalidProtocolBufferException e) {
            FCLog.i(e.getMessage(),0);
        } catch (NullPointerException e) {
             FCLog.i(e.getMessage(),0);
         }
        return result;
    }

    Object parseChangeDiscussionNameResult(FcpTaskBase task,FcpResponse response){
            ServerProtobuf.ChangeDiscussionNameResult kresult = null;
            SessionListRec rec = null;
			try {
				kresult = ServerProtobuf.ChangeDiscussionNameResult
						.parseFrom(response.getContent(getAesKey()));
				
				// applySessionInfo stores the session and tells both listeners before
				// onSessionNameChanged fires.
				rec = new SessionListRec();
				this.applySessionInfo(kresult.getSession(), rec);
			} catch (InvalidProtocolBufferException e) {
				FCLog.i(e.getMessage(),0);
				return null;
			} catch (NullPointerException e) {
				 FCLog.i(e.getMessage(),0);
				 return null;
			 }
			try {
	            if (dataListener!=null)
	                dataListener.onSessionNameChanged(rec);
			} catch (NullPointerException e) {
				 FCLog.i(e.getMessage(),0);
			 }
			
			return rec;
    }

    Object parseSetMessageUserPropertyResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SetMessageUserPropertyResult kresult = null;
		SessionListRec rec = null;
		try {
			kresult = ServerProtobuf.SetMessageUserPropertyResult
					.parseFrom(response.getContent(getAesKey()));
			rec = new SessionListRec();
			// A reply without a session gives null, which still counts as success for the
			// listener.
			if (kresult.hasSession())
				this.applySessionInfo(kresult.getSession(),rec);
			else
				rec = null;
		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
			rec = null;
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 rec = null;
		 }
		return rec;
	}

    /**
     * The new session is stored and announced by applySessionInfo, then its participants' employee
     * references are saved. Returns null when parsing fails.
     */
    Object parseCreateDiscussionResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.CreateDiscussionSessionResult kresult = null;
		SessionListRec rec = null;

		try {
			kresult = ServerProtobuf.CreateDiscussionSessionResult
					.parseFrom(response.getContent(getAesKey()));
			rec = new SessionListRec();
			this.applySessionInfo(kresult.getSession(), rec);
			this.saveEmployeeReferences(kresult.getEmployeeReferencesList(),true);

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
			rec = null;
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 rec = null;
		 }

        return rec;
	}

    /**
     * Async half of the single-session flow: swaps the temp session for the real one and sends the
     * waiting message.
     */
    Object parseFindOrCreateSingleSessionResult(FcpTaskBase task,FcpResponse response){
        ServerProtobuf.FindOrCreateSingleSessionResult kresult = null;
        SessionListRec rec = null;
        SessionListRec sr;
        SessionMessageTemp tmp;
        ServerProtobuf.SessionInfo session;
        try {
            Map<String, Object> params = task.getParams();
            sr = (SessionListRec) params.get("tempsession");
            tmp = (SessionMessageTemp) params.get("tempmsg");
            kresult = ServerProtobuf.FindOrCreateSingleSessionResult
                    .parseFrom(response.getContent(getAesKey()));
            ServerProtobuf.EmployeeReference kemployee = kresult.getEmployeeReference();
            List<ServerProtobuf.EmployeeReference> kemployees = new ArrayList<ServerProtobuf.EmployeeReference>();
            kemployees.add(kemployee);
            // The one employee reference is saved with bNoTrans false.
            this.saveEmployeeReferences(kemployees,false);
            

            // The temp row is deleted and its in-memory copy is marked 100, so the list drops it.
            dbHelper.deleteSession(sr);
            sr.setStatus(100);
            if (sessionListener!=null){
                List<SessionListRec> list = new ArrayList<SessionListRec>();
                list.add(sr);
                sessionListener.onSessionListChanged(list);
            }

            rec = new SessionListRec();
            session = kresult.getSession();
            copySessionInfo(session,rec);
        } catch (InvalidProtocolBufferException e) {
            FCLog.i("MsgDataController",e.getMessage(),1);
            return null;
        } catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 return null;
		 }
        try {
            tmp.setSessionid(session.getSessionId());

            rec.setTargetUserId(tmp.getTargetUserId());
            if (rec.getStatus()!=0)
                dbHelper.deleteObject(rec);
            else
                dbHelper.insertObject(rec);
            // Moves the temp session's stored messages to the real session id before the message
            // is sent again.
            dbHelper.updateSessionid2Normal(sr.getSessionId(), rec.getSessionId());

            if (dataListener!=null)
                dataListener.onNewSingleSession(rec);
            if (sessionListener!=null){
                List<SessionListRec> list = new ArrayList<SessionListRec>();
                list.add(rec);
                sessionListener.onSessionListChanged(list);
            }
            // tmp now holds the real session id, so sendMessage routes it through
            // dispatchSendMessage instead of creating a session again.
            sendMessage(tmp);
            // Returns Boolean true after the hand-off; that is what listener.onTaskStart receives.
            return true;
        } catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
        // Reached only when the second block caught a NullPointerException.
        return rec;
    }



    /**
     * A reply without a session gives null, which onComplete still treats as success.
     */
    Object parseUpdateSessionStatusResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.UpdateSessionStatusResult kresult = null;
		SessionListRec rec = null;
		try {
			kresult = ServerProtobuf.UpdateSessionStatusResult
				.parseFrom(response.getContent(getAesKey()));
			rec = new SessionListRec();
			if (kresult.hasSession()){
				this.applySessionInfo(kresult.getSession(),rec );
			}else rec = null;

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
			rec = null;
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 rec = null;
		 }
		return rec;
	}

    /**
     * When the request set markSessionDeleted (exitDiscussionSession always does), the session and
     * its messages are removed locally.
     */
    Object parseExitDiscussionResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.ExitDiscussionSessionArg arg = (ServerProtobuf.ExitDiscussionSessionArg)task.getReqParamBody();
		ServerProtobuf.ExitDiscussionSessionResult kresult = null;
		SessionListRec rec = null;
		try {
			kresult = ServerProtobuf.ExitDiscussionSessionResult
					.parseFrom(response.getContent(getAesKey()));
			rec = new SessionListRec();
			applySessionInfo(kresult.getSession(),rec);
			if (arg.getMarkSessionDeleted()){
				dbHelper.deleteSession(rec);

				dbHelper.deleteSessionMsgs(rec.getSessionId());

			}

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
			rec = null;
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 rec = null;
		 }

		return rec;

	}

    Object parseKickParticipantResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.KickDiscussionOneParticipantResult kresult = null;
		SessionListRec rec = null;
		try {
			kresult = ServerProtobuf.KickDiscussionOneParticipantResult
					.parseFrom(response.getContent(getAesKey()));
			rec = new SessionListRec();
			applySessionInfo(kresult.getSession(),rec);

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
			rec = null;
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 rec = null;
		 }

		return rec;

	}

    /**
     * Also saves the invited people's employee references.
     */
    Object parseInviteParticipantsResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.InviteDiscussionParticipantsResult kresult = null;
		SessionListRec rec = null;
		try {
			kresult = ServerProtobuf.InviteDiscussionParticipantsResult
					.parseFrom(response.getContent(getAesKey()));
			rec = new SessionListRec();
			applySessionInfo(kresult.getSession(),rec);
			this.saveEmployeeReferences(kresult.getEmployeeReferencesList(),true);

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
			rec = null;
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
			 rec = null;
		 }

		return rec;
	}


    /**
     * A non-zero status deletes the row instead of storing it. Both listeners are then told.
     */
    void applySessionInfo(ServerProtobuf.SessionInfo ksession,SessionListRec rec){
        copySessionInfo(ksession,rec);
        if (rec.getStatus()!=0)
            dbHelper.deleteSession(rec);
        else
            dbHelper.insertObject(rec);
        this.notifySessionUpdated(rec);
        List<SessionListRec> list = new ArrayList<SessionListRec>();
        list.add(rec);
        if (sessionListener!=null)
            sessionListener.onSessionListChanged(list);
        if (dataListener!=null)
            dataListener.onSessionChanged(list);
    }


    /**
     * Local cleanup follows the flags that were sent, read back from the request arg kept as param
     * body. Deleting the session also deletes its messages. Clearing messages alone keeps the row
     * and tells the listener.
     */
    void handleResetSingleSessionResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.ResetSingleSessionArg arg = (ServerProtobuf.ResetSingleSessionArg)task.getReqParamBody();
		
		// rec is filled by applySessionInfo; the deletions below use its session id.
		SessionListRec rec = new SessionListRec();

		try {
			ServerProtobuf.ResetSingleSessionResult kresult = ServerProtobuf.ResetSingleSessionResult
					.parseFrom(response.getContent(getAesKey()));
			FCLog.i("MsgDataController", "ResetSingleSession:"+kresult.getSession().toString(),1);
			applySessionInfo(kresult.getSession(), rec);

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }


		if (arg.getMarkSessionDeleted()){
			dbHelper.deleteSession(rec);

			dbHelper.deleteSessionMsgs(rec.getSessionId());

		}
		if (arg.getMarkAllMessagesDeleted()&&!arg.getMarkSessionDeleted()){
			dbHelper.deleteSessionMsgs(rec.getSessionId());

			dbHelper.insertObject(rec);

			if (dataListener != null)
				dataListener.onDeleteAllMsgs(rec.getSessionId());
		}
	}
	
	/**
	 * Same scheme for discussions. Only the clear-messages flag leads to local deletion here.
	 */
	void handleResetDiscussionSessionResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.ResetDiscussionSessionArg arg = (ServerProtobuf.ResetDiscussionSessionArg)task.getReqParamBody();
		
		SessionListRec rec = new SessionListRec();

		try {
			ServerProtobuf.ResetDiscussionSessionResult kresult = ServerProtobuf.ResetDiscussionSessionResult
					.parseFrom(response.getContent(getAesKey()));
			FCLog.i("MsgDataController", "ResetDiscussionSession:"+kresult.getSession().toString(),1);
			applySessionInfo(kresult.getSession(), rec);

		} catch (InvalidProtocolBufferException e) {
			FCLog.i(e.getMessage(),0);
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }

		if (arg.getMarkAllMessagesDeleted()){
			dbHelper.deleteSessionMsgs(rec.getSessionId());

			if (dataListener != null)
				dataListener.onDeleteAllMsgs(rec.getSessionId());
		}
	}

    /**
     * Local rows cancel their send task and lose their temp row. Server rows are deleted by
     * message id. All of it happens in one transaction.
     */
    void handleDeleteMessagesResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.DeleteMessagesResult kresult = null;
		try {
			kresult = ServerProtobuf.DeleteMessagesResult
					.parseFrom(response.getContent(getAesKey()));
			List<SessionMessage> selections = (List<SessionMessage>) task.getReqParamBody();
			dbHelper.beginTransaction();
			for(SessionMessage sm:selections){
				if (sm.getLocalMsgid()>0){
					// A send still running for that row is cancelled before its temp row is
					// deleted.
					FcpTaskBase mst = this.sendingTasks.get(sm.getLocalMsgid());
					if (mst!=null)
						mst.cancel();
					dbHelper.deleteTempMsg_noTransaction(sm.getLocalMsgid());
				}else{
					dbHelper.deleteMsgByMsgid_noTransaction(sm.getMessageId());
				}
			}
			dbHelper.setTransactionSuccessful();
			dbHelper.endTransaction();
			if (dataListener != null)
				dataListener.onDeleteMsgs((String)task.getParams().get("sessionid"),selections);
			boolean bRefreshSr = (Boolean)task.getParams().get("islastlocalselected");
			SessionListRec sr = (SessionListRec)(task.getParams().get("session"));
			// A session in the reply takes priority: applySessionInfo stores it and notifies, and
			// lastlocal is not used.
			if (kresult.hasSession()){
				SessionListRec tmp = new SessionListRec();
				FCLog.i("MsgDataController", "delete msgs:"+kresult.getSession().toString(),1);
				this.applySessionInfo(kresult.getSession(), tmp);
			}else{
				// With no session in the response, the summary is rebuilt from lastlocal when the
				// caller flagged it. If no message is left, a blank text summary stamped now is
				// used.
				if (bRefreshSr){
					SessionMessage laststm = (SessionMessage)task.getReqParamBody1();
					if (laststm==null){
	    				laststm = new SessionMessage();
	    				laststm.setContent("");
	    				laststm.setMessageType("T");
	    				laststm.setMessageTime(System.currentTimeMillis());
					}
					dbHelper.updateSessionLastMsg(laststm);
					sr.setLastMessageId(laststm.getMessageId());
					sr.setLastMessageSenderId(laststm.getSenderId());
					sr.setLastMessageSummary(laststm.getContent());
					sr.setLastMessageType(laststm.getMessageType());
					sr.setLastMessageStatus(laststm.getMsgSendingStatus());
					sr.setLastMessageTime(laststm.getMessageTime());
					if (sessionListener!=null){
						List<SessionListRec> sessions = new ArrayList<SessionListRec>();
						sessions.add(sr);
						sessionListener.onSessionListChanged(sessions);
					}
					
				}
			}
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

    /**
     * The request copy carries the temp id as localMsgid, so saveSentMessage replaces the
     * forwarded temp row.
     */
    void handleRepeatMessageResult(FcpTaskBase task,FcpResponse response){
	     ServerProtobuf.RepeatMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.RepeatMessageResult
					.parseFrom(response.getContent(getAesKey()));
			SessionMessage msg = (SessionMessage)task.getReqParamBody();
	        FCLog.i("MsgDataController", "repeat msg complete session:"+msg.getSessionid()+" msgid:"+msg.getMessageId(),1);
	        saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}
	
	

	/**
	 * Parses the server copy and swaps it in for the temp row. On a parse failure the temp row
	 * stays; once onComplete frees the slot, it shows as failed.
	 */
	void handleSendTextResult(FcpTaskBase task,FcpResponse response){
		 ServerProtobuf.SendTextMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendTextMessageResult
					.parseFrom(response.getContent(getAesKey()));
	         saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

	/**
	 * Emotion reply, handled like handleSendTextResult.
	 */
	void handleSendEmotionResult(FcpTaskBase task,FcpResponse response){
		try {
			ServerProtobuf.SendEmotionMessageResult kresult = ServerProtobuf.SendEmotionMessageResult
					.parseFrom(response.getContent(getAesKey()));
			saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		}
	}

	/**
	 * Location reply; same swap of the temp row for the server copy.
	 */
	void handleSendLocationResult(FcpTaskBase task,FcpResponse response){
		 ServerProtobuf.SendLocationMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendLocationMessageResult
					.parseFrom(response.getContent(getAesKey()));
	         saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}
	
	/**
	 * Image reply; saveMessageItem moves the three image entities into the cache.
	 */
	void handleSendImageResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SendImageMessageCompleteResult kresult = null;
		try {
			kresult = ServerProtobuf.SendImageMessageCompleteResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

	/**
	 * Audio reply; the first entity is moved into the cache under the server file.
	 */
	void handleSendAudioResult(FcpTaskBase task,FcpResponse response){
		 ServerProtobuf.SendAudioMessageCompleteResult kresult = null;
		try {
			kresult = ServerProtobuf.SendAudioMessageCompleteResult
					.parseFrom(response.getContent(getAesKey()));
	        saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

	/**
	 * Document reply; the first entity gets the server file name.
	 */
	void handleSendDocumentResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SendDocumentMessageCompleteResult kresult = null;
		try {
			kresult = ServerProtobuf.SendDocumentMessageCompleteResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}
	
	/**
	 * Historical attachment reply; same swap of the temp row.
	 */
	void handleSendHistoricalAttachResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SendHistoricalAttachMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendHistoricalAttachMessageResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

	/**
	 * Work notice reply; same swap of the temp row.
	 */
	void handleSendLinkWorkNoticeResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SendLinkWorkNoticeMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendLinkWorkNoticeMessageResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}
	
	/**
	 * Vote reply; same swap of the temp row.
	 */
	void handleSendLinkWorkVoteResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SendLinkWorkVoteMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendLinkWorkVoteMessageResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

	/**
	 * Work item reply; same swap of the temp row.
	 */
	void handleSendLinkWorkItemResult(FcpTaskBase task,FcpResponse response){
		ServerProtobuf.SendLinkWorkItemMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendLinkWorkItemMessageResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
	}

	/**
	 * Work schedule reply; same swap of the temp row.
	 */
	void handleSendLinkWorkScheduleResult(FcpTaskBase task, FcpResponse response) {
		ServerProtobuf.SendLinkWorkScheduleMessageResult kresult = null;
		try {
			kresult = ServerProtobuf.SendLinkWorkScheduleMessageResult
					.parseFrom(response.getContent(getAesKey()));
	       saveSentMessage((SessionMessage) task.getReqParamBody(), kresult.getMessage());
		} catch (InvalidProtocolBufferException e) {
		} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
    }

	/**
	 * Saved with bContinue true, so the gap check is skipped. The listener gets onGoUpstairsData
	 * even when parsing failed, with an empty list in that case.
	 */
	void handleGetSessionMsgContinueResult(FcpTaskBase task, FcpResponse response) {
        if (task.getParams().get("task").equals("getSessionMsgContinue")) {
            if (response != null) {
                if (response.getMessageCode() == 128) {
                    FCLog.i("MsgDataController", "getSessionMsgContinue complete:", 1);
                    // Opened before parsing and committed even when parsing fails, so a bad reply
                    // still ends the transaction.
                    dbHelper.beginTransaction();
                    ArrayList<SessionMessage> messages = new ArrayList<SessionMessage>();
                    // SenderId holds the "sessionid" param, the session the page belongs to.
                    String SenderId = (String) task.getParams().get("sessionid");
				    try {
					    ServerProtobuf.GetMessagesResult kresult = ServerProtobuf.GetMessagesResult.parseFrom(response.getContent(getAesKey()));
                        saveMessageItemsCore(SenderId, kresult.getMessagesList(), messages, false,true);

				    } catch (InvalidProtocolBufferException e) {
				    } catch (NullPointerException e) {
			 			FCLog.i(e.getMessage(),0);
		 			}
                    dbHelper.setTransactionSuccessful();
                    dbHelper.endTransaction();
                    if (dataListener != null)
                        dataListener.onGoUpstairsData(SenderId, messages);
                }
            }
        }
	}

    /**
     * Attaches the downloaded file to the request's message as a new entity and sets status 0,
     * which ends the thumbnail state 3 set by downloadFile.
     */
    Object parseDownloadFileResult(FcpTaskBase task, FcpResponse response) {
        SessionMessage rSm;
        try {
            if (task.getReqParamBody()==null)
                return null;
            rSm = (SessionMessage)task.getReqParamBody();
            if (rSm==null)
                return null;
        }catch (ClassCastException | NullPointerException ex){
            return null;
        }
		MsgEntity entr = new MsgEntity();
		entr.setServerFileName((String) task.getParams().get("filename"));
		entr.setMessageid(rSm.getMessageId());
		entr.setEntitytype(rSm.getEntityTypeByServerName(entr.getServerFileName()));
		entr.setLocalPath(((FcpDownloadTask) task).getRstPath());
		FCLog.d("lpath:" + entr.getLocalPath() + " spath:"
				+ entr.getServerFileName() + " msgid:"
				+ rSm.getMessageId()+ " hashcode:"+rSm.hashCode(), 1);
		
		rSm.addEntity(entr);
		rSm.setMsgSendingStatus(0);
		// The entity row is inserted only once per server file name.
		if (!this.dbHelper.isMsgEntityRecordExist((String) task.getParams()
				.get("filename")))
			this.dbHelper.insertObject(entr);
		if (dataListener != null)
			dataListener.onMsgDownloadComplete(rSm.getSessionid(), rSm);
		return rSm;
    }
	
	/**
	 * Mirrors onComplete's cleanup. It frees the sending slot and starts the next queued task, or
	 * it removes the singleSessionTasks/downloadingTasks entry. Then the listener is told once.
	 */
	public void onError(final FcpTaskBase task,final String errorMsg){
        synchronized(closeLock){
            if (!closed){

				workerHandler.post(new Runnable() {
					@Override
					public void run() {
						FcpHeader routeHeader = task.getReqHeader((short) 202);
						if (routeHeader == null)
							return;
						String route = routeHeader.getStringValue();
						if (route == null)
							return;
						FCLog.i("MsgDataController", "onTaskError:" + route, 1);
						if (route.indexOf("BAXABaichuan.Messenger.Send")==0
								|| route.equals("BAXABaichuan.Messenger.RepeatMessage")) {
							FCLog.i("MsgDataController", route + " fail msg:"
									+ errorMsg, 1);
							SessionMessage sm = (SessionMessage) task.getReqParamBody();
							if ((sm != null) && (sm.getLocalMsgid()>0)) {
								synchronized (sendLock) {
									sendingTasks.remove(sm.getLocalMsgid());
								}
								// The temp row stays for a resend, marked failed (MsgDataController$12).
								SessionMessageTemp failed = new SessionMessageTemp();
								DbToolsApi.copyAttribute(sm, failed);
								failed.setId(sm.getLocalMsgid());
								// Run inline, because this code is already on the worker thread.
								new MsgDataController$12(MsgDataController.this, failed).run();
							}
							if (route.equals("BAXABaichuan.Messenger.SendImageMessage") || route.equals("BAXABaichuan.Messenger.SendDocumentMessage"))
								sendNextQueuedTask();
						} else if (route.equals("BAXABaichuan.Messenger.FindOrCreateSingleSession")) {
							if (task.getParams() != null)
								singleSessionTasks.remove((String) task.getParams().get("tempsessionid"));
						} else if (route.indexOf("BAXABaichuan.Messenger.Download")==0) {
							if (task.getParams() != null) {
								synchronized (downloadLock) {
									downloadingTasks.remove((String) task.getParams().get("filename"));
								}
							}
						}
						ITaskListener listener = taskListeners.remove(task);
						if (listener!=null)
							listener.onTaskComplete(task.getFailureCode());
					}});

		}
       }
	}
	/**
	 * Only code 3 with header 203 "Messenger.SessionUpdated" is handled. A message-only update
	 * stores its pushed messages on the worker thread (MsgDataController$21), which resyncs when
	 * one does not follow the stored history. Anything else triggers a full session-list resync.
	 */
	public void onNewNotify(FcpTaskBase task,FcpRequest notify){
        synchronized(closeLock){
            if (closed){
                FCLog.i("MsgDataController", "onNewNotify closed object:" + MsgDataController.this.hashCode(), 1);
                return;
            }
            if (notify.getMessageCode() == 3) {
                // Header 218 is only logged.
                FcpHeader firstHeader = notify.getHeader((short) 218);
                if (firstHeader!=null)
                    FCLog.i("MsgDataController", "onNewNotify-debug:"+firstHeader.getStringValue(), 1);
                FcpHeader header = notify.getHeader((short) 203);
                if (header == null)
                    return;
                if (header.getStringValue().equals("Messenger.SessionUpdated")) {
                    FCLog.i("MsgDataController", "onNewNotify", 1);
                    byte[] aesKey = getAesKey();
                    try {
                        ServerProtobuf.SessionUpdatedArg kresult = ServerProtobuf.SessionUpdatedArg
                                .parseFrom(notify.getContent(aesKey));
                        if (kresult.getMessageOnly()){
                            workerHandler.post(new MsgDataController$21(this, kresult));
                        }
                        else {
                            FCLog.i("MsgDataController", "notify reqid:"+notifyReqId, 1);
                        	// notifyReqId goes up by one for each full resync request.
                        	syncSessionsFrom(notifyReqId++);
                        }

                    } catch (InvalidProtocolBufferException e) {
                    }catch(NullPointerException e){
 				         FCLog.i(e.getMessage(),0);
		            }
                }
            }
		}
	}
	public void onDisConnnect(FcpTaskBase task){
	}
	public void onDebug(FcpTaskBase task,String text){
    }
    @Override
    public void onConnecting() {

    }

    /**
     * Every connect reloads session changes on the worker thread.
     */
    @Override
	public void onConnected() {
        synchronized(closeLock){
            if (!closed){
                FCLog.i("MsgDataController", "onConnected " + MsgDataController.this.hashCode(), 1);
				workerHandler.post(new Runnable() {
					@Override
					public void run() {
                        loadSessionChanges();
					}});
            }
		}
	}

    @Override
	public void onConnectFailed() {
	
	}

    public void onDisConnect() {
        
    }

    /**
     * Static and shared across controllers; counts full-resync notifications.
     */
    static int notifyReqId = 0;
	@Override
	public void onNoAvaliableClient(int errorCode) {
	
	}

    @Override
    public void onNetAvaliable() { }

    @Override
    public void onNetUnAvaliable() { }

    /**
     * Read on every parse so the current connection key is used.
     */
    byte[] getAesKey(){
		return FcpConnectEnvCtrl.getInstance().getAESKey();
	}


	
    /**
     * Long codes map to string resources, and unlisted longs use the update text. Strings pass
     * through unchanged. Any other type gives the default text.
     */
    public static String getErrorMessage(Context ctx,Object data){
    	String result = "未知错误";
    	if(data instanceof Long){
    		// Example: 129L gives the secret-failure text, 42L the update text, and an Integer 10
    		// the default, since only Long is matched.
    		if(((Long)data).longValue() == 10){
    			result = ctx.getString(R.string.im_chat_room_login_failed);
    		}
    		else if(((Long)data).longValue() == 0)
    		{
    			result = ctx.getString(R.string.im_chat_room_login_failed_secret_outdate);
    		}
    		else if(((Long)data).longValue() == 129){
    			result = ctx.getString(R.string.im_chat_room_login_failed_secret);
    		}
    		else if(((Long)data).longValue() == 130){
    			result = ctx.getString(R.string.qixin_need_to_update);
    		}
    		else {
    			result = ctx.getString(R.string.qixin_need_to_update);
    		}
    		
    	}
    	else if(data instanceof String){
    		String msg = (String)data;
    		result = msg;
    	}
    	return result;
    }
    
    /**
     * Does nothing without a context; the text from getErrorMessage goes to ToastUtils.a.
     */
    public static void showErrorToast(Context ctx,Object data){
    	if(ctx != null)
        ToastUtils.a((CharSequence) getErrorMessage(ctx, data));
    }
    
    
    /**
     * Copies each profile field of the reply into a plain object; returns null when the body is
     * malformed.
     */
    Object parseContactsBaichuanUserInfo(FcpTaskBase task,FcpResponse response){
        ServerProtobuf.ContactsBaichuanUserInfo kresult = null;
        ContactsBaichuanUserInfo message = null;
        try {
            kresult = ServerProtobuf.ContactsBaichuanUserInfo
                    .parseFrom(response.getContent(getAesKey()));
            message = new ContactsBaichuanUserInfo();
            
            message.BaichuanUserID = kresult.getBaichuanUserID();
            message.PartnerID = kresult.getPartnerID();
            message.Name = kresult.getName();  
            message.NameSpell = kresult.getNameSpell();
            message.Mobile = kresult.getMobile();   
            message.Email = kresult.getEmail();	   
            message.Gender = kresult.getGender();
            message.Post = kresult.getPost();
            message.Department = kresult.getDepartment();
            message.ProfileImage = kresult.getProfileImage();
            message.IsStop = kresult.getIsStop();
        } catch (InvalidProtocolBufferException e) {
        } catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
        return message;
    }
    
    /**
     * The listener gets a ContactsEmployeeInfo, since onComplete sends the GetXiaokeUserById route
     * to parseContactsEmployeeInfo.
     */
    public boolean getXiaokeUserById(int userId,ITaskListener listener) {
		boolean rst = false;
		rst = this.getXiaokeUserByIdTask(userId,listener);
		return rst;
	}


	private boolean getXiaokeUserByIdTask(int userId,ITaskListener listener) {
		boolean rst = false;
		FcpRequestTask task = FcpConnectEnvCtrl.getInstance().createRequestTask();
		if (task!=null){
			task.setListener(this);
			taskListeners.put(task,listener);
			task.setMaxExeTime(1000*30);
			String commandName = "GetXiaokeUserById";

			ServerProtobuf.GetXiaokeUserByIdArg.Builder builder = ServerProtobuf.GetXiaokeUserByIdArg.newBuilder();
			builder.setUserId(userId);
			ServerProtobuf.GetXiaokeUserByIdArg arg = builder.build();
			byte[] content = arg.toByteArray();

			task.setMethod((short) 2);
			task.setReqBody(content);
            task.setReqParamBody(arg);
			task.addHeader((short) 4, 1L);
			// The route is the Users prefix plus commandName, and it must match the string
			// onComplete checks.
			task.addHeader((short) 202, "BAXABaichuan.Users."+commandName);
			rst = true;
			executeTask(task);
		}

		return rst;
	}

    /**
     * Copies each employee field of the reply; null when the body is malformed.
     */
    Object parseContactsEmployeeInfo(FcpTaskBase task,FcpResponse response){
        ServerProtobuf.ContactsEmployeeInfo kresult = null;
        ContactsEmployeeInfo message = null;
        try {
            kresult = ServerProtobuf.ContactsEmployeeInfo
                    .parseFrom(response.getContent(getAesKey()));
            message = new ContactsEmployeeInfo();

            message.EmployeeID = kresult.getEmployeeID();
            message.Name = kresult.getName();
            message.NameSpell = kresult.getNameSpell();
            message.Mobile = kresult.getMobile();
            message.Email = kresult.getEmail();
            message.Gender = kresult.getGender();
            message.Post = kresult.getPost();
            message.Department = kresult.getDepartment();
            message.ProfileImage = kresult.getProfileImage();
        } catch (InvalidProtocolBufferException e) {
			 FCLog.i(e.getMessage(),0);
        } catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
        return message;
    }

    /**
     * Null once close() has run its teardown.
     */
    public ChatDBHelper getDbHelper(){
		return dbHelper;
	}

    /**
     * parseStartResult returns null when the start response cannot be parsed. parse, which the
     * download task calls with the decrypted start body, never returns null: on a parse failure
     * the returned object keeps its constructor defaults, and no file name is ever set.
     */
    class DownloadStartResultParser implements FcpDownloadTask.IPullStartParser{

		public ServerFileData parse(byte[] msg) {
			ServerFileData fd = new ServerFileData();
			try {
				ServerProtobuf.DownloadStartResult result = ServerProtobuf.DownloadStartResult.parseFrom(msg);
				fd.setBlockCount(result.getBlockCount());
				fd.setBlockSize(result.getBlockSize());
				fd.setFileSize(result.getFileSize());
			} catch (InvalidProtocolBufferException e) {
			} catch (NullPointerException e2) {
				FCLog.i(e2.getMessage(), 0);
			}
			return fd;
		}

		public ServerProtobuf.DownloadStartResult parseStartResult(
				FcpResponse rsp, byte[] aseKey) {
			ServerProtobuf.DownloadStartResult rst = null;
			try {
				rst = ServerProtobuf.DownloadStartResult.parseFrom(rsp.getContent(aseKey));
			} catch (InvalidProtocolBufferException e) {
				FCLog.i(e.toString(),0);
			} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }
			
			return rst;
		}
    }

	/**
	 * Turns a download-by-token start reply into block count, block size, file size and file
	 * name. parse returns null when the bytes don't parse or a NullPointerException is thrown, so
	 * callers must handle null.
	 */
	class DownloadByTokenStartResultParser implements FcpDownloadTask.IPullStartParser{

		public ServerFileData parse(byte[] msg) {
			ServerFileData fd = null;
			try {
				ServerProtobuf.DownloadByTokenStartResult result = ServerProtobuf.DownloadByTokenStartResult.parseFrom(msg);
				if (result != null) {
					fd = new ServerFileData();
					fd.setBlockCount(result.getBlockCount());
					fd.setBlockSize(result.getBlockSize());
					fd.setFileSize(result.getFileSize());
					fd.setFilename(result.getFileName());
				}
			} catch (InvalidProtocolBufferException e) {
				// A malformed reply is not logged; the method just returns null.
				e.getMessage();
			} catch (NullPointerException e2) {
				FCLog.i(e2.getMessage(), 0);
			}
			return fd;
		}

		public ServerProtobuf.DownloadByTokenStartResult parseStartResult(
				FcpResponse rsp, byte[] aseKey) {
			ServerProtobuf.DownloadByTokenStartResult rst = null;
			try {
				rst = ServerProtobuf.DownloadByTokenStartResult.parseFrom(rsp.getContent(aseKey));
			} catch (InvalidProtocolBufferException e) {
				FCLog.i(e.toString(),0);
			} catch (NullPointerException e) {
			 FCLog.i(e.getMessage(),0);
		 }

			return rst;
		}
	}
    
	/**
	 * Ascending messageTime. Equal times compare equal, and Collections.sort is stable, so their
	 * order is kept.
	 */
	class ComparatorSessionMsg implements Comparator{
    	@Override
    	public int compare(Object lhs, Object rhs) {
    		SessionMessage s1 = (SessionMessage) lhs;
    		SessionMessage s2 = (SessionMessage) rhs;
    		if(s1.getMessageTime() < s2.getMessageTime())
    			return -1;
    		else if(s1.getMessageTime() > s2.getMessageTime()) 
    			return 1;
    		else
    			return 0;
    	}

    }
    
    /**
     * prepare() must be called before posting. run() passes no listener, so only dataListener
     * hears the result.
     */
    class DownloadRunnable implements Runnable{
    	/**
    	 * Set by prepare; run() uses them as they are.
    	 */
    	SessionMessage sm;
    	String serverpath;
    	public void prepare(SessionMessage sm,String serverpath){
    		this.sm = sm;
    		this.serverpath = serverpath;
    	}

		@Override
		public void run() {
			// Three-argument downloadFile, so bBreakWhenError is false and no listener is
			// attached.
			downloadFile(sm, serverpath,null);
		}
    }

}
