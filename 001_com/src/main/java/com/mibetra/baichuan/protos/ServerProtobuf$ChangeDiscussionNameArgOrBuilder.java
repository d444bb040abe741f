package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Shared read view of the message and its builder. The has methods report explicit presence.
 */
public abstract interface ServerProtobuf$ChangeDiscussionNameArgOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasSessionId();

  public abstract String getSessionId();

  public abstract ByteString getSessionIdBytes();

  public abstract boolean hasNewName();

  public abstract String getNewName();

  public abstract ByteString getNewNameBytes();
}
