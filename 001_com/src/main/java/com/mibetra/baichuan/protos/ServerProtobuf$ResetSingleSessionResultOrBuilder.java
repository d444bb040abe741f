package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * This is the read view shared by the message and its builder. getSessionOrBuilder lets a caller
 * read session without building it.
 */
public interface ServerProtobuf$ResetSingleSessionResultOrBuilder extends
      MessageOrBuilder {

    // required .SessionInfo session = 1;
    boolean hasSession();

    ServerProtobuf$SessionInfo getSession();

    ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();
}
