package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by a SessionInfo message and its builder. Single-valued fields come in
 * hasX/getX pairs. String fields also expose their raw UTF-8 bytes through getXBytes.
 */
public interface ServerProtobuf$SessionInfoOrBuilder extends MessageOrBuilder {
    long getAckMessageId();

    long getAckMessageTime();

    /**
     * batchOfChildren is a repeated field. It is reached through a count, an indexed getter, a
     * full list and OrBuilder views, and has no has method.
     */
    ServerProtobuf$BatchOfChildrenItem getBatchOfChildren(int index);

    int getBatchOfChildrenCount();

    List<ServerProtobuf$BatchOfChildrenItem> getBatchOfChildrenList();

    ServerProtobuf$BatchOfChildrenItemOrBuilder getBatchOfChildrenOrBuilder(int index);

    List<? extends ServerProtobuf$BatchOfChildrenItemOrBuilder> getBatchOfChildrenOrBuilderList();

    long getEpochMessageId();

    long getLastMessageId();

    /**
     * The String and ByteString getters read the same field. One gives decoded text and the other
     * gives the encoded bytes.
     */
    String getLastMessageSenderId();

    ByteString getLastMessageSenderIdBytes();

    String getLastMessageSummary();

    ByteString getLastMessageSummaryBytes();

    long getLastMessageTime();

    String getLastMessageType();

    ByteString getLastMessageTypeBytes();

    int getNotReadCount();

    boolean getNotReadFlag();

    long getOrderingTime();

    /**
     * participants is a repeated field with the same set of accessors as batchOfChildren.
     */
    ServerProtobuf$SessionParticipant getParticipants(int index);

    int getParticipantsCount();

    List<ServerProtobuf$SessionParticipant> getParticipantsList();

    ServerProtobuf$SessionParticipantOrBuilder getParticipantsOrBuilder(int index);

    List<? extends ServerProtobuf$SessionParticipantOrBuilder> getParticipantsOrBuilderList();

    int getPassiveFlags();

    String getPortraitPath();

    ByteString getPortraitPathBytes();

    long getReadMessageId();

    String getSessionCategory();

    ByteString getSessionCategoryBytes();

    String getSessionId();

    ByteString getSessionIdBytes();

    String getSessionName();

    ByteString getSessionNameBytes();

    String getSessionNamePinyin();

    ByteString getSessionNamePinyinBytes();

    String getSessionSubCategory();

    ByteString getSessionSubCategoryBytes();

    String getSessionSummary();

    ByteString getSessionSummaryBytes();

    boolean getSetAsSticky();

    boolean getSetNoStrongNotification();

    boolean getSetShowNames();

    int getStatus();

    long getUpdateTime();

    boolean hasAckMessageId();

    boolean hasAckMessageTime();

    boolean hasEpochMessageId();

    boolean hasLastMessageId();

    boolean hasLastMessageSenderId();

    boolean hasLastMessageSummary();

    boolean hasLastMessageTime();

    boolean hasLastMessageType();

    boolean hasNotReadCount();

    boolean hasNotReadFlag();

    boolean hasOrderingTime();

    boolean hasPassiveFlags();

    boolean hasPortraitPath();

    boolean hasReadMessageId();

    boolean hasSessionCategory();

    boolean hasSessionId();

    boolean hasSessionName();

    boolean hasSessionNamePinyin();

    boolean hasSessionSubCategory();

    boolean hasSessionSummary();

    boolean hasSetAsSticky();

    boolean hasSetNoStrongNotification();

    boolean hasSetShowNames();

    boolean hasStatus();

    boolean hasUpdateTime();
}
