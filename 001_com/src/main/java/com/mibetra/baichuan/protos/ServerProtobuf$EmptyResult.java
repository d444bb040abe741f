package com.mibetra.baichuan.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Protobuf type {@code EmptyResult}
 *
 * <pre>
 * Zero results
 * </pre>
 */
public  final class ServerProtobuf$EmptyResult extends
    GeneratedMessage implements ServerProtobuf$EmptyResultOrBuilder {
  // Use ServerProtobuf$EmptyResult.newBuilder() to construct.
  private ServerProtobuf$EmptyResult(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeps unknown fields from the builder so that re-serializing does not drop them.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only the default instance uses this, so its unknown-field set is always empty.
   */
  private ServerProtobuf$EmptyResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$EmptyResult defaultInstance;
  public static ServerProtobuf$EmptyResult getDefaultInstance() {
    return defaultInstance;
  }

  public ServerProtobuf$EmptyResult getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$EmptyResult(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag of 0 marks the end of input, so an empty input gives an empty result.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // No fields are declared, so every tag read goes to the unknown set. A false return
            // means an end-group tag, and the loop ends.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rethrown as InvalidProtocolBufferException, the only checked
      // exception this constructor declares.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Built in all cases, including failure, so the unfinished message given to the caller has
      // what was read before the error.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_EmptyResult_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_EmptyResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$EmptyResult.class, ServerProtobuf$EmptyResult$Builder.class);
  }

  public static Parser<ServerProtobuf$EmptyResult> PARSER =
      new AbstractParser<ServerProtobuf$EmptyResult>() {
    public ServerProtobuf$EmptyResult parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ServerProtobuf$EmptyResult(input, extensionRegistry);
    }
  };

  @Override
  public Parser<ServerProtobuf$EmptyResult> getParserForType() {
    return PARSER;
  }

  private void initFields() {
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // -1 means not yet checked and 1 means initialized. There are no required fields, so this is
    // always true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Makes sure the size is computed and memoized before writing begins.
    getSerializedSize();
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed. Instances are immutable, so the first result is
    // reused.
    if (size != -1) return size;

    size = 0;
    // Only unknown fields count toward the size. An instance without them measures 0 bytes.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Java serialization is handed to the superclass replacement instead of these fields.
    return super.writeReplace();
  }

  public static ServerProtobuf$EmptyResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$EmptyResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$EmptyResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$EmptyResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$EmptyResult parseFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$EmptyResult parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$EmptyResult parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$EmptyResult parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$EmptyResult parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$EmptyResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$EmptyResult$Builder newBuilder() { return ServerProtobuf$EmptyResult$Builder.create(); }
  public ServerProtobuf$EmptyResult$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$EmptyResult$Builder newBuilder(ServerProtobuf$EmptyResult prototype) {
    // The new builder starts with the prototype's unknown fields.
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$EmptyResult$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$EmptyResult$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$EmptyResult$Builder builder = new ServerProtobuf$EmptyResult$Builder(parent);
    return builder;
  }

  static {
    // Created without input, so it carries the empty unknown-field set.
    defaultInstance = new ServerProtobuf$EmptyResult(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:EmptyResult)
}
