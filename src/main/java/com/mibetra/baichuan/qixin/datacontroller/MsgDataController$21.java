/*
 * Applies a batch of server session-update notices to the local database inside one transaction,
 * then tells listeners either to reload every session or which sessions changed. An item carrying
 * a message is saved only when its previous-message id equals the newest id stored locally for
 * that session. A gap in that chain, or an unknown session, sets needRefreashAll, and the run then
 * ends with controller.refreshSessions() instead of an incremental onSessionsUpdated call. Each
 * saved message also triggers file downloads, last-message and unread-count updates, and
 * onNewMsg/onMessageUpdated notifications.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.mibetra.baichuan.fw.account.UserInfoFileUtil;
import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxlog.FCLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MsgDataController$21 implements Runnable {
    final MsgDataController controller;
    final ServerProtobuf.SessionUpdatedArg updateArg;

    MsgDataController$21(MsgDataController controller, ServerProtobuf.SessionUpdatedArg updateArg) {
        this.controller = controller;
        this.updateArg = updateArg;
    }

    @Override
    public void run() {
        boolean needRefreashAll = false;
        // Collects the session records touched by saved messages; it is reported only when no full
        // refresh is needed.
        List<SessionListRec> doLocalSessions = new ArrayList();
        this.controller.dbHelper.beginTransaction();
        Iterator it = this.updateArg.getUpdatedItemsList().iterator();
        while (it.hasNext()) {
            ServerProtobuf.SessionUpdatedItem item = (ServerProtobuf.SessionUpdatedItem) it.next();
            if (item.hasMessage()) {
                long lastReceivedMsg = this.controller.dbHelper.getLastMsgid(item.getSessionId());
                // A result of -1 from getLastMsgid means this session has no stored message, so
                // nothing can be appended to it; the loop stops and a full refresh follows.
                if (lastReceivedMsg == -1) {
                    needRefreashAll = true;
                    break;
                }
                long previousMsgId = item.getMessage().getPreviousMessageId();
                // Chain check, for example: local last id 500 and previous id 500 means the
                // message follows directly and is appended. Previous id 498 means id 499 was
                // missed, so a full refresh is flagged while the remaining items are still
                // processed.
                if (previousMsgId != lastReceivedMsg) {
                    needRefreashAll = true;
                } else {
                    List<ServerProtobuf.MessageItem> mitems = new ArrayList();
                    mitems.add(item.getMessage());
                    List<SessionMessage> updatedMsgs = new ArrayList();
                    this.controller.saveMessageItems(item.getSessionId(), mitems, updatedMsgs, true);
                    // Follow-up work runs only when saveMessageItems put at least one entry into
                    // updatedMsgs; otherwise this item changes nothing else.
                    if (updatedMsgs.size() != 0) {
                        for (SessionMessage sm : updatedMsgs) {
                            this.controller.downloadMessageFile(sm);
                        }
                        // The first element of updatedMsgs becomes the session's last message. The
                        // _noTransaction update writes inside the transaction opened before the
                        // loop.
                        SessionMessage lastMsg = updatedMsgs.get(0);
                        this.controller.dbHelper.updateSessionLastMsg_noTransaction(lastMsg);
                        SessionListRec sess = this.controller.dbHelper.getSessionBySessionID(item.getSessionId());
                        if (sess == null) {
                            needRefreashAll = true;
                            break;
                        }
                        String myid = String.valueOf(UserInfoFileUtil.loadBaichuanUsers().GeneralAccountId);
                        // Messages whose sender id equals the current GeneralAccountId (compared
                        // as a string) leave the unread count alone. Any other sender raises it by
                        // one (for example 3 becomes 4), and the new count is written back.
                        if (myid.equals(lastMsg.getSenderId())) {
                            FCLog.i("onNewNotify msg avaliable", 1);
                        } else {
                            FCLog.i("onNewNotify msg avaliable session:" + sess.getSessionId() + " not read count:" + (sess.getNotReadCount() + 1), 1);
                            sess.setNotReadCount(sess.getNotReadCount() + 1);
                            this.controller.dbHelper.updateSessionNotReadCount__noTransaction(sess);
                        }
                        if (this.controller.dataListener != null) {
                            this.controller.dataListener.onNewMsg(item.getSessionId(), updatedMsgs);
                        }
                        if (this.controller.sessionListener != null) {
                            this.controller.sessionListener.onMessageUpdated(updatedMsgs.get(0));
                        }
                        doLocalSessions.add(sess);
                    }
                }
            }
        }
        // The transaction is marked successful and closed on every exit from the loop, including
        // both early breaks.
        this.controller.dbHelper.setTransactionSuccessful();
        this.controller.dbHelper.endTransaction();
        // A full refresh replaces the per-session notification rather than adding to it.
        if (needRefreashAll) {
            this.controller.refreshSessions();
        } else if (this.controller.sessionListener != null) {
            this.controller.sessionListener.onSessionsUpdated(doLocalSessions);
        }
    }
}
