package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder.
 */
public abstract interface ServerProtobuf$SendLinkWorkItemMessageResultOrBuilder extends MessageOrBuilder
{
    public abstract ServerProtobuf$MessageItem getMessage();

    public abstract ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder();

    public abstract boolean hasMessage();
}
