/*
 * Runnable that tells the session listener, when one is set, that the given session changed,
 * passing only the session id and null as the second argument.
 */
package com.mibetra.baichuan.qixin.datacontroller;

class MsgDataController$3 implements Runnable {
    final MsgDataController controller;
    final String sessionId;

    MsgDataController$3(MsgDataController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        if (this.controller.sessionListener != null) {
            this.controller.sessionListener.onSessionChanged(this.sessionId, null);
        }
    }
}
