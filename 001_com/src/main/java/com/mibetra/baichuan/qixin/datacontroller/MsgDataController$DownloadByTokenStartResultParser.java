package com.mibetra.baichuan.qixin.datacontroller;

import com.mibetra.baichuan.protos.ServerProtobuf;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.businessctrl.FcpDownloadTask;
import com.sybefen.fxsocketlib.businessctrl.ServerFileData;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Turns a download-by-token start reply into block count, block size, file size and file name.
 */
class MsgDataController$DownloadByTokenStartResultParser implements FcpDownloadTask.IPullStartParser {
    final MsgDataController controller;

    MsgDataController$DownloadByTokenStartResultParser(MsgDataController controller) {
        this.controller = controller;
    }

    /**
     * Returns null when the bytes don't parse or a NullPointerException is thrown, so callers must
     * handle null.
     */
    public ServerFileData parse(byte[] msg) {
        ServerFileData fd = null;
        try {
            ServerProtobuf.DownloadByTokenStartResult result = ServerProtobuf.DownloadByTokenStartResult.parseFrom(msg);
            if (result != null) {
                fd = new ServerFileData();
                fd.setBlockCount(result.getBlockCount());
                fd.setBlockSize(result.getBlockSize());
                fd.setFileSize(result.getFileSize());
                fd.setFilename(result.getFileName());
            }
        } catch (InvalidProtocolBufferException e) {
            // A malformed reply is not logged; the method just returns null.
            e.getMessage();
        } catch (NullPointerException e2) {
            FCLog.i(e2.getMessage(), 0);
        }
        return fd;
    }
}
