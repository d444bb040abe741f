/*
 * Turns the raw reply to a download-start request into the ServerFileData that FcpDownloadTask
 * uses, holding block count, block size and file size. The bytes are decoded as an
 * HttpDownloadStartResult protobuf, and only an HTTP status of 200 produces a result. Any other
 * status, malformed bytes or a NullPointerException while parsing returns null, so callers treat
 * null as a failed start.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpDownloadTask;
import com.sybefen.fxsocketlib.businessctrl.ServerFileData;
import com.google.protobuf.InvalidProtocolBufferException;

class MsgDataController$HttpDownloadProxyStartResultParser implements FcpDownloadTask.IPullStartParser {
    MsgDataController$HttpDownloadProxyStartResultParser() {
    }

    public ServerFileData parse(byte[] msg) {
        ServerFileData fd = null;
        try {
            ServerProtobuf.HttpDownloadStartResult result = ServerProtobuf.HttpDownloadStartResult.parseFrom(msg);
            if (result.getHttpStatus() == 200) {
                fd = new ServerFileData();
                ServerProtobuf.HttpDownloadFileInfo fileInfo = result.getContentFileInfo();
                fd.setBlockCount(fileInfo.getBlockCount());
                fd.setBlockSize(fileInfo.getBlockSize());
                fd.setFileSize(fileInfo.getFileSize());
            }
        } catch (InvalidProtocolBufferException e) {
            // Malformed protobuf bytes leave fd null.
            e.getMessage();
        } catch (NullPointerException e2) {
            // A null payload or other null access is logged at level 0 and also yields null.
            FCLog.i(e2.getMessage(), 0);
        }
        return fd;
    }
}
