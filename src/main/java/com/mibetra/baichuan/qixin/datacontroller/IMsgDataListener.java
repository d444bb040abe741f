/*
 * Callback set for message and session data changes. It covers new, deleted and downloaded
 * messages, session list and name updates, upload and download progress, and draft changes. It
 * also covers message-id changes, send results and locally received messages. Each event carries
 * the affected session id or message object, so one listener can follow several sessions.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;
import com.sybefen.fxdblib.beans.TextDraft;

import java.util.List;

public interface IMsgDataListener {
	public void onNewMsg(SessionMessageTemp msg);
	public void onNewMsg(String sessionId, List<SessionMessage> msgList); //手机接收到消息
	/**
	 * Same delivery as onNewMsg with a session id, except that the notification bar does not keep
	 * reminding for these messages.
	 */
	public void onNewMsgButNotContinue(String sessionId, List<SessionMessage> msgList); //接收到消息，但通知栏提醒不再连续提醒
	public void onDeleteMsgs(String sessionId, List<SessionMessage> msgList);
	public void onDeleteAllMsgs(String sessionId);
	public void onSessionChanged(List<SessionListRec> sessionList);
	public void onSessionNameChanged(SessionListRec session);
	public void onUploadProgress(SessionMessage msg, int percent, int rawPercent);
	public void onDownloadProgress(SessionMessage msg, String progressInfo, int percent, int rawPercent);
	public void onMsgDownloadComplete(String msgId, SessionMessage msg);
	public void onMsgFailed(SessionMessage msg);
	public void onNewSingleSession(SessionListRec session);
	public void onGoUpstairsData(String sessionId, List<SessionMessage> messageList);
	public void onDraftChanged(TextDraft draft);
	public void onDraftDeleted(String sessionId);
	/**
	 * Passes both the stored message and the temporary one, so a listener holding the temporary
	 * entry can find its stored form.
	 */
	public void onMsgIDChanged(String sessionId, SessionMessage msg, SessionMessageTemp temp);
	/**
	 * result is an untyped Object and code an int status, so each listener must know what the
	 * sender passes for each send.
	 */
	public void onSendComplete(String sessionId, SessionMessageTemp temp, Object result, int code);
	public void onLocalMessageReceived(String sessionId, SessionMessageTemp temp);
}
