/*
 * Runnable that dispatches a temporary message only when findOrCreateSingleSession returns true
 * for it. No constructor sets tempMessage or controller, so both must be assigned before run.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessageTemp;

class MsgDataController$7 implements Runnable {
    SessionMessageTemp tempMessage;
    MsgDataController controller;

    @Override
    public void run() {
        if (this.controller.findOrCreateSingleSession(this.tempMessage)) {
            this.controller.dispatchSendMessage(this.tempMessage);
        }
    }
}
