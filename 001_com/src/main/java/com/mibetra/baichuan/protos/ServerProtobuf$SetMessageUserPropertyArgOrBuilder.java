package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors shared by the request message and its builder. Each has* method reports presence,
 * separately from the default value.
 */
public interface ServerProtobuf$SetMessageUserPropertyArgOrBuilder extends MessageOrBuilder{
    public boolean hasSessionId();
    String getSessionId();
    ByteString getSessionIdBytes();

    public boolean hasMessageId();
    long getMessageId();

    public boolean hasPropertyIndex();
    int getPropertyIndex();

    public boolean hasPropertyValue();
    String getPropertyValue();
    ByteString getPropertyValueBytes();
}
