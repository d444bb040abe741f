package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ServerProtobuf$UploadTempFileCompleteResultOrBuilder
        extends MessageOrBuilder {

    // required string clientPath = 1;
    boolean hasClientPath();

    /**
     * Returns "" when unset; use hasClientPath() to tell absent from empty.
     */
    String getClientPath();

    ByteString getClientPathBytes();

    // optional int64 fileSize = 2;
    boolean hasFileSize();

    /**
     * Returns 0 when unset; use hasFileSize() to tell them apart.
     */
    long getFileSize();
}
