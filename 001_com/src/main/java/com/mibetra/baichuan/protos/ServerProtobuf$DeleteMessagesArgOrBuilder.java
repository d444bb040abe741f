package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its builder. sessionId is required for isInitialized.
 * deletingMessageIds may be empty and keeps wire order and duplicates.
 */
public interface ServerProtobuf$DeleteMessagesArgOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     * 消息对应的会话id
     * </pre>
     *
     * <code>required string sessionId = 1;</code>
     */
    boolean hasSessionId();

    /**
     * <pre>
     * 消息对应的会话id
     * </pre>
     *
     * <code>required string sessionId = 1;</code>
     */
    String getSessionId();

    /**
     * <pre>
     * 消息对应的会话id
     * </pre>
     *
     * <code>required string sessionId = 1;</code>
     */
    ByteString
    getSessionIdBytes();

    /**
     * <pre>
     * sessionid对应的消息id列表
     * </pre>
     *
     * <code>repeated int64 deletingMessageIds = 2;</code>
     */
    List<Long> getDeletingMessageIdsList();

    /**
     * <pre>
     * sessionid对应的消息id列表
     * </pre>
     *
     * <code>repeated int64 deletingMessageIds = 2;</code>
     */
    int getDeletingMessageIdsCount();

    /**
     * <pre>
     * sessionid对应的消息id列表
     * </pre>
     *
     * <code>repeated int64 deletingMessageIds = 2;</code>
     */
    long getDeletingMessageIds(int index);
}
