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
 * Message with one optional string field, extension (field 1). No field is required.
 */
public final class ServerProtobuf$UploadTempFileCompleteArg extends GeneratedMessage
  implements ServerProtobuf$UploadTempFileCompleteArgOrBuilder
{
  private static final ServerProtobuf$UploadTempFileCompleteArg defaultInstance;
  public static final int EXTENSION_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  public static Parser<ServerProtobuf$UploadTempFileCompleteArg> PARSER;
  /**
   * Bit 0x1 marks extension as set; no other bit is used.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Holds either a String or a ByteString; getExtension and getExtensionBytes convert it and cache
   * the result.
   */
  Object extension_;
  private final UnknownFieldSet unknownFields;

  static
  {
    PARSER = new ServerProtobuf$UploadTempFileCompleteArg$1();
    defaultInstance = new ServerProtobuf$UploadTempFileCompleteArg(true);
    // The noInit constructor leaves extension_ null, and initFields sets it to "" so the default
    // instance returns "".
    defaultInstance.initFields();
  }

  private ServerProtobuf$UploadTempFileCompleteArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Starting from defaults means a missing field 1 reads as "".
    this.initFields();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    while (!done)
      try
      {
        try
        {
          int tag = input.readTag();
          switch (tag)
          {
          // Tag 0 marks the end of the input.
          case 0:
            done = true;
            break;
          // Tag 10 = (1 << 3) | 2: field 1, length-delimited. The value is kept as bytes until it
          // is first read as a String.
          case 10:
            this.bitField0_ |= 1;
            this.extension_ = input.readBytes();
            break;
          default:
            // Any other field number is preserved in unknownFields. A false return ends parsing.
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // The partial message travels with the exception.
          throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
          // Converts plain I/O failures into the one checked exception this constructor declares.
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
      }
      catch (Throwable t)
      {
        // The final unknownFields must be set even when parsing fails.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
        throw t;
      }
    this.unknownFields = unknownFieldsBuilder.build();
    makeExtensionsImmutable();
  }

  private ServerProtobuf$UploadTempFileCompleteArg(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  private ServerProtobuf$UploadTempFileCompleteArg(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ServerProtobuf$UploadTempFileCompleteArg getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_UploadTempFileCompleteArg_descriptor;
  }

  private void initFields()
  {
    this.extension_ = "";
  }

  public static ServerProtobuf$UploadTempFileCompleteArg$Builder newBuilder()
  {
    return ServerProtobuf$UploadTempFileCompleteArg$Builder.create();
  }

  public static ServerProtobuf$UploadTempFileCompleteArg$Builder newBuilder(ServerProtobuf$UploadTempFileCompleteArg prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseDelimitedFrom(input);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(CodedInputStream input)
    throws IOException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(InputStream input)
    throws IOException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$UploadTempFileCompleteArg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadTempFileCompleteArg)PARSER.parseFrom(data, extensionRegistry);
  }

  public String getExtension()
  {
    // If the bytes are not valid UTF-8, the decoded text is returned but not cached, so each call
    // decodes again.
    Object ref = this.extension_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String value = bytes.toStringUtf8();
    // Cache the decoded string only when the bytes are valid UTF-8
    if (bytes.isValidUtf8())
      this.extension_ = value;
    return value;
  }

  public ByteString getExtensionBytes()
  {
    // After this call the field holds bytes, and a later getExtension decodes them back.
    Object ref = this.extension_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.extension_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  public ServerProtobuf$UploadTempFileCompleteArg getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public Parser<ServerProtobuf$UploadTempFileCompleteArg> getParserForType()
  {
    return PARSER;
  }

  public int getSerializedSize()
  {
    int memoized = this.memoizedSerializedSize;
    // Caching is sound because the message is immutable once built.
    if (memoized != -1)
      return memoized;
    int size = 0;
    if ((0x1 & this.bitField0_) == 1)
      size = 0x0 + CodedOutputStream.computeBytesSize(1, getExtensionBytes());
    int total = size + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = total;
    return total;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  /**
   * True only when bit 0x1 is set; an explicit "" still counts as present.
   */
  public boolean hasExtension()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_UploadTempFileCompleteArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$UploadTempFileCompleteArg.class, ServerProtobuf$UploadTempFileCompleteArg$Builder.class);
  }

  public final boolean isInitialized()
  {
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    // There are no required fields, so the computed answer is always true.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public ServerProtobuf$UploadTempFileCompleteArg$Builder newBuilderForType()
  {
    return newBuilder();
  }

  protected ServerProtobuf$UploadTempFileCompleteArg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    return new ServerProtobuf$UploadTempFileCompleteArg$Builder(parent);
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public ServerProtobuf$UploadTempFileCompleteArg$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Fills the size cache before writing; the return value is not needed.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      output.writeBytes(1, getExtensionBytes());
    // Unknown fields go last, after the known field.
    getUnknownFields().writeTo(output);
  }
}
