package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only accessors shared by the message and its builder.
 */
public abstract interface ServerProtobuf$SendLocationMessageResultOrBuilder extends MessageOrBuilder
{
  public abstract ServerProtobuf$MessageItem getMessage();

  public abstract ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder();

  public abstract boolean hasMessage();
}
