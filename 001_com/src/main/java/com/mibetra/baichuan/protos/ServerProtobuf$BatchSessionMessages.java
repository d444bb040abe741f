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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable batch of message items under one session id. Field 1 is required, as isInitialized
 * enforces, and field 2 repeats.
 */
public final class ServerProtobuf$BatchSessionMessages extends GeneratedMessage
  implements ServerProtobuf$BatchSessionMessagesOrBuilder
{
  public static Parser<ServerProtobuf$BatchSessionMessages> PARSER = new ServerProtobuf$BatchSessionMessages$1();
  /**
   * Created with the no-init constructor. Its fields stay null until the static block at the end
   * runs initFields.
   */
  private static final ServerProtobuf$BatchSessionMessages defaultInstance = new ServerProtobuf$BatchSessionMessages(true);
  public static final int SESSIONID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or the raw ByteString read from the wire. The accessors convert it
   * lazily and cache the result.
   */
  Object sessionId_;
  public static final int MESSAGES_FIELD_NUMBER = 2;
  List<ServerProtobuf$MessageItem> messages_;
  private final UnknownFieldSet unknownFields;
  /**
   * Bit 0x1 records that sessionId was explicitly set. The repeated field needs no presence bit.
   */
  int bitField0_;
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  private ServerProtobuf$BatchSessionMessages(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private ServerProtobuf$BatchSessionMessages(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }


  public static ServerProtobuf$BatchSessionMessages getDefaultInstance()
  {
    return defaultInstance;
  }

  public ServerProtobuf$BatchSessionMessages getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  /**
   * Wire-parsing constructor used by PARSER. Reading stops at tag 0 (end of input) or when
   * parseUnknownField returns false on an end-group tag.
   */
  private ServerProtobuf$BatchSessionMessages(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    initFields();
    // Local bit 0x2 records that messages_ was swapped from the immutable empty list for a
    // growable one. It lives only for this parse.
    int mutable_bitField0_ = 0;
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

          done = true;
          break;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string. A repeated
        // tag overwrites the earlier value.
        case 10:
          this.bitField0_ |= 1;
          this.sessionId_ = input.readBytes();
          break;
        // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each occurrence appends one item, in
        // wire order.
        case 18:
          // initFields left an immutable empty list, so the first item must allocate a mutable one
          // before add.
          if ((mutable_bitField0_ & 2) != 2) {
            this.messages_ = 
              new ArrayList<>();
            mutable_bitField0_ |= 2;
          }
          this.messages_.add(
            input.readMessage(ServerProtobuf$MessageItem.PARSER, extensionRegistry));
        }

      }

    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaching the partly filled message lets callers see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // This runs on failure too, so even the unfinished message carries a read-only list and
      // built unknown fields.
      if ((mutable_bitField0_ & 0x2) == 2) {
        this.messages_ = Collections.unmodifiableList(this.messages_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor getDescriptor() {
    return ServerProtobuf.internal_static_BatchSessionMessages_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_BatchSessionMessages_fieldAccessorTable
      .ensureFieldAccessorsInitialized(ServerProtobuf$BatchSessionMessages.class, ServerProtobuf$BatchSessionMessages$Builder.class);
  }

  public Parser<ServerProtobuf$BatchSessionMessages> getParserForType() {
    return PARSER;
  }
  public boolean hasSessionId() {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * When the bytes are not valid UTF-8, the decoded String is returned but not cached, so
   * getSessionIdBytes still yields the original bytes.
   */
  public String getSessionId()
  {
    Object ref = this.sessionId_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = 
      (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.sessionId_ = s;
    }
    return s;
  }

  /**
   * Caches the encoded form in place of the String, so repeated serialization does not re-encode.
   */
  public ByteString getSessionIdBytes()
  {
    Object ref = this.sessionId_;
    if ((ref instanceof String)) {
      ByteString b = 
        ByteString.copyFromUtf8(
        (String)ref);
      this.sessionId_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public List<ServerProtobuf$MessageItem> getMessagesList()
  {
    return this.messages_;
  }

  /**
   * Same backing list as getMessagesList, widened to the OrBuilder view.
   */
  public List<? extends ServerProtobuf$MessageItemOrBuilder> getMessagesOrBuilderList()
  {
    return this.messages_;
  }

  public int getMessagesCount() {
    return this.messages_.size();
  }

  public ServerProtobuf$MessageItem getMessages(int index) {
    return this.messages_.get(index);
  }

  public ServerProtobuf$MessageItemOrBuilder getMessagesOrBuilder(int index) {
    return this.messages_.get(index);
  }

  private void initFields() { this.sessionId_ = "";
    this.messages_ = Collections.emptyList();
  }

  /**
   * The result is memoized. It fails when sessionId is absent or any item is not initialized
   * itself; an empty messages list passes.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasSessionId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getMessagesCount(); i++) {
      if (!getMessages(i).isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException
  {
    // Computes and memoizes sizes here and in nested items before anything is written, so the
    // length prefixes that writeMessage emits come from the cache.
    getSerializedSize();
    // The id is written only when its presence bit is set; the default empty string is never
    // emitted.
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getSessionIdBytes());
    }
    for (int i = 0; i < this.messages_.size(); i++) {
      output.writeMessage(2, this.messages_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Memoizing holds because the message never changes after construction. Example: a 3-byte id
   * costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
   */
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += 
        CodedOutputStream.computeBytesSize(1, 
        getSessionIdBytes());
    }
    for (int i = 0; i < this.messages_.size(); i++) {
      size += 
        CodedOutputStream.computeMessageSize(2, this.messages_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Java serialization goes through the superclass replacement object rather than these fields.
   */
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static ServerProtobuf$BatchSessionMessages parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$BatchSessionMessages parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$BatchSessionMessages parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$BatchSessionMessages parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$BatchSessionMessages parseFrom(InputStream input) throws IOException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$BatchSessionMessages parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$BatchSessionMessages parseDelimitedFrom(InputStream input) throws IOException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$BatchSessionMessages parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$BatchSessionMessages parseFrom(CodedInputStream input) throws IOException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$BatchSessionMessages parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$BatchSessionMessages)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$BatchSessionMessages$Builder newBuilder() { return ServerProtobuf$BatchSessionMessages$Builder.create(); }

  public ServerProtobuf$BatchSessionMessages$Builder newBuilderForType()
  {
    return newBuilder();
  }
  public static ServerProtobuf$BatchSessionMessages$Builder newBuilder(ServerProtobuf$BatchSessionMessages prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$BatchSessionMessages$Builder toBuilder() {
    return newBuilder(this);
  }

  protected ServerProtobuf$BatchSessionMessages$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return new ServerProtobuf$BatchSessionMessages$Builder(parent);
  }

  /**
   * Runs after defaultInstance is created and gives it an empty id and an empty list.
   */
  static
  {
    defaultInstance.initFields();
  }
}
