/*
 * Runnable that records sending status 2 on a temporary message, stores that status, and then
 * notifies the session listener and the data listener, each only if set.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessageTemp;

class MsgDataController$9 implements Runnable {
    final MsgDataController controller;
    final SessionMessageTemp tempMessage;

    MsgDataController$9(MsgDataController controller, SessionMessageTemp tempMessage) {
        this.controller = controller;
        this.tempMessage = tempMessage;
    }

    @Override
    public void run() {
        // The status is set on the object before the database call, so updateLocalMsgSendingStatus
        // stores the new value and both listeners receive the already updated object.
        this.tempMessage.setMsgSendingStatus(2);
        this.controller.dbHelper.updateLocalMsgSendingStatus(this.tempMessage);
        if (this.controller.sessionListener != null) {
            this.controller.sessionListener.onMessageUpdated(this.tempMessage);
        }
        if (this.controller.dataListener != null) {
            this.controller.dataListener.onNewMsg(this.tempMessage);
        }
    }
}
