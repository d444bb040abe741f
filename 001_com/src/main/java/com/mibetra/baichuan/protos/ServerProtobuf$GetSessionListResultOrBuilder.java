package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read view shared by the message and its builder. Has-methods exist only for singular fields,
 * since repeated fields report absence as an empty list.
 */
public interface ServerProtobuf$GetSessionListResultOrBuilder extends
    MessageOrBuilder {

  boolean hasLastMessageId();
  long getLastMessageId();

  boolean hasLastTimeStamp();
  long getLastTimeStamp();

  List<ServerProtobuf$SessionInfo>
      getSessionsList();
  ServerProtobuf$SessionInfo getSessions(int index);
  int getSessionsCount();
  List<? extends ServerProtobuf$SessionInfoOrBuilder>
      getSessionsOrBuilderList();
  ServerProtobuf$SessionInfoOrBuilder getSessionsOrBuilder(
      int index);

  boolean hasOrganizationChanged();
  boolean getOrganizationChanged();

  List<ServerProtobuf$EmployeeReference>
      getEmployeeReferencesList();
  ServerProtobuf$EmployeeReference getEmployeeReferences(int index);
  int getEmployeeReferencesCount();
  List<? extends ServerProtobuf$EmployeeReferenceOrBuilder>
      getEmployeeReferencesOrBuilderList();
  ServerProtobuf$EmployeeReferenceOrBuilder getEmployeeReferencesOrBuilder(
      int index);
}
