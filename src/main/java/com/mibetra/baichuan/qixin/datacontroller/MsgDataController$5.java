/*
 * Runnable that stores a session record's sticky setting through dbHelper and then passes the same
 * record to the session listener's onStickyChanged, if a listener is set. The write always
 * precedes the notification.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionListRec;

class MsgDataController$5 implements Runnable {
    final MsgDataController controller;
    final SessionListRec sessionRecord;

    MsgDataController$5(MsgDataController controller, SessionListRec sessionRecord) {
        this.controller = controller;
        this.sessionRecord = sessionRecord;
    }

    @Override
    public void run() {
        this.controller.dbHelper.updateSetAsSticky(this.sessionRecord);
        if (this.controller.sessionListener != null) {
            this.controller.sessionListener.onStickyChanged(this.sessionRecord);
        }
    }
}
