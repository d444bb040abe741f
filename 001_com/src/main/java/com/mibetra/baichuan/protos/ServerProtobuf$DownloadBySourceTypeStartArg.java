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
 * Immutable message with two required fields: file (field 1) and sourceType (field 2). Build it
 * with the builder, or read it with PARSER or the parseFrom overloads.
 */
public final class ServerProtobuf$DownloadBySourceTypeStartArg extends GeneratedMessage
    implements ServerProtobuf$DownloadBySourceTypeStartArgOrBuilder {
  // Use ServerProtobuf$DownloadBySourceTypeStartArg.newBuilder() to construct.
  private ServerProtobuf$DownloadBySourceTypeStartArg(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. Its fields stay null until the static block calls
   * initFields.
   */
  private ServerProtobuf$DownloadBySourceTypeStartArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$DownloadBySourceTypeStartArg defaultInstance;
  public static ServerProtobuf$DownloadBySourceTypeStartArg getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ServerProtobuf$DownloadBySourceTypeStartArg getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$DownloadBySourceTypeStartArg(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set first, so a field missing from the input reads as "" or Qixin while its
    // has-bit stays clear.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has ended.
          case 0:
            done = true;
            break;
          default: {
            // A false return means an end-group tag was read, which also ends this message. Other
            // unrecognised fields are kept in unknownFields.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). The raw bytes are
          // stored, and UTF-8 decoding waits until getFile.
          case 10: {
            bitField0_ |= 0x00000001;
            file_ = input.readBytes();
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16: {
            int rawValue = input.readEnum();
            ServerProtobuf$DownloadFileSourceType value = ServerProtobuf$DownloadFileSourceType.valueOf(rawValue);
            // A number with no matching enum constant is kept as unknown field 2, so it is written
            // back out unchanged. The has-bit stays clear, so isInitialized then returns false.
            if (value == null) {
              unknownFields.mergeVarintField(2, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              sourceType_ = value;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached, so callers can see what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This also runs on failure, so the unfinished message carries the unknown fields read so
      // far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_DownloadBySourceTypeStartArg_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_DownloadBySourceTypeStartArg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$DownloadBySourceTypeStartArg.class, ServerProtobuf$DownloadBySourceTypeStartArg$Builder.class);
  }

  public static Parser<ServerProtobuf$DownloadBySourceTypeStartArg> PARSER =
      new AbstractParser<ServerProtobuf$DownloadBySourceTypeStartArg>() {
    public ServerProtobuf$DownloadBySourceTypeStartArg parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ServerProtobuf$DownloadBySourceTypeStartArg(input, extensionRegistry);
    }
  };

  @Override
  public Parser<ServerProtobuf$DownloadBySourceTypeStartArg> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 marks file as set and bit 0x2 marks sourceType. Fields that are not set are neither
   * serialized nor reported as present.
   */
  int bitField0_;
  // required string file = 1;
  public static final int FILE_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. Each getter converts it to its own form and caches that
   * form.
   */
  Object file_;
  /**
   * <code>required string file = 1;</code>
   */
  public boolean hasFile() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required string file = 1;</code>
   */
  public String getFile() {
    Object ref = file_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // Bytes that are not valid UTF-8 are not cached as a String, so getFileBytes still returns
      // the original bytes rather than a lossy re-encoding.
      if (bs.isValidUtf8()) {
        file_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string file = 1;</code>
   */
  public ByteString
      getFileBytes() {
    Object ref = file_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      // Cached as bytes. A later getFile decodes them back to a String.
      file_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required .DownloadFileSourceType sourceType = 2;
  public static final int SOURCETYPE_FIELD_NUMBER = 2;
  ServerProtobuf$DownloadFileSourceType sourceType_;
  /**
   * <pre>
   * (required) 下载来源类型
   * </pre>
   *
   * <code>required .DownloadFileSourceType sourceType = 2;</code>
   */
  public boolean hasSourceType() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <pre>
   * (required) 下载来源类型
   * </pre>
   *
   * <code>required .DownloadFileSourceType sourceType = 2;</code>
   */
  public ServerProtobuf$DownloadFileSourceType getSourceType() {
    return sourceType_;
  }

  private void initFields() {
    file_ = "";
    sourceType_ = ServerProtobuf$DownloadFileSourceType.Qixin;
  }
  /**
   * -1 means not checked yet, 0 means a required field is missing, and 1 means complete. The cache
   * holds because the fields never change after construction.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasFile()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSourceType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before writing. The returned value is not needed here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getFileBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, sourceType_.getNumber());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: a file of "abc" adds 1 tag byte + 1 length byte + 3 data bytes = 5.
      size += CodedOutputStream
        .computeBytesSize(1, getFileBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // An enum number from 0 to 127 adds 2 bytes: one for the tag and one for the varint.
      size += CodedOutputStream
        .computeEnumSize(2, sourceType_.getNumber());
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

  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$DownloadBySourceTypeStartArg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$DownloadBySourceTypeStartArg$Builder newBuilder() { return ServerProtobuf$DownloadBySourceTypeStartArg$Builder.create(); }
  public ServerProtobuf$DownloadBySourceTypeStartArg$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$DownloadBySourceTypeStartArg$Builder newBuilder(ServerProtobuf$DownloadBySourceTypeStartArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$DownloadBySourceTypeStartArg$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$DownloadBySourceTypeStartArg$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$DownloadBySourceTypeStartArg$Builder builder = new ServerProtobuf$DownloadBySourceTypeStartArg$Builder(parent);
    return builder;
  }

  static {
    // Runs once at class load. The default instance has no has-bits set, so it reports
    // isInitialized() as false.
    defaultInstance = new ServerProtobuf$DownloadBySourceTypeStartArg(true);
    defaultInstance.initFields();
  }
}
