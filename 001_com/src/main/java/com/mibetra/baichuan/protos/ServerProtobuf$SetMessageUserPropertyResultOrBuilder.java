package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors shared by the response message and its builder. getSessionOrBuilder allows
 * reading without building the nested message.
 */
public interface ServerProtobuf$SetMessageUserPropertyResultOrBuilder extends MessageOrBuilder{
    public boolean hasReserved();
    String getReserved();
    ByteString getReservedBytes();

    public boolean hasSession();
    ServerProtobuf$SessionInfo getSession();
    ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();
}
