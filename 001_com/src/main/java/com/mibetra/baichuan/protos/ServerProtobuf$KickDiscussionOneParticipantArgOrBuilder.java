package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of both ids; hasX tells an absent id from an empty one.
 */
public abstract interface ServerProtobuf$KickDiscussionOneParticipantArgOrBuilder extends MessageOrBuilder {
    public abstract String getParticipantId();

    public abstract ByteString getParticipantIdBytes();

    public abstract String getSessionId();

    public abstract ByteString getSessionIdBytes();

    public abstract boolean hasParticipantId();

    public abstract boolean hasSessionId();
}
