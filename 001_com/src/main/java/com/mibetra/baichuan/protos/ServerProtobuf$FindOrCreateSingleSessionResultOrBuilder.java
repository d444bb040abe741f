package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read methods shared by the message and its builder. has* reports presence, which the get* values
 * alone can't show.
 */
public abstract interface ServerProtobuf$FindOrCreateSingleSessionResultOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasSession();

  public abstract ServerProtobuf$SessionInfo getSession();

  public abstract ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();

  public abstract boolean hasEmployeeReference();

  public abstract ServerProtobuf$EmployeeReference getEmployeeReference();

  public abstract ServerProtobuf$EmployeeReferenceOrBuilder getEmployeeReferenceOrBuilder();
}
