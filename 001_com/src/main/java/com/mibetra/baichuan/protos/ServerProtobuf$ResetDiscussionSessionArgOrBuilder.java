package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Shared by the message and its builder. getSessionId and getSessionIdBytes expose the same field
 * as text or as raw UTF-8 bytes.
 */
public abstract interface ServerProtobuf$ResetDiscussionSessionArgOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasSessionId();

  public abstract String getSessionId();

  public abstract ByteString getSessionIdBytes();

  public abstract boolean hasMarkAllMessagesDeleted();

  public abstract boolean getMarkAllMessagesDeleted();

  public abstract boolean hasMarkSessionHide();

  public abstract boolean getMarkSessionHide();
}
