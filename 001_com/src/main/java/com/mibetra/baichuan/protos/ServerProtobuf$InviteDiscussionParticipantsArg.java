package com.mibetra.baichuan.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public  final class ServerProtobuf$InviteDiscussionParticipantsArg extends
    GeneratedMessage implements ServerProtobuf$InviteDiscussionParticipantsArgOrBuilder {
  // Use ServerProtobuf$InviteDiscussionParticipantsArg.newBuilder() to construct.
  private ServerProtobuf$InviteDiscussionParticipantsArg(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. Its fields are set by initFields in the static block.
   */
  private ServerProtobuf$InviteDiscussionParticipantsArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
  
  private static final ServerProtobuf$InviteDiscussionParticipantsArg defaultInstance;
  public static ServerProtobuf$InviteDiscussionParticipantsArg getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ServerProtobuf$InviteDiscussionParticipantsArg getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$InviteDiscussionParticipantsArg(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is (field number << 3) | wire type, so 10 is field 1 and 18 is field 2, both
        // length-delimited (wire type 2).
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the input has ended.
          case 0:
            done = true;
            break;
          default: {
            // Fields with other numbers are kept and written back out by writeTo. A false return
            // means an end-group tag was read, which stops parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            bitField0_ |= 0x00000001;
            // If field 1 appears more than once, the last value wins. An empty value still sets
            // the presence bit.
            sessionId_ = input.readBytes();
            break;
          }
          case 18: {
            // On the first field 2 element, the shared EMPTY list is replaced by a new list, so
            // the shared instance is never changed. Later elements are appended in order, and
            // duplicates are kept.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              participantIds_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            participantIds_.add(input.readBytes());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The exception carries the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs even when parsing fails, so the partial message attached to the exception also
      // has a read-only list.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        participantIds_ = new UnmodifiableLazyStringList(participantIds_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_InviteDiscussionParticipantsArg_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_InviteDiscussionParticipantsArg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$InviteDiscussionParticipantsArg.class, ServerProtobuf$InviteDiscussionParticipantsArg$Builder.class);
  }

  public static Parser<ServerProtobuf$InviteDiscussionParticipantsArg> PARSER =
      new ServerProtobuf$InviteDiscussionParticipantsArg$1();

  @Override
  public Parser<ServerProtobuf$InviteDiscussionParticipantsArg> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  public static final int SESSIONID_FIELD_NUMBER = 1;
  Object sessionId_;
  public boolean hasSessionId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public String getSessionId() {
    Object ref = sessionId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only for valid UTF-8. Invalid bytes stay as bytes, so
      // getSessionIdBytes returns them unchanged.
      if (bs.isValidUtf8()) {
        sessionId_ = s;
      }
      return s;
    }
  }
  public ByteString getSessionIdBytes() {
    Object ref = sessionId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the encoded form. getSessionId decodes it again when asked.
      sessionId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PARTICIPANTIDS_FIELD_NUMBER = 2;
  LazyStringList participantIds_;
  
  public List<String>
      getParticipantIdsList() {
    // After parsing, this is the shared empty list or a read-only wrapper.
    return participantIds_;
  }
  public int getParticipantIdsCount() {
    return participantIds_.size();
  }
  public String getParticipantIds(int index) {
    return participantIds_.get(index);
  }
  public ByteString
      getParticipantIdsBytes(int index) {
    return participantIds_.getByteString(index);
  }
  
  private void initFields() {
    sessionId_ = "";
    participantIds_ = LazyStringArrayList.EMPTY;
  }
  /**
   * -1 means not yet checked, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only field 1 is required. An empty participant list still passes.
    if (!hasSessionId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills memoizedSerializedSize before any output is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getSessionIdBytes());
    }
    for (int i = 0; i < participantIds_.size(); i++) {
      output.writeBytes(2, participantIds_.getByteString(i));
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * The size is computed once. -1 means it has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // The total counts the tag, the length prefix and the UTF-8 bytes.
      size += CodedOutputStream
        .computeBytesSize(1, getSessionIdBytes());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < participantIds_.size(); i++) {
        dataSize += CodedOutputStream
          .computeBytesSizeNoTag(participantIds_.getByteString(i));
      }
      size += dataSize;
      // Each field 2 tag (18) takes one varint byte. For example, ids "ab" and "c" give
      // (1+2)+(1+1)=5 bytes of data plus 2 tag bytes, 7 in all.
      size += 1 * getParticipantIdsList().size();
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$InviteDiscussionParticipantsArg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$InviteDiscussionParticipantsArg$Builder newBuilder() { return ServerProtobuf$InviteDiscussionParticipantsArg$Builder.create(); }
  @Override
  public ServerProtobuf$InviteDiscussionParticipantsArg$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$InviteDiscussionParticipantsArg$Builder newBuilder(ServerProtobuf$InviteDiscussionParticipantsArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public ServerProtobuf$InviteDiscussionParticipantsArg$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$InviteDiscussionParticipantsArg$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$InviteDiscussionParticipantsArg$Builder builder = new ServerProtobuf$InviteDiscussionParticipantsArg$Builder(parent);
    return builder;
  }
  

  static {
    // The default instance has no presence bits set, so isInitialized() is false for it.
    defaultInstance = new ServerProtobuf$InviteDiscussionParticipantsArg(true);
    defaultInstance.initFields();
  }
  
}
