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
 * Protobuf type {@code DownloadStartResult}
 *
 * <pre>
 * 开始下载
 * </pre>
 */
public  final class ServerProtobuf$DownloadStartResult extends
    GeneratedMessage implements ServerProtobuf$DownloadStartResultOrBuilder {
  // Use ServerProtobuf$DownloadStartResult.newBuilder() to construct.
  private ServerProtobuf$DownloadStartResult(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. Fields stay unset here until the static block calls
   * initFields, and bitField0_ stays 0, so every has method returns false.
   */
  private ServerProtobuf$DownloadStartResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$DownloadStartResult defaultInstance;
  public static ServerProtobuf$DownloadStartResult getDefaultInstance() {
    return defaultInstance;
  }

  public ServerProtobuf$DownloadStartResult getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses until the input ends. initFields runs first, so fields absent from the stream read as 0
   * while their presence bits stay clear.
   */
  private ServerProtobuf$DownloadStartResult(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags are kept in unknownFields and written back out by writeTo. A false
            // return means an end-group tag, which stops parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag = field number << 3 | wire type, so 8 is field 1 as a varint, 16 is field 2 and 24
          // is field 3. A field sent twice is overwritten, so the last value wins.
          case 8: {
            bitField0_ |= 0x00000001;
            fileSize_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            blockSize_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            blockCount_ = input.readInt32();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, and the finally block still sets its
      // unknownFields.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknownFields is never left unassigned.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_DownloadStartResult_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_DownloadStartResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$DownloadStartResult.class, ServerProtobuf$DownloadStartResult$Builder.class);
  }

  public static Parser<ServerProtobuf$DownloadStartResult> PARSER =
      new ServerProtobuf$DownloadStartResult$1();

  @Override
  public Parser<ServerProtobuf$DownloadStartResult> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 is fileSize, 0x2 is blockSize and 0x4 is blockCount.
   */
  int bitField0_;
  public static final int FILESIZE_FIELD_NUMBER = 1;
  int fileSize_;
  /**
   * <code>required int32 fileSize = 1;</code>
   *
   * <pre>
   * 文件大小(bytes)
   * </pre>
   */
  public boolean hasFileSize() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required int32 fileSize = 1;</code>
   *
   * <pre>
   * 文件大小(bytes)
   * </pre>
   */
  public int getFileSize() {
    return fileSize_;
  }

  public static final int BLOCKSIZE_FIELD_NUMBER = 2;
  int blockSize_;
  /**
   * <code>required int32 blockSize = 2;</code>
   *
   * <pre>
   * 每个块的大小(bytes) 
   * </pre>
   */
  public boolean hasBlockSize() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required int32 blockSize = 2;</code>
   *
   * <pre>
   * 每个块的大小(bytes) 
   * </pre>
   */
  public int getBlockSize() {
    return blockSize_;
  }

  public static final int BLOCKCOUNT_FIELD_NUMBER = 3;
  int blockCount_;
  /**
   * <code>required int32 blockCount = 3;</code>
   *
   * <pre>
   * fileSize/blockSize
   * </pre>
   */
  public boolean hasBlockCount() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required int32 blockCount = 3;</code>
   *
   * <pre>
   * fileSize/blockSize
   * </pre>
   */
  public int getBlockCount() {
    // Returned as received. Nothing in this class derives it from fileSize and blockSize or checks
    // it against them.
    return blockCount_;
  }

  private void initFields() {
    fileSize_ = 0;
    blockSize_ = 0;
    blockCount_ = 0;
  }
  /**
   * -1 means not yet checked, 0 means false and 1 means true. Caching holds because the message
   * never changes after it is built.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // All three fields are required. A missing one makes the message uninitialized, even though
    // its getter returns 0.
    if (!hasFileSize()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBlockSize()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBlockCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills memoizedSerializedSize before any field is written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, fileSize_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, blockSize_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, blockCount_);
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Example: fileSize 1000 takes one tag byte plus a two-byte varint, 3 bytes in all. A
      // negative int32 is sign-extended to a ten-byte varint, 11 bytes with the tag.
      size += CodedOutputStream
        .computeInt32Size(1, fileSize_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt32Size(2, blockSize_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeInt32Size(3, blockCount_);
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

  public static ServerProtobuf$DownloadStartResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$DownloadStartResult parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$DownloadStartResult parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$DownloadStartResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$DownloadStartResult$Builder newBuilder() { return ServerProtobuf$DownloadStartResult$Builder.create(); }
  public ServerProtobuf$DownloadStartResult$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$DownloadStartResult$Builder newBuilder(ServerProtobuf$DownloadStartResult prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$DownloadStartResult$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$DownloadStartResult$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$DownloadStartResult$Builder builder = new ServerProtobuf$DownloadStartResult$Builder(parent);
    return builder;
  }

  static {
    // Built with the no-init constructor and then given its defaults. getDefaultInstance returns
    // this same object every time.
    defaultInstance = new ServerProtobuf$DownloadStartResult(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:DownloadStartResult)
}
