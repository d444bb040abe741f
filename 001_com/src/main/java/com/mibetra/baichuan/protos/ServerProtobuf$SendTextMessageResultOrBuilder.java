package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder.
 */
public interface ServerProtobuf$SendTextMessageResultOrBuilder extends MessageOrBuilder {
    ServerProtobuf$MessageItem getMessage();

    ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder();

    boolean hasMessage();
}
