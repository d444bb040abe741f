/*
 * Reusable task that delivers a message's attachment. prepare stores the message and file token
 * and sets sending status 3. run then either reports completion at once through
 * onMsgDownloadComplete with status 0, when isFileExsit finds the token's file, or hands the work
 * to controller.downloadFile. prepare must precede every run.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.sybefen.fxdblib.beans.SessionMessage;

class MsgDataController$DownloadRunnable implements Runnable {
    SessionMessage message;
    final MsgDataController controller;
    String fileToken;

    MsgDataController$DownloadRunnable(MsgDataController controller) {
        this.controller = controller;
    }

    public void prepare(SessionMessage message, String fileToken) {
        this.message = message;
        this.fileToken = fileToken;
        message.setMsgSendingStatus(3);
    }

    @Override
    public void run() {
        if (this.controller.isFileExsit(this.fileToken)) {
            this.message.setMsgSendingStatus(0);
            if (this.controller.dataListener != null) {
                this.controller.dataListener.onMsgDownloadComplete(this.message.getSessionid(), this.message);
            }
        } else {
            this.controller.downloadFile(this.message, this.fileToken, null);
        }
        // Both fields are cleared after each run, so the object can be prepared again for another
        // message.
        this.message = null;
        this.fileToken = null;
    }
}
