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

/**
 * Protobuf type {@code HttpDownloadStartArg}
 */
public final class ServerProtobuf$HttpDownloadStartArg extends GeneratedMessage
        implements ServerProtobuf$HttpDownloadStartArgOrBuilder {
  // Use HttpDownloadStartArg.newBuilder() to construct.
  private ServerProtobuf$HttpDownloadStartArg(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Takes the unknown fields collected by the builder so they survive the build.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. Fields are filled by initFields afterwards.
   */
  private ServerProtobuf$HttpDownloadStartArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$HttpDownloadStartArg defaultInstance;
  public static ServerProtobuf$HttpDownloadStartArg getDefaultInstance() {
    return defaultInstance;
  }

  public ServerProtobuf$HttpDownloadStartArg getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$HttpDownloadStartArg(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Start from defaults so fields absent from the input read as defaults with their presence
    // bits clear.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 once the input is exhausted, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised fields are kept in unknownFields so writeTo re-emits them. A false
            // return means an end-group tag, which stops parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 = field 1 << 3 | wire type 2 (length-delimited). Likewise 18, 26 and 34 are
          // fields 2 to 4.
          case 10: {
            bitField0_ |= 0x00000001;
            pathAndQuery_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            cookie_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            postContentType_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            postContent_ = input.readBytes();
            break;
          }
          // Tag 40 = field 5 << 3 | wire type 0 (varint). A repeated field number overwrites the
          // earlier value.
          case 40: {
            bitField0_ |= 0x00000010;
            fileLengthThreshold_ = input.readInt32();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure as well, so the partial message attached by setUnfinishedMessage still
      // carries the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_HttpDownloadStartArg_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_HttpDownloadStartArg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$HttpDownloadStartArg.class,
            ServerProtobuf$HttpDownloadStartArg$Builder.class);
  }

  /**
   * Shared parser that all static parseFrom and parseDelimitedFrom methods delegate to.
   */
  public static Parser<ServerProtobuf$HttpDownloadStartArg> PARSER =
      new ServerProtobuf$HttpDownloadStartArg$1();

  @Override
  public Parser<ServerProtobuf$HttpDownloadStartArg> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x01 pathAndQuery, 0x02 cookie, 0x04 postContentType, 0x08 postContent, 0x10
   * fileLengthThreshold. A field is written only when its bit is set, even when its value equals
   * the default.
   */
  int bitField0_;
  public static final int PATHANDQUERY_FIELD_NUMBER = 1;
  Object pathAndQuery_;
  /**
   * <code>required string pathAndQuery = 1;</code>
   */
  public boolean hasPathAndQuery() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required string pathAndQuery = 1;</code>
   */
  public String getPathAndQuery() {
    Object ref = pathAndQuery_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      // Bytes are cached as a String only if they are valid UTF-8. Otherwise the raw bytes stay in
      // place so re-serialising does not alter them.
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pathAndQuery_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string pathAndQuery = 1;</code>
   */
  public ByteString
      getPathAndQueryBytes() {
    Object ref = pathAndQuery_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      // The encoded form replaces the cached String. A later getPathAndQuery decodes it again.
      pathAndQuery_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int COOKIE_FIELD_NUMBER = 2;
  Object cookie_;
  /**
   * <code>required string cookie = 2;</code>
   */
  public boolean hasCookie() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required string cookie = 2;</code>
   */
  public String getCookie() {
    Object ref = cookie_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        cookie_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string cookie = 2;</code>
   */
  public ByteString
      getCookieBytes() {
    Object ref = cookie_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      cookie_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int POSTCONTENTTYPE_FIELD_NUMBER = 3;
  Object postContentType_;
  /**
   * <code>optional string postContentType = 3;</code>
   */
  public boolean hasPostContentType() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string postContentType = 3;</code>
   */
  public String getPostContentType() {
    Object ref = postContentType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        postContentType_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string postContentType = 3;</code>
   */
  public ByteString
      getPostContentTypeBytes() {
    Object ref = postContentType_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      postContentType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int POSTCONTENT_FIELD_NUMBER = 4;
  Object postContent_;
  /**
   * <code>optional string postContent = 4;</code>
   */
  public boolean hasPostContent() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional string postContent = 4;</code>
   */
  public String getPostContent() {
    Object ref = postContent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        postContent_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string postContent = 4;</code>
   */
  public ByteString
      getPostContentBytes() {
    Object ref = postContent_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      postContent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int FILELENGTHTHRESHOLD_FIELD_NUMBER = 5;
  int fileLengthThreshold_;
  /**
   * <code>optional int32 fileLengthThreshold = 5;</code>
   */
  public boolean hasFileLengthThreshold() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional int32 fileLengthThreshold = 5;</code>
   */
  public int getFileLengthThreshold() {
    return fileLengthThreshold_;
  }

  private void initFields() {
    pathAndQuery_ = "";
    cookie_ = "";
    postContentType_ = "";
    postContent_ = "";
    fileLengthThreshold_ = 0;
  }
  /**
   * -1 = not yet checked, 0 = missing a required field, 1 = complete.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Only the two required fields are checked. Fields 3 to 5 may be absent.
    if (!hasPathAndQuery()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCookie()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getPathAndQueryBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getCookieBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getPostContentTypeBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getPostContentBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Written as a varint. Negative values take 10 bytes on the wire.
      output.writeInt32(5, fileLengthThreshold_);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Computed once. It is never reset afterwards.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Tag byte + length varint + data. For example, "abc" gives 1 + 1 + 3 = 5.
      size += CodedOutputStream
        .computeBytesSize(1, getPathAndQueryBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getCookieBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getPostContentTypeBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getPostContentBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // Tag byte + varint. For example, 300 gives 1 + 2 = 3. Negative int32 values are
      // sign-extended to 10 varint bytes, giving 11.
      size += CodedOutputStream
        .computeInt32Size(5, fileLengthThreshold_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  /**
   * Java serialization goes through the library's replacement object rather than this class's
   * fields.
   */
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static ServerProtobuf$HttpDownloadStartArg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes.
   */
  public static ServerProtobuf$HttpDownloadStartArg parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$HttpDownloadStartArg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$HttpDownloadStartArg$Builder newBuilder() { return ServerProtobuf$HttpDownloadStartArg$Builder.create(); }
  public ServerProtobuf$HttpDownloadStartArg$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$HttpDownloadStartArg$Builder newBuilder(ServerProtobuf$HttpDownloadStartArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * The builder starts with a copy of this message's values, presence bits and unknown fields.
   */
  public ServerProtobuf$HttpDownloadStartArg$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$HttpDownloadStartArg$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$HttpDownloadStartArg$Builder builder = new ServerProtobuf$HttpDownloadStartArg$Builder(parent);
    return builder;
  }

  static {
    // Built through the no-init constructor and then given defaults. Every presence bit stays
    // clear, so all has* methods return false.
    defaultInstance = new ServerProtobuf$HttpDownloadStartArg(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:HttpDownloadStartArg)
}
