package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. has* reports presence, and get* returns the
 * default when a field is absent.
 */
public interface ServerProtobuf$DownloadByTokenStartResultOrBuilder extends MessageOrBuilder {
    int getBlockCount();

    int getBlockSize();

    String getFileName();

    ByteString getFileNameBytes();

    int getFileSize();

    boolean hasBlockCount();

    boolean hasBlockSize();

    boolean hasFileName();

    boolean hasFileSize();
}
