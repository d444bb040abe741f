package com.mibetra.baichuan.network;

import android.os.Handler;
import android.os.Message;

class UpdateService$2 implements Runnable {

    final UpdateService service;
    final Message message;
    final Handler handler;

    UpdateService$2(UpdateService updateservice, Message msg, Handler handler) {
        service = updateservice;
        message = msg;
        this.handler = handler;
    }

    public void run() {
        try {
            service.DOWNLOAD_STATE = service.DOWN_LOAD_ING;
            long returnsize = service.downloadUpdateFile(service.down_url, service.appFile.toString());
            if (returnsize > 0) {
                message.what = service.DOWN_OK;

                handler.sendMessage(message);
                service.DOWNLOAD_STATE = service.DOWN_OK;
                service.setupApk(service, service.appFile);
            } else {
                message.what = service.DOWN_ERROR;

                handler.sendMessage(message);
                service.DOWNLOAD_STATE = service.DOWN_ERROR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.what = service.DOWN_ERROR;
            service.DOWNLOAD_STATE = service.DOWN_ERROR;
            handler.sendMessage(message);
        }
    }
}
