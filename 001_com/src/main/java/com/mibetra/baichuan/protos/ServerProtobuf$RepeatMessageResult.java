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
 * Wrapper around one MessageItem in field 1. The field is required, so isInitialized stays false
 * until it is set and the item itself is initialized.
 */
public final class ServerProtobuf$RepeatMessageResult extends GeneratedMessage implements ServerProtobuf$RepeatMessageResultOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static Parser<ServerProtobuf$RepeatMessageResult> PARSER = new ServerProtobuf$RepeatMessageResult$1();
  private static final ServerProtobuf$RepeatMessageResult defaultInstance;

  private ServerProtobuf$RepeatMessageResult(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  private ServerProtobuf$RepeatMessageResult(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ServerProtobuf$RepeatMessageResult getDefaultInstance()
  {
    return defaultInstance;
  }

  public ServerProtobuf$RepeatMessageResult getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  // Reads fields until tag 0 (end of input) or an unparseable unknown field.
  private ServerProtobuf$RepeatMessageResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Defaults are set first, so a field absent from the input reads as its default, not null.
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
        // Field 1 sent with any wire type other than length-delimited also lands here and is kept
        // as an unknown field.
        default:
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
          {
            done = true;
          }

          break;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If field 1 appears twice, the second
        // item is merged into the first instead of replacing it, which is protobuf's rule for
        // singular message fields.
        case 10:
          ServerProtobuf$MessageItem$Builder subBuilder = null;
          if ((this.bitField0_ & 0x1) == 1) {
            subBuilder = this.message_.toBuilder();
          }
          this.message_ = ((ServerProtobuf$MessageItem)input.readMessage(ServerProtobuf$MessageItem.PARSER, extensionRegistry));

          if (subBuilder != null) {
            subBuilder.mergeFrom(this.message_);
            this.message_ = subBuilder.buildPartial();
          }
          this.bitField0_ |= 1;
        }

      }

    }
    catch (InvalidProtocolBufferException e)
    {
      // The partly read message is attached to the exception so callers can see what was parsed
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally {
      // This runs on success and on failure, so even an unfinished message keeps the unknown
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_RepeatMessageResult_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_RepeatMessageResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$RepeatMessageResult.class, ServerProtobuf$RepeatMessageResult$Builder.class);
  }

  public Parser<ServerProtobuf$RepeatMessageResult> getParserForType()
  {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 means message_ was set on the wire or by the builder.
   */
  int bitField0_;
  public static final int MESSAGE_FIELD_NUMBER = 1;
  ServerProtobuf$MessageItem message_;

  public boolean hasMessage()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public ServerProtobuf$MessageItem getMessage() {
    return this.message_;
  }

  public ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder() {
    return this.message_;
  }

  private void initFields() {
    this.message_ = ServerProtobuf$MessageItem.getDefaultInstance();
  }
  /**
   * -1 means not yet computed, 0 false, 1 true. Caching is sound because a built message never
   * changes.
   */
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasMessage()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getMessage().isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * The size pass runs first so nested message sizes are memoized before their length prefixes are
   * written.
   */
  public void writeTo(CodedOutputStream output) throws IOException { getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeMessage(1, this.message_);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 marks the size as not yet computed. Unknown fields are counted too, so re-serializing keeps
   * them.
   */
  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeMessageSize(1, this.message_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(InputStream input) throws IOException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$RepeatMessageResult parseDelimitedFrom(InputStream input) throws IOException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseDelimitedFrom(input);
  }

  public static ServerProtobuf$RepeatMessageResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(CodedInputStream input) throws IOException {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$RepeatMessageResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
  {
    return (ServerProtobuf$RepeatMessageResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$RepeatMessageResult$Builder newBuilder() {
    return ServerProtobuf$RepeatMessageResult$Builder.create();
  }

  public ServerProtobuf$RepeatMessageResult$Builder newBuilderForType() {
    return newBuilder();
  }

  public static ServerProtobuf$RepeatMessageResult$Builder newBuilder(ServerProtobuf$RepeatMessageResult prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public ServerProtobuf$RepeatMessageResult$Builder toBuilder() {
    return newBuilder(this);
  }

  protected ServerProtobuf$RepeatMessageResult$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    ServerProtobuf$RepeatMessageResult$Builder builder = new ServerProtobuf$RepeatMessageResult$Builder(parent);
    return builder;
  }
  static {
    // The default instance skips parsing and then gets field defaults. getMessage on it returns
    // the MessageItem default instance, not null, while hasMessage stays false.
    defaultInstance = new ServerProtobuf$RepeatMessageResult(true);
    defaultInstance.initFields();
  }
}
