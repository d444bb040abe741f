package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its builder, so callers can read fields from either.
 * sessionId, previousMessageId and content are required, and has* tells whether each was set. The
 * two repeated fields carry no presence flag and return empty lists when absent.
 */
public interface ServerProtobuf$SendTextMessageArgOrBuilder
        extends MessageOrBuilder {

    // required string sessionId = 1;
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

    // required int64 previousMessageId = 2;
    /**
     * <code>required int64 previousMessageId = 2;</code>
     */
    boolean hasPreviousMessageId();
    /**
     * <code>required int64 previousMessageId = 2;</code>
     */
    long getPreviousMessageId();

    // required string content = 3;
    /**
     * <code>required string content = 3;</code>
     */
    boolean hasContent();
    /**
     * <code>required string content = 3;</code>
     */
    String getContent();
    /**
     * <code>required string content = 3;</code>
     */
    ByteString
    getContentBytes();

    // repeated int32 atXiaoUserIds = 4;
    /**
     * <code>repeated int32 atXiaoUserIds = 4;</code>
     */
    List<Integer> getAtXiaoUserIdsList();
    /**
     * <code>repeated int32 atXiaoUserIds = 4;</code>
     */
    int getAtXiaoUserIdsCount();
    /**
     * <code>repeated int32 atXiaoUserIds = 4;</code>
     */
    int getAtXiaoUserIds(int index);

    // repeated string atBaichuanUserIds = 5;
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    List<String>
    getAtBaichuanUserIdsList();
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    int getAtBaichuanUserIdsCount();
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    String getAtBaichuanUserIds(int index);
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    ByteString
    getAtBaichuanUserIdsBytes(int index);
}
