package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read methods shared by the immutable message and its builder.
 */
public abstract interface ServerProtobuf$FindOrCreateSingleSessionArgOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasParticipantId();

  public abstract String getParticipantId();

  public abstract ByteString getParticipantIdBytes();
}
