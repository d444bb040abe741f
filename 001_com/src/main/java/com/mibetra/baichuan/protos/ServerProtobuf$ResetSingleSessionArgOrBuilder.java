package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. getSessionId and getSessionIdBytes are two
 * views of one field.
 */
public abstract interface ServerProtobuf$ResetSingleSessionArgOrBuilder extends MessageOrBuilder
{
  public abstract boolean getMarkAllMessagesDeleted();

  public abstract boolean getMarkSessionDeleted();

  public abstract String getSessionId();

  public abstract ByteString getSessionIdBytes();

  public abstract boolean hasMarkAllMessagesDeleted();

  public abstract boolean hasMarkSessionDeleted();

  public abstract boolean hasSessionId();
}
