package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read accessors for both fields of InviteDiscussionParticipantsArg.
 */
public  interface ServerProtobuf$InviteDiscussionParticipantsArgOrBuilder extends
    MessageOrBuilder {
  
  boolean hasSessionId();
  String getSessionId();
  ByteString
      getSessionIdBytes();
  
  List<String>
      getParticipantIdsList();
  int getParticipantIdsCount();
  /**
   * The index must be below getParticipantIdsCount().
   */
  String getParticipantIds(int index);
  ByteString
      getParticipantIdsBytes(int index);
}
