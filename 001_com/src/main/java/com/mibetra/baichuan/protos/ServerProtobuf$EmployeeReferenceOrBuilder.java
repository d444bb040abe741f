package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by ServerProtobuf$EmployeeReference. Only employeeId is required, so check
 * hasEmployeeName before relying on the name.
 */
public interface ServerProtobuf$EmployeeReferenceOrBuilder
    extends MessageOrBuilder {

  /**
   * <code>required int32 employeeId = 1;</code>
   */
  boolean hasEmployeeId();
  /**
   * <code>required int32 employeeId = 1;</code>
   */
  int getEmployeeId();

  /**
   * <code>optional string employeeName = 2;</code>
   */
  boolean hasEmployeeName();
  /**
   * <code>optional string employeeName = 2;</code>
   */
  String getEmployeeName();
  /**
   * <code>optional string employeeName = 2;</code>
   */
  ByteString
      getEmployeeNameBytes();
}
