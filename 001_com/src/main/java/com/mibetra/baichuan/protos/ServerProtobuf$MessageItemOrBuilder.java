package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by MessageItem and its builder. has* reports whether a field was set, and
 * when it was not, the getter returns 0 or "".
 */
public interface ServerProtobuf$MessageItemOrBuilder
        extends
        MessageOrBuilder {

    // required int64 messageId = 1;
    boolean hasMessageId();

    long getMessageId();

    // required int64 previousMessageId = 2;

    boolean hasPreviousMessageId();

    long getPreviousMessageId();

    // required string messageType = 3;

    boolean hasMessageType();

    /**
     * Decodes the field as UTF-8 text.
     */
    String getMessageType();

    /**
     * Returns the raw bytes, which may not be valid UTF-8.
     */
    ByteString getMessageTypeBytes();

    // required int64 messageTime = 4;

    boolean hasMessageTime();

    long getMessageTime();

    // required string senderId = 5;

    boolean hasSenderId();

    String getSenderId();

    ByteString getSenderIdBytes();

    // optional string content = 6;

    boolean hasContent();

    String getContent();

    ByteString getContentBytes();

    // optional string clientPostId = 7;

    boolean hasClientPostId();

    String getClientPostId();

    ByteString getClientPostIdBytes();

    // optional string userProperty0 = 8;

    boolean hasUserProperty0();

    String getUserProperty0();

    ByteString getUserProperty0Bytes();
}
