package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. getSessionId and getSessionIdBytes expose the
 * same field 1, as text or as raw bytes.
 */
public abstract interface ServerProtobuf$SendLinkWorkNoticeMessageArgOrBuilder extends MessageOrBuilder
{
    public abstract int getFeedId();

    public abstract long getPreviousMessageId();

    public abstract String getSessionId();

    public abstract ByteString getSessionIdBytes();

    public abstract boolean hasFeedId();

    public abstract boolean hasPreviousMessageId();

    public abstract boolean hasSessionId();
}
