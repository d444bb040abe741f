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
 * Session id (field 1) and mark-all-deleted (field 2) are required. Mark-hide (field 3) is
 * optional.
 */
public final class ServerProtobuf$ResetDiscussionSessionArg extends GeneratedMessage implements ServerProtobuf$ResetDiscussionSessionArgOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static Parser<ServerProtobuf$ResetDiscussionSessionArg> PARSER = new ServerProtobuf$ResetDiscussionSessionArg$1();
  private static final ServerProtobuf$ResetDiscussionSessionArg defaultInstance;

  private ServerProtobuf$ResetDiscussionSessionArg(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields(); }

  private ServerProtobuf$ResetDiscussionSessionArg(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ServerProtobuf$ResetDiscussionSessionArg getDefaultInstance()
  {
    return defaultInstance;
  }

  public ServerProtobuf$ResetDiscussionSessionArg getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  // Reads fields until tag 0 (end of input) or an unparseable unknown field.
  private ServerProtobuf$ResetDiscussionSessionArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Defaults first: session id "" and both flags false when missing from the input.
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
        // A known field number with an unexpected wire type also ends up here and is kept as
        // unknown.
        default:
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
          {
            done = true;
          }

          break;
        // Tag 10 is field 1, length-delimited. Raw bytes are stored and decoded to a String only
        // when getSessionId is first called.
        case 10:
          this.bitField0_ |= 1;
          this.sessionId_ = input.readBytes();
          break;
        // Tag 16 is field 2 as a varint (2 << 3 | 0), and tag 24 is field 3. A repeated scalar
        // field overwrites the earlier one, so the last value wins.
        case 16:
          this.bitField0_ |= 2;
          this.markAllMessagesDeleted_ = input.readBool();
          break;
        case 24:
          this.bitField0_ |= 4;
          this.markSessionHide_ = input.readBool();
        }

      }

    }
    catch (InvalidProtocolBufferException e)
    {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // This runs on success and on failure, so an unfinished message still carries the unknown
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_ResetDiscussionSessionArg_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_ResetDiscussionSessionArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$ResetDiscussionSessionArg.class, ServerProtobuf$ResetDiscussionSessionArg$Builder.class);
  }

  public Parser<ServerProtobuf$ResetDiscussionSessionArg> getParserForType()
  {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 session id, 0x2 mark-all-deleted, 0x4 mark-hide.
   */
  int bitField0_;
  public static final int SESSIONID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The two accessors convert it and cache the result in
   * place.
   */
  Object sessionId_;
  public static final int MARKALLMESSAGESDELETED_FIELD_NUMBER = 2;
  boolean markAllMessagesDeleted_;
  public static final int MARKSESSIONHIDE_FIELD_NUMBER = 3;
  boolean markSessionHide_;

  public boolean hasSessionId()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public String getSessionId() {
    Object ref = this.sessionId_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    // Only valid UTF-8 is cached as a String. Invalid bytes stay as the ByteString, so
    // getSessionIdBytes still returns them exactly, and each getSessionId call decodes them again.
    if (bs.isValidUtf8()) {
      this.sessionId_ = s;
    }
    return s;
  }

  public ByteString getSessionIdBytes() {
    Object ref = this.sessionId_;
    if ((ref instanceof String)) {
      // Encoded once and cached, so getSerializedSize and writeTo reuse the same bytes.
      ByteString b = ByteString.copyFromUtf8((String)ref);

      this.sessionId_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasMarkAllMessagesDeleted()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Returns false both when unset and when sent as false. Use hasMarkAllMessagesDeleted to tell
   * the two apart.
   */
  public boolean getMarkAllMessagesDeleted() {
    return this.markAllMessagesDeleted_;
  }

  public boolean hasMarkSessionHide()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public boolean getMarkSessionHide() {
    return this.markSessionHide_;
  }

  private void initFields() {
    this.sessionId_ = "";
    this.markAllMessagesDeleted_ = false;
    this.markSessionHide_ = false;
  }
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasSessionId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    // markSessionHide is not checked because it may be absent.
    if (!hasMarkAllMessagesDeleted()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Only fields whose presence bit is set are written, in field-number order, then unknown fields.
   * A default value that was never set is therefore omitted.
   */
  public void writeTo(CodedOutputStream output) throws IOException { getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getSessionIdBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBool(2, this.markAllMessagesDeleted_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeBool(3, this.markSessionHide_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;

  /**
   * -1 marks the size as not yet computed. The cache is valid because the message is immutable.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getSessionIdBytes());
    }

    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeBoolSize(2, this.markAllMessagesDeleted_);
    }

    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeBoolSize(3, this.markSessionHide_);
    }

    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(InputStream input) throws IOException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseDelimitedFrom(InputStream input) throws IOException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseDelimitedFrom(input);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(CodedInputStream input) throws IOException {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$ResetDiscussionSessionArg$Builder newBuilder() {
    return ServerProtobuf$ResetDiscussionSessionArg$Builder.create();
  }

  public ServerProtobuf$ResetDiscussionSessionArg$Builder newBuilderForType() {
    return newBuilder();
  }

  public static ServerProtobuf$ResetDiscussionSessionArg$Builder newBuilder(ServerProtobuf$ResetDiscussionSessionArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public ServerProtobuf$ResetDiscussionSessionArg$Builder toBuilder() {
    return newBuilder(this);
  }

  protected ServerProtobuf$ResetDiscussionSessionArg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    ServerProtobuf$ResetDiscussionSessionArg$Builder builder = new ServerProtobuf$ResetDiscussionSessionArg$Builder(parent);
    return builder;
  }
  static {
    // The default instance has no presence bits set, so isInitialized on it returns false.
    defaultInstance = new ServerProtobuf$ResetDiscussionSessionArg(true);
    defaultInstance.initFields();
  }
}
