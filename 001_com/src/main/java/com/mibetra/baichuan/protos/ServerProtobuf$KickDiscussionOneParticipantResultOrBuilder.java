package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of the session; hasSession tells absent from a default value.
 */
public abstract interface ServerProtobuf$KickDiscussionOneParticipantResultOrBuilder extends MessageOrBuilder {
    public abstract ServerProtobuf$SessionInfo getSession();

    public abstract ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();

    public abstract boolean hasSession();
}
