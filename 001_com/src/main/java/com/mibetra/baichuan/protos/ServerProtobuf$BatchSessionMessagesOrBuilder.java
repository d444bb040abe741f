package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its builder. hasSessionId tells an explicit value from the
 * empty default.
 */
public abstract interface ServerProtobuf$BatchSessionMessagesOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasSessionId();

  public abstract String getSessionId();

  public abstract ByteString getSessionIdBytes();

  public abstract List<ServerProtobuf$MessageItem> getMessagesList();

  public abstract ServerProtobuf$MessageItem getMessages(int index);

  public abstract int getMessagesCount();

  public abstract List<? extends ServerProtobuf$MessageItemOrBuilder> getMessagesOrBuilderList();

  public abstract ServerProtobuf$MessageItemOrBuilder getMessagesOrBuilder(int index);
}
