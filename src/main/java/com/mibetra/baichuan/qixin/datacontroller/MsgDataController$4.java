/*
 * Runnable that writes a session record's unread count through dbHelper and then notifies the
 * session listener, if any, with the same record. The database write comes before the
 * notification, so a listener that reads back sees the stored count.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;

class MsgDataController$4 implements Runnable {
    final MsgDataController controller;
    final SessionListRec sessionRecord;

    MsgDataController$4(MsgDataController controller, SessionListRec sessionRecord) {
        this.controller = controller;
        this.sessionRecord = sessionRecord;
    }

    @Override
    public void run() {
        this.controller.dbHelper.updateSessionNotReadCount(this.sessionRecord);
        if (this.controller.sessionListener != null) {
            this.controller.sessionListener.onNotReadCountChanged(this.sessionRecord);
        }
    }
}
