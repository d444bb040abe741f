package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder.
 */
public abstract interface ServerProtobuf$ResetDiscussionSessionResultOrBuilder extends MessageOrBuilder
{
  public abstract ServerProtobuf$SessionInfo getSession();

  public abstract ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();

  public abstract boolean hasSession();
}
