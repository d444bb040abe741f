package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. Use hasSession to tell an absent session from
 * an empty one, since getSession returns a default instead of null.
 */
public interface ServerProtobuf$DeleteMessagesResultOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     * 消息对应的会话信息
     * </pre>
     *
     * <code>optional .SessionInfo session = 1;</code>
     */
    boolean hasSession();

    /**
     * <pre>
     * 消息对应的会话信息
     * </pre>
     *
     * <code>optional .SessionInfo session = 1;</code>
     */
    ServerProtobuf$SessionInfo getSession();

    /**
     * <pre>
     * 消息对应的会话信息
     * </pre>
     *
     * <code>optional .SessionInfo session = 1;</code>
     */
    ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();
}
