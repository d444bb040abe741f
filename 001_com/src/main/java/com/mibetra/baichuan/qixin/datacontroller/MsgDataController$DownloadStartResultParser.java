package com.mibetra.baichuan.qixin.datacontroller;

import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpDownloadTask;
import com.sybefen.fxsocketlib.businessctrl.ServerFileData;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Unlike the other start parsers, this one never returns null. On a parse failure the returned
 * object keeps its constructor defaults, and no file name is ever set.
 */
class MsgDataController$DownloadStartResultParser implements FcpDownloadTask.IPullStartParser {
    final MsgDataController controller;

    MsgDataController$DownloadStartResultParser(MsgDataController controller) {
        this.controller = controller;
    }

    public ServerFileData parse(byte[] msg) {
        ServerFileData fd = new ServerFileData();
        try {
            ServerProtobuf.DownloadStartResult result = ServerProtobuf.DownloadStartResult.parseFrom(msg);
            fd.setBlockCount(result.getBlockCount());
            fd.setBlockSize(result.getBlockSize());
            fd.setFileSize(result.getFileSize());
        } catch (InvalidProtocolBufferException e) {
        } catch (NullPointerException e2) {
            FCLog.i(e2.getMessage(), 0);
        }
        return fd;
    }
}
