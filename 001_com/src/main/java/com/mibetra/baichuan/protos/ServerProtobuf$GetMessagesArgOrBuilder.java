package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Accessors shared by the message and its builder. Each getter returns its default when the
 * matching has method is false.
 */
public interface ServerProtobuf$GetMessagesArgOrBuilder extends MessageOrBuilder {
    long getFromMessageId();

    String getSessionId();

    ByteString getSessionIdBytes();

    long getUntilMessageId();

    boolean hasFromMessageId();

    boolean hasSessionId();

    boolean hasUntilMessageId();
}
