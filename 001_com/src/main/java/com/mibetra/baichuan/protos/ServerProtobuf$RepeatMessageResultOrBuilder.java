package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder, so callers can accept either.
 */
public abstract interface ServerProtobuf$RepeatMessageResultOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasMessage();

  public abstract ServerProtobuf$MessageItem getMessage();

  public abstract ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder();
}
