package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors shared by the message and its builder.
 */
public interface ServerProtobuf$GetBaichuanUserByIdArgOrBuilder extends MessageOrBuilder {
    /**
     * Returns "" when unset; use hasUserId to tell absent from empty.
     */
    String getUserId();

    ByteString getUserIdBytes();

    boolean hasUserId();
}
