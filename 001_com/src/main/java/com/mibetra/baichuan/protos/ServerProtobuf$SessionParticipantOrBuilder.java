package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of participantId shared by the message and its builder.
 */
public interface ServerProtobuf$SessionParticipantOrBuilder extends MessageOrBuilder {
    String getParticipantId();

    ByteString getParticipantIdBytes();

    boolean hasParticipantId();
}
