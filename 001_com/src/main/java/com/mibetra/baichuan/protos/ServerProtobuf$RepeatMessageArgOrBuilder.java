package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view implemented by the message, so code can read fields without caring how the value
 * was built. Required fields report presence through the has* methods. On the message, an unset
 * string returns "" and an unset number returns 0, never null; the *Bytes variants return the raw
 * UTF-8 bytes.
 */
public  interface ServerProtobuf$RepeatMessageArgOrBuilder extends
        // @@protoc_insertion_point(interface_extends:RepeatMessageArg)
        MessageOrBuilder {

    /**
     * <code>required string sessionId = 1;</code>
     */
    boolean hasSessionId();
    /**
     * <code>required string sessionId = 1;</code>
     */
    String getSessionId();
    /**
     * <code>required string sessionId = 1;</code>
     */
    ByteString
    getSessionIdBytes();

    /**
     * <code>required int64 previousMessageId = 2;</code>
     */
    boolean hasPreviousMessageId();
    /**
     * <code>required int64 previousMessageId = 2;</code>
     */
    long getPreviousMessageId();

    /**
     * <code>required string originalSessionId = 3;</code>
     */
    boolean hasOriginalSessionId();
    /**
     * <code>required string originalSessionId = 3;</code>
     */
    String getOriginalSessionId();
    /**
     * <code>required string originalSessionId = 3;</code>
     */
    ByteString
    getOriginalSessionIdBytes();

    /**
     * <code>required int64 originalMessageId = 4;</code>
     */
    boolean hasOriginalMessageId();
    /**
     * <code>required int64 originalMessageId = 4;</code>
     */
    long getOriginalMessageId();

    /**
     * <code>repeated int32 atXiaoUserIds = 5;</code>
     */
    List<Integer> getAtXiaoUserIdsList();
    /**
     * <code>repeated int32 atXiaoUserIds = 5;</code>
     */
    int getAtXiaoUserIdsCount();
    /**
     * <code>repeated int32 atXiaoUserIds = 5;</code>
     */
    int getAtXiaoUserIds(int index);

    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    List<String>
    getAtBaichuanUserIdsList();
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    int getAtBaichuanUserIdsCount();
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    String getAtBaichuanUserIds(int index);
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    ByteString
    getAtBaichuanUserIdsBytes(int index);
}
