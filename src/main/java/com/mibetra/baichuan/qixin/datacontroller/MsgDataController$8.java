/*
 * Runnable that first makes sure the single session for tempMessage exists via
 * findOrCreateSingleSession. Only when that returns true does it pass the original message and
 * tempMessage to repeatMessage. When it returns false, nothing is sent and no listener is told.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.SessionMessageTemp;

class MsgDataController$8 implements Runnable {
    final MsgDataController controller;
    final SessionMessage message;
    final SessionMessageTemp tempMessage;

    MsgDataController$8(MsgDataController controller, SessionMessageTemp tempMessage, SessionMessage message) {
        this.controller = controller;
        this.tempMessage = tempMessage;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.controller.findOrCreateSingleSession(this.tempMessage)) {
            this.controller.repeatMessage(this.message, this.tempMessage);
        }
    }
}
