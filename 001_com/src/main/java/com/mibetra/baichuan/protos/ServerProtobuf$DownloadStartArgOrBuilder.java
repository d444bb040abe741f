package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Shared by the message and its builder. getFile returns the default when file is absent.
 */
public interface ServerProtobuf$DownloadStartArgOrBuilder extends MessageOrBuilder {
    String getFile();

    ByteString getFileBytes();

    boolean hasFile();
}
