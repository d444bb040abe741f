package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * This is the read view shared by the message and its builder. sessionId is available both as a
 * String and as its raw UTF-8 bytes.
 */
public interface ServerProtobuf$SendAudioMessageCompleteArgOrBuilder extends
      MessageOrBuilder {

    // required string sessionId = 1;
    boolean hasSessionId();

    /**
     * Invalid UTF-8 bytes decode with replacement characters.
     */
    String getSessionId();

    /**
     * Returns the stored bytes unchanged when the value came from parsing.
     */
    ByteString getSessionIdBytes();

    // required int64 previousMessageId = 2;
    boolean hasPreviousMessageId();

    long getPreviousMessageId();

    // required int32 duration = 3;
    boolean hasDuration();

    int getDuration();
}
