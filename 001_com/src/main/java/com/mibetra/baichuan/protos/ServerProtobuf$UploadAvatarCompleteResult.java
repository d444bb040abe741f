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
 * Immutable message with two fields: finalNPath (field 1, string) and fileSize (field 2, int64).
 * isInitialized returns true only when both are present.
 */
public final class ServerProtobuf$UploadAvatarCompleteResult extends GeneratedMessage
  implements ServerProtobuf$UploadAvatarCompleteResultOrBuilder
{
  private static final ServerProtobuf$UploadAvatarCompleteResult defaultInstance;
  public static final int FILESIZE_FIELD_NUMBER = 2;
  public static final int FINALNPATH_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  public static Parser<ServerProtobuf$UploadAvatarCompleteResult> PARSER;
  /**
   * Presence bits: 0x1 marks finalNPath as set and 0x2 marks fileSize. A field holding "" or 0
   * counts as absent unless its bit is set.
   */
  int bitField0_;
  /**
   * -1 means not yet computed; 0 and 1 cache false and true.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Holds either a String or a ByteString; the two getters swap it between these forms on demand.
   */
  Object finalNPath_;
  long fileSize_;
  private final UnknownFieldSet unknownFields;

  static
  {
    PARSER = new ServerProtobuf$UploadAvatarCompleteResult$1();
    // The noInit constructor skips initFields, so it is called right after. Without it finalNPath_
    // stays null and getFinalNPath throws NullPointerException.
    defaultInstance = new ServerProtobuf$UploadAvatarCompleteResult(true);
    defaultInstance.initFields();
  }

  private ServerProtobuf$UploadAvatarCompleteResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Defaults are set first so a field missing from the input reads as "" or 0.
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
          // Tag 0 means the input has ended.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. The raw bytes are
          // kept, and UTF-8 decoding waits for getFinalNPath.
          case 10:
            this.bitField0_ |= 1;
            this.finalNPath_ = input.readBytes();
            break;
          // Tag 16 is field 2 with wire type 0, varint: (2 << 3) | 0.
          case 16:
            this.bitField0_ |= 2;
            this.fileSize_ = input.readInt64();
            break;
          default:
            // Fields with other numbers are kept in unknownFields so they are written back out. A
            // false return (end-group tag) stops the loop.
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // The partly read message is attached so callers can see what was parsed before the
          // error.
          throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
          // Wrapped so every read failure surfaces as InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
      }
      catch (Throwable t)
      {
        // unknownFields is final and must be assigned on every path, including failure, before the
        // exception leaves.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
        throw t;
      }
    this.unknownFields = unknownFieldsBuilder.build();
    makeExtensionsImmutable();
  }

  private ServerProtobuf$UploadAvatarCompleteResult(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  private ServerProtobuf$UploadAvatarCompleteResult(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ServerProtobuf$UploadAvatarCompleteResult getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_UploadAvatarCompleteResult_descriptor;
  }

  private void initFields()
  {
    this.finalNPath_ = "";
    this.fileSize_ = 0L;
  }

  public static ServerProtobuf$UploadAvatarCompleteResult$Builder newBuilder()
  {
    return ServerProtobuf$UploadAvatarCompleteResult$Builder.create();
  }

  public static ServerProtobuf$UploadAvatarCompleteResult$Builder newBuilder(ServerProtobuf$UploadAvatarCompleteResult prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseDelimitedFrom(input);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(CodedInputStream input)
    throws IOException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(InputStream input)
    throws IOException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$UploadAvatarCompleteResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$UploadAvatarCompleteResult)PARSER.parseFrom(data, extensionRegistry);
  }

  public ServerProtobuf$UploadAvatarCompleteResult getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public long getFileSize()
  {
    return this.fileSize_;
  }

  public String getFinalNPath()
  {
    // If the bytes are not valid UTF-8, the decoded text is still returned but is decoded again on
    // every call.
    Object ref = this.finalNPath_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String value = bytes.toStringUtf8();
    // Cache the decoded string only when the bytes are valid UTF-8
    if (bytes.isValidUtf8())
      this.finalNPath_ = value;
    return value;
  }

  /**
   * The String is encoded once and the bytes are kept, so repeated serialization does not
   * re-encode it.
   */
  public ByteString getFinalNPathBytes()
  {
    Object ref = this.finalNPath_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.finalNPath_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  public Parser<ServerProtobuf$UploadAvatarCompleteResult> getParserForType()
  {
    return PARSER;
  }

  public int getSerializedSize()
  {
    int memoized = this.memoizedSerializedSize;
    // Caching is sound because the message cannot change after construction.
    if (memoized != -1)
      return memoized;
    int size = 0;
    if ((0x1 & this.bitField0_) == 1)
      size = 0x0 + CodedOutputStream.computeBytesSize(1, getFinalNPathBytes());
    if ((0x2 & this.bitField0_) == 2)
      size += CodedOutputStream.computeInt64Size(2, this.fileSize_);
    int total = size + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = total;
    return total;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public boolean hasFileSize()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasFinalNPath()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_UploadAvatarCompleteResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$UploadAvatarCompleteResult.class, ServerProtobuf$UploadAvatarCompleteResult$Builder.class);
  }

  public final boolean isInitialized()
  {
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    // Both fields are required, and the first missing one settles the answer as false.
    if (!hasFinalNPath())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasFileSize())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public ServerProtobuf$UploadAvatarCompleteResult$Builder newBuilderForType()
  {
    return newBuilder();
  }

  protected ServerProtobuf$UploadAvatarCompleteResult$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    return new ServerProtobuf$UploadAvatarCompleteResult$Builder(parent);
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public ServerProtobuf$UploadAvatarCompleteResult$Builder toBuilder()
  {
    // Copies this message into a new builder; this instance stays unchanged.
    return newBuilder(this);
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called to fill the size cache; the result is not used here.
    getSerializedSize();
    // Fields are written in field-number order, followed by the preserved unknown fields.
    if ((0x1 & this.bitField0_) == 1)
      output.writeBytes(1, getFinalNPathBytes());
    if ((0x2 & this.bitField0_) == 2)
      output.writeInt64(2, this.fileSize_);
    getUnknownFields().writeTo(output);
  }
}
