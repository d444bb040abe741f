package com.mibetra.baichuan.protos;

import com.google.protobuf.AbstractParser;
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
 * Response carrying a required session (field 1) and an optional employeeReference (field 2).
 * Immutable once built, so size and initialization results are cached.
 */
public final class ServerProtobuf$FindOrCreateSingleSessionResult extends GeneratedMessage
  implements ServerProtobuf$FindOrCreateSingleSessionResultOrBuilder
{
  /**
   * Bit 0x1 marks session present and 0x2 employeeReference. Unset fields still hold the default
   * instances, not null.
   */
  int bitField0_;
  public static final int SESSION_FIELD_NUMBER = 1;
  ServerProtobuf$SessionInfo session_;
  public static final int EMPLOYEEREFERENCE_FIELD_NUMBER = 2;
  ServerProtobuf$EmployeeReference employeeReference_;
  private final UnknownFieldSet unknownFields;
  private byte memoizedIsInitialized = -1;

  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  public static Parser<ServerProtobuf$FindOrCreateSingleSessionResult> PARSER = new AbstractParser<ServerProtobuf$FindOrCreateSingleSessionResult>()
  {
    public ServerProtobuf$FindOrCreateSingleSessionResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new ServerProtobuf$FindOrCreateSingleSessionResult(input, extensionRegistry);
    }
  };
  private static final ServerProtobuf$FindOrCreateSingleSessionResult defaultInstance = new ServerProtobuf$FindOrCreateSingleSessionResult(true);

  static {
    defaultInstance.initFields();
  }

  /**
   * Missing fields keep their default instances from initFields. A field that appears more than
   * once is merged into the earlier value rather than replacing it.
   */
  private ServerProtobuf$FindOrCreateSingleSessionResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    initFields();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          done = true;
          break;
        default:
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
          done = true; break;
        // Tag 10 is field 1 and tag 18 is field 2 (2 << 3 | 2). Both are length-delimited
        // sub-messages.
        case 10:
        case 18:
          if (tag == 10) {
            ServerProtobuf$SessionInfo$Builder subBuilder = null;
            // An earlier occurrence of field 1 was read; keep it so the new bytes are merged on
            // top.
            if ((this.bitField0_ & 0x1) == 1) {
              subBuilder = this.session_.toBuilder();
            }
            this.session_ = ((ServerProtobuf$SessionInfo)input.readMessage(ServerProtobuf$SessionInfo.PARSER, extensionRegistry));
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.session_);
              // buildPartial skips required-field checks. The nested message is validated later
              // through isInitialized.
              this.session_ = subBuilder.buildPartial();
            }

            // Set only after a successful read, so a failure inside readMessage leaves the bit as
            // it was.
            this.bitField0_ |= 1;
          } else {
            ServerProtobuf$EmployeeReference$Builder subBuilder = null;
            // Same merge rule for field 2.
            if ((this.bitField0_ & 0x2) == 2) {
              subBuilder = this.employeeReference_.toBuilder();
            }
            this.employeeReference_ = ((ServerProtobuf$EmployeeReference)input.readMessage(ServerProtobuf$EmployeeReference.PARSER, extensionRegistry));
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.employeeReference_);
              this.employeeReference_ = subBuilder.buildPartial();
            }

            this.bitField0_ |= 2;
          }

        }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message so callers can see what was decoded before the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally {
      // Runs on failure too, so the unfinished message attached above still has its unknown fields
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  private ServerProtobuf$FindOrCreateSingleSessionResult(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only for defaultInstance; fields stay null until the static block runs initFields.
   */
  private ServerProtobuf$FindOrCreateSingleSessionResult(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ServerProtobuf$FindOrCreateSingleSessionResult getDefaultInstance()
  {
    return defaultInstance;
  }

  public ServerProtobuf$FindOrCreateSingleSessionResult getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_FindOrCreateSingleSessionResult_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_FindOrCreateSingleSessionResult_fieldAccessorTable
      .ensureFieldAccessorsInitialized(ServerProtobuf$FindOrCreateSingleSessionResult.class, ServerProtobuf$FindOrCreateSingleSessionResult$Builder.class);
  }

  public Parser<ServerProtobuf$FindOrCreateSingleSessionResult> getParserForType()
  {
    return PARSER;
  }

  public boolean hasSession() {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Returns the default SessionInfo, never null, when session is unset; use hasSession to tell the
   * two apart.
   */
  public ServerProtobuf$SessionInfo getSession()
  {
    return this.session_;
  }

  public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder()
  {
    return this.session_;
  }

  public boolean hasEmployeeReference()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Returns the default EmployeeReference when unset; hasEmployeeReference tells it from an
   * explicitly set empty one.
   */
  public ServerProtobuf$EmployeeReference getEmployeeReference()
  {
    return this.employeeReference_;
  }

  public ServerProtobuf$EmployeeReferenceOrBuilder getEmployeeReferenceOrBuilder()
  {
    return this.employeeReference_;
  }

  private void initFields() {
    this.session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
    this.employeeReference_ = ServerProtobuf$EmployeeReference.getDefaultInstance();
  }
  /**
   * Session must be present and itself initialized. employeeReference may be absent, but if
   * present it must be initialized too. The answer is cached in memoizedIsInitialized.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasSession()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getSession().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if ((hasEmployeeReference()) && 
      (!getEmployeeReference().isInitialized())) {
      this.memoizedIsInitialized = 0;
      return false;
    }

    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size caches first, including the nested messages'. writeMessage needs those sizes
    // for the length prefixes and then reuses them.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.session_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeMessage(2, this.employeeReference_);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Example: a session whose own size is 20 bytes adds 1 tag byte + 1 length byte + 20 = 22.
   * Computed once, then returned from the cache.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.session_);
    }

    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeMessageSize(2, this.employeeReference_);
    }

    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * The parseFrom and parseDelimitedFrom variants fail when session is absent or any nested
   * message is uninitialized.
   */
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(InputStream input) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$FindOrCreateSingleSessionResult parseDelimitedFrom(InputStream input) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(CodedInputStream input) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$FindOrCreateSingleSessionResult$Builder newBuilder() {
    return ServerProtobuf$FindOrCreateSingleSessionResult$Builder.create();
  }
  public ServerProtobuf$FindOrCreateSingleSessionResult$Builder newBuilderForType() {
    return newBuilder(); } 
  /**
   * Copies the prototype into a fresh builder; the prototype itself is not changed.
   */
  public static ServerProtobuf$FindOrCreateSingleSessionResult$Builder newBuilder(ServerProtobuf$FindOrCreateSingleSessionResult prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$FindOrCreateSingleSessionResult$Builder toBuilder() {
    return newBuilder(this);
  }

  protected ServerProtobuf$FindOrCreateSingleSessionResult$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    ServerProtobuf$FindOrCreateSingleSessionResult$Builder builder = new ServerProtobuf$FindOrCreateSingleSessionResult$Builder(parent);
    return builder;
  }
}
