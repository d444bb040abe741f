package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder, so callers can read fields from either
 * without building. On the message, an absent field reads as 0, "" or a default instance; only the
 * has methods tell absent from default.
 */
public interface ServerProtobuf$HttpDownloadStartResultOrBuilder
        extends MessageOrBuilder {

    /**
     * <code>required int32 httpStatus = 1;</code>
     */
    boolean hasHttpStatus();

    /**
     * <code>required int32 httpStatus = 1;</code>
     */
    int getHttpStatus();

    /**
     * <code>required string httpContentType = 2;</code>
     */
    boolean hasHttpContentType();

    /**
     * <code>required string httpContentType = 2;</code>
     */
    String getHttpContentType();

    /**
     * <code>required string httpContentType = 2;</code>
     */
    ByteString getHttpContentTypeBytes();

    /**
     * <code>optional .S2C.HttpDownloadFileInfo contentFileInfo = 3;</code>
     */
    boolean hasContentFileInfo();

    /**
     * <code>optional .S2C.HttpDownloadFileInfo contentFileInfo = 3;</code>
     */
    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfo getContentFileInfo();

    /**
     * <code>optional .S2C.HttpDownloadFileInfo contentFileInfo = 3;</code>
     */
    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfoOrBuilder getContentFileInfoOrBuilder();

    /**
     * <code>optional .S2C.HttpDownloadFileBuffer contentFileBuffer = 4;</code>
     */
    boolean hasContentFileBuffer();

    /**
     * <code>optional .S2C.HttpDownloadFileBuffer contentFileBuffer = 4;</code>
     */
    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBuffer getContentFileBuffer();

    /**
     * <code>optional .S2C.HttpDownloadFileBuffer contentFileBuffer = 4;</code>
     */
    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBufferOrBuilder getContentFileBufferOrBuilder();
}
