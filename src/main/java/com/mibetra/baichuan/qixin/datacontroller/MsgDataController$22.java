/*
 * Runnable that logs the controller's hash code and then reloads the full session list through
 * refreshSessions, for the connected case named in its log text.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxlog.FCLog;

class MsgDataController$22 implements Runnable {
    final MsgDataController controller;

    MsgDataController$22(MsgDataController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        FCLog.i("MsgDataController", "onConnected internal thread " + this.controller.hashCode(), 1);
        this.controller.refreshSessions();
    }
}
