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
 * Protobuf type {@code EmptyArg}
 *
 * <pre>
 * Zero arguments
 * </pre>
 */
public  final class ServerProtobuf$EmptyArg extends
    GeneratedMessage implements ServerProtobuf$EmptyArgOrBuilder {
  // Use ServerProtobuf$EmptyArg.newBuilder() to construct.
  private ServerProtobuf$EmptyArg(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Keeps any fields the builder carried that this type does not define, so they are written
    // back out unchanged.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the shared default instance, which never holds unknown fields.
   */
  private ServerProtobuf$EmptyArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$EmptyArg defaultInstance;
  public static ServerProtobuf$EmptyArg getDefaultInstance() {
    return defaultInstance;
  }

  public ServerProtobuf$EmptyArg getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$EmptyArg(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag of 0 means the input ended cleanly, which is also how an empty byte array yields
        // an empty message.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // This type defines no fields, so every tag is kept as an unknown field. A false
            // return means an end-group tag was read, which also stops parsing.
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
      // Plain I/O errors are wrapped because this constructor may only throw
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the partial message attached to the exception still holds
      // every field read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_EmptyArg_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_EmptyArg_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$EmptyArg.class, ServerProtobuf$EmptyArg$Builder.class);
  }

  public static Parser<ServerProtobuf$EmptyArg> PARSER =
      new AbstractParser<ServerProtobuf$EmptyArg>() {
    public ServerProtobuf$EmptyArg parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ServerProtobuf$EmptyArg(input, extensionRegistry);
    }
  };

  @Override
  public Parser<ServerProtobuf$EmptyArg> getParserForType() {
    return PARSER;
  }

  private void initFields() {
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // Holds -1 until the first check, then 1. With no required fields the answer is always true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. The message cannot change after it is built, so the cached value
    // stays valid.
    if (size != -1) return size;

    size = 0;
    // The size is just the unknown fields. With none present it is 0, and nothing is written.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Java serialization goes through the superclass replacement rather than this object's own
    // fields.
    return super.writeReplace();
  }

  public static ServerProtobuf$EmptyArg parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$EmptyArg parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$EmptyArg parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$EmptyArg parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$EmptyArg parseFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$EmptyArg parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$EmptyArg parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$EmptyArg parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$EmptyArg parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$EmptyArg parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$EmptyArg$Builder newBuilder() { return ServerProtobuf$EmptyArg$Builder.create(); }
  public ServerProtobuf$EmptyArg$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$EmptyArg$Builder newBuilder(ServerProtobuf$EmptyArg prototype) {
    // Copies the prototype's unknown fields into the new builder.
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$EmptyArg$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$EmptyArg$Builder newBuilderForType(
      BuilderParent parent) {
    ServerProtobuf$EmptyArg$Builder builder = new ServerProtobuf$EmptyArg$Builder(parent);
    return builder;
  }

  static {
    // Built without parsing, so its unknown-field set is the shared empty one.
    defaultInstance = new ServerProtobuf$EmptyArg(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:EmptyArg)
}
