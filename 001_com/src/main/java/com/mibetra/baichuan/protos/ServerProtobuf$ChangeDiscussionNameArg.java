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
 * Immutable request carrying a session id and a new discussion name. Both fields are required, as
 * isInitialized checks.
 */
public final class ServerProtobuf$ChangeDiscussionNameArg extends GeneratedMessage
  implements ServerProtobuf$ChangeDiscussionNameArgOrBuilder
{
  public static Parser<ServerProtobuf$ChangeDiscussionNameArg> PARSER = new ServerProtobuf$ChangeDiscussionNameArg$1();
  /**
   * Its fields stay null until the static block at the end runs initFields.
   */
  private static final ServerProtobuf$ChangeDiscussionNameArg defaultInstance = new ServerProtobuf$ChangeDiscussionNameArg(true);
  public static final int SESSIONID_FIELD_NUMBER = 1;
  /**
   * Each string field holds either a String or the raw ByteString read from the wire, converted
   * lazily on access.
   */
  Object sessionId_;
  public static final int NEWNAME_FIELD_NUMBER = 2;
  Object newName_;
  private final UnknownFieldSet unknownFields;
  /**
   * Bit 0x1 marks sessionId as set and bit 0x2 marks newName.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;

  private ServerProtobuf$ChangeDiscussionNameArg(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private ServerProtobuf$ChangeDiscussionNameArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }


  public static ServerProtobuf$ChangeDiscussionNameArg getDefaultInstance()
  {
    return defaultInstance;
  }

  public ServerProtobuf$ChangeDiscussionNameArg getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  /**
   * Wire-parsing constructor used by PARSER. Reading ends at tag 0 or when parseUnknownField
   * returns false on an end-group tag. Unrecognized fields are kept for re-serialization.
   */
  private ServerProtobuf$ChangeDiscussionNameArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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

          done = true;
          break;
        // Tag 10 is field 1, length-delimited (1 << 3 | 2). A later occurrence replaces an earlier
        // one.
        case 10:
          this.bitField0_ |= 1;
          this.sessionId_ = input.readBytes();
          break;
        // Tag 18 is field 2, length-delimited (2 << 3 | 2). As the last case it leaves the switch
        // without a break.
        case 18:
          this.bitField0_ |= 2;
          this.newName_ = input.readBytes();
        }

      }

    }
    catch (InvalidProtocolBufferException e)
    {
      // The partly read message rides on the exception, so callers can see what was parsed.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped, so all parse errors share one exception type.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs even on failure, so the unfinished message always has its unknown fields built.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ServerProtobuf.internal_static_ChangeDiscussionNameArg_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_ChangeDiscussionNameArg_fieldAccessorTable
      .ensureFieldAccessorsInitialized(ServerProtobuf$ChangeDiscussionNameArg.class, ServerProtobuf$ChangeDiscussionNameArg$Builder.class);
  }

  public Parser<ServerProtobuf$ChangeDiscussionNameArg> getParserForType() {
    return PARSER;
  }
  public boolean hasSessionId() {
    return (this.bitField0_ & 0x1) == 1;
  }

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

  public boolean hasNewName() {
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Invalid UTF-8 is decoded but left uncached, which keeps the original bytes for
   * re-serialization.
   */
  public String getNewName()
  {
    Object ref = this.newName_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = 
      (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.newName_ = s;
    }
    return s;
  }

  /**
   * Swaps the String for its UTF-8 bytes, so later size and write calls reuse them.
   */
  public ByteString getNewNameBytes()
  {
    Object ref = this.newName_;
    if ((ref instanceof String)) {
      ByteString b = 
        ByteString.copyFromUtf8(
        (String)ref);
      this.newName_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  private void initFields() { this.sessionId_ = "";
    this.newName_ = "";
  }

  /**
   * Memoized: -1 unknown, 0 false, 1 true. Both fields must be present, and an empty string counts
   * as present if its bit is set.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasSessionId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasNewName()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException
  {
    // Fills the size cache first; the write itself does not use the returned value.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getSessionIdBytes());
    }
    // Unset fields are skipped entirely, even though the getters return "" for them.
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBytes(2, getNewNameBytes());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Caching holds because the message is immutable once built. Example: a 4-byte name adds 1 tag
   * byte, 1 length byte and 4 data bytes, 6 in all.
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
    if ((this.bitField0_ & 0x2) == 2) {
      size += 
        CodedOutputStream.computeBytesSize(2, 
        getNewNameBytes());
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Java serialization goes through the superclass replacement form.
   */
  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(InputStream input) throws IOException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$ChangeDiscussionNameArg parseDelimitedFrom(InputStream input) throws IOException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$ChangeDiscussionNameArg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(CodedInputStream input) throws IOException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$ChangeDiscussionNameArg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$ChangeDiscussionNameArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$ChangeDiscussionNameArg$Builder newBuilder() { return ServerProtobuf$ChangeDiscussionNameArg$Builder.create(); }

  public ServerProtobuf$ChangeDiscussionNameArg$Builder newBuilderForType()
  {
    return newBuilder();
  }
  public static ServerProtobuf$ChangeDiscussionNameArg$Builder newBuilder(ServerProtobuf$ChangeDiscussionNameArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$ChangeDiscussionNameArg$Builder toBuilder() {
    return newBuilder(this);
  }

  protected ServerProtobuf$ChangeDiscussionNameArg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return new ServerProtobuf$ChangeDiscussionNameArg$Builder(parent);
  }

  /**
   * Gives the default instance empty strings and no set bits.
   */
  static
  {
    defaultInstance.initFields();
  }
}
