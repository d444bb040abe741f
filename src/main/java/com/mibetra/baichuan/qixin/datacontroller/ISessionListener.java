/*
 * Declares the callbacks a session listener receives for message arrival and updates, session list
 * and per-session changes, drafts, unread counts, sticky and unread flags, and the start and end
 * of a sync; none has a default body, so each implementer must supply all of them.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;

import java.util.List;

/**
 * Session callbacks. onSessionIdChanged passes both ids so holders of the old id can move to the
 * new one.
 */
public interface ISessionListener {
    /**
     * Messages come in two types, SessionMessage and SessionMessageTemp, and several callbacks
     * below are declared once for each.
     */
    void onMessageReceived(SessionMessage message);
    void onTempMessageReceived(SessionMessageTemp message);
    void onSessionIdChanged(String oldSessionID, String newSessionID);
    void onSessionListChanged(List<SessionListRec> oldSessionList);
    void onDataLoaded();
    void onSessionsCleared();
    /**
     * 新增一条session
     */
    void onNewSingleSession(SessionListRec session);
    /**
     * 更新会话名称
     */
    void onSessionNameChanged(SessionListRec session);

    /**
     * 单个更新 session
     */
    void onSessionUpdated(SessionListRec session);

    /**
     * onMessageUpdated and onMsgUpdated take the same parameter types but are separate methods, so
     * an implementer must handle each of the four overloads.
     */
    void onMessageUpdated(SessionMessage message);
    void onMessageUpdated(SessionMessageTemp message);
    void onMsgUpdated(SessionMessage message);
    void onMsgUpdated(SessionMessageTemp message);
    void onSessionsUpdated(List<SessionListRec> sessions);
    void onSessionChanged(String sessionId, SessionListRec session);
    void onDraftChanged(String sessionId, String content);
    void onNotReadCountChanged(SessionListRec session);
    void onStickyChanged(SessionListRec session);
    void onNotReadFlagChanged(SessionListRec session);
    /**
     * Both sync callbacks take no arguments.
     */
    void onSyncStart();
    void onSyncEnd();
}
