/*
 * Runnable that stores a session record's not-read flag through dbHelper and then passes the same
 * record to the session listener's onNotReadFlagChanged, if one is set. The write always precedes
 * the notification.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;

class MsgDataController$6 implements Runnable {
    final MsgDataController controller;
    final SessionListRec sessionRecord;

    MsgDataController$6(MsgDataController controller, SessionListRec sessionRecord) {
        this.controller = controller;
        this.sessionRecord = sessionRecord;
    }

    @Override
    public void run() {
        this.controller.dbHelper.updateNotReadFlag(this.sessionRecord);
        if (this.controller.sessionListener != null) {
            this.controller.sessionListener.onNotReadFlagChanged(this.sessionRecord);
        }
    }
}
