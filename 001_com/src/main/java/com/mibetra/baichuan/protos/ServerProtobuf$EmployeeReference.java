package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Protobuf type {@code EmployeeReference}
 *
 * <pre>
 * 人员引用
 * </pre>
 */
public  final class ServerProtobuf$EmployeeReference extends
    GeneratedMessage implements ServerProtobuf$EmployeeReferenceOrBuilder {
  // Use ServerProtobuf$EmployeeReference.newBuilder() to construct.
  private ServerProtobuf$EmployeeReference(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. The static block calls initFields, and bitField0_ stays 0,
   * so both has methods return false.
   */
  private ServerProtobuf$EmployeeReference(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$EmployeeReference defaultInstance;
  public static ServerProtobuf$EmployeeReference getDefaultInstance() {
    return defaultInstance;
  }

  public ServerProtobuf$EmployeeReference getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses until the input ends. Defaults from initFields stay in place for any field not present,
   * with its presence bit clear.
   */
  private ServerProtobuf$EmployeeReference(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags are kept in unknownFields and re-emitted by writeTo. A false
            // return means an end-group tag, which ends parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            employeeId_ = input.readInt32();
            break;
          }
          // 18 is field 2 with wire type 2, which is length-delimited. The bytes are stored raw
          // without a UTF-8 check, so decoding waits until the first getEmployeeName call.
          case 18: {
            bitField0_ |= 0x00000002;
            employeeName_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partial message travels with the exception, and the finally block still assigns its
      // unknownFields.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so unknownFields is always assigned.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_EmployeeReference_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_EmployeeReference_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$EmployeeReference.class, ServerProtobuf$EmployeeReference$Builder.class);
  }

  public static Parser<ServerProtobuf$EmployeeReference> PARSER =
      new ServerProtobuf$EmployeeReference$1();

  @Override
  public Parser<ServerProtobuf$EmployeeReference> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 is employeeId and 0x2 is employeeName.
   */
  int bitField0_;
  public static final int EMPLOYEEID_FIELD_NUMBER = 1;
  int employeeId_;
  /**
   * <code>required int32 employeeId = 1;</code>
   */
  public boolean hasEmployeeId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required int32 employeeId = 1;</code>
   */
  public int getEmployeeId() {
    return employeeId_;
  }

  public static final int EMPLOYEENAME_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString. The getters below swap one form for the other on
   * demand.
   */
  Object employeeName_;
  /**
   * <code>optional string employeeName = 2;</code>
   */
  public boolean hasEmployeeName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string employeeName = 2;</code>
   */
  public String getEmployeeName() {
    // Caches the decoded String only when the bytes are valid UTF-8. Otherwise the raw bytes stay,
    // so writeTo re-emits them unchanged, and each call decodes them again.
    Object ref = employeeName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        employeeName_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string employeeName = 2;</code>
   */
  public ByteString
      getEmployeeNameBytes() {
    Object ref = employeeName_;
    if (ref instanceof String) {
      // Replaces the cached String with its UTF-8 bytes, so later writes and size calls reuse
      // them.
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      employeeName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Defaults for fields not sent. Use hasEmployeeName, not the returned value, to tell whether
   * field 2 was present.
   */
  private void initFields() {
    employeeId_ = 0;
    employeeName_ = "";
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only employeeId is required, so a message without a name still counts as initialized.
    if (!hasEmployeeId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, employeeId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getEmployeeNameBytes());
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeInt32Size(1, employeeId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // Example: a name "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 bytes in all.
      size += CodedOutputStream
        .computeBytesSize(2, getEmployeeNameBytes());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static ServerProtobuf$EmployeeReference parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$EmployeeReference parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$EmployeeReference parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$EmployeeReference parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$EmployeeReference$Builder newBuilder() { return ServerProtobuf$EmployeeReference$Builder.create(); }
  public ServerProtobuf$EmployeeReference$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$EmployeeReference$Builder newBuilder(ServerProtobuf$EmployeeReference prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$EmployeeReference$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$EmployeeReference$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$EmployeeReference$Builder builder = new ServerProtobuf$EmployeeReference$Builder(parent);
    return builder;
  }

  static {
    // Built with the no-init constructor, then given defaults. getDefaultInstance always returns
    // this object.
    defaultInstance = new ServerProtobuf$EmployeeReference(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:EmployeeReference)
}
