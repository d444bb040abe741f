package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors for BatchSessionItem. Each has* method tells a sent value from a default.
 */
public interface ServerProtobuf$BatchSessionItemOrBuilder extends MessageOrBuilder {
    boolean hasSessionId();

    String getSessionId();

    ByteString getSessionIdBytes();

    boolean hasUntilMessageId();

    long getUntilMessageId();

    boolean hasFromMessageId();

    long getFromMessageId();
}
