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
 * Immutable message with one required field, fileToken (field 1). It must be set for isInitialized
 * to pass.
 */
public final class ServerProtobuf$DownloadByTokenStartArg extends GeneratedMessage
    implements ServerProtobuf$DownloadByTokenStartArgOrBuilder {
  // Use ServerProtobuf$DownloadByTokenStartArg.newBuilder() to construct.
  private ServerProtobuf$DownloadByTokenStartArg(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. fileToken stays null until the static block calls
   * initFields.
   */
  private ServerProtobuf$DownloadByTokenStartArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$DownloadByTokenStartArg defaultInstance;
  public static ServerProtobuf$DownloadByTokenStartArg getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ServerProtobuf$DownloadByTokenStartArg getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$DownloadByTokenStartArg(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // fileToken is set to "" first, so a message without field 1 reads as empty while hasFileToken
    // stays false.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 marks the end of the input.
          case 0:
            done = true;
            break;
          default: {
            // False means an end-group tag was read, which ends this message too. Any other
            // unrecognised field is kept in unknownFields.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited (1 << 3 | 2). The bytes stay undecoded until
          // getFileToken is called.
          case 10: {
            bitField0_ |= 0x00000001;
            fileToken_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches what was parsed so far to the exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // In finally so the unknown fields are attached even when parsing fails.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_DownloadByTokenStartArg_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_DownloadByTokenStartArg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$DownloadByTokenStartArg.class, ServerProtobuf$DownloadByTokenStartArg$Builder.class);
  }

  public static Parser<ServerProtobuf$DownloadByTokenStartArg> PARSER =
      new AbstractParser<ServerProtobuf$DownloadByTokenStartArg>() {
    public ServerProtobuf$DownloadByTokenStartArg parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ServerProtobuf$DownloadByTokenStartArg(input, extensionRegistry);
    }
  };

  @Override
  public Parser<ServerProtobuf$DownloadByTokenStartArg> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 marks fileToken as set. Without it the field is neither serialized nor reported as
   * present.
   */
  int bitField0_;
  // required string fileToken = 1;
  public static final int FILETOKEN_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. Each getter converts it and caches its own form.
   */
  Object fileToken_;
  /**
   * <code>required string fileToken = 1;</code>
   */
  public boolean hasFileToken() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required string fileToken = 1;</code>
   */
  public String getFileToken() {
    Object ref = fileToken_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // Bytes that are not valid UTF-8 stay cached as bytes, so they serialize unchanged.
      if (bs.isValidUtf8()) {
        fileToken_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string fileToken = 1;</code>
   */
  public ByteString
      getFileTokenBytes() {
    Object ref = fileToken_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      // Cached as bytes. A later getFileToken decodes them again.
      fileToken_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private void initFields() {
    fileToken_ = "";
  }
  /**
   * -1 means not checked, 0 means fileToken is missing, and 1 means complete. The value is cached
   * because the message never changes.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasFileToken()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Primes the size cache. The return value is not needed here.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getFileTokenBytes());
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: a 20-byte token costs 1 tag byte + 1 length byte + 20 = 22 bytes. Tokens of 128
      // bytes or more need a 2-byte length.
      size += CodedOutputStream
        .computeBytesSize(1, getFileTokenBytes());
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

  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$DownloadByTokenStartArg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$DownloadByTokenStartArg$Builder newBuilder() { return ServerProtobuf$DownloadByTokenStartArg$Builder.create(); }
  public ServerProtobuf$DownloadByTokenStartArg$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$DownloadByTokenStartArg$Builder newBuilder(ServerProtobuf$DownloadByTokenStartArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$DownloadByTokenStartArg$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$DownloadByTokenStartArg$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$DownloadByTokenStartArg$Builder builder = new ServerProtobuf$DownloadByTokenStartArg$Builder(parent);
    return builder;
  }

  static {
    // Runs once at class load. The result has no has-bit set and is not initialized.
    defaultInstance = new ServerProtobuf$DownloadByTokenStartArg(true);
    defaultInstance.initFields();
  }
}
