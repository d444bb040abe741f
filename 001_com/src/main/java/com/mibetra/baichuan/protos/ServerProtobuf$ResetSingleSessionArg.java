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
 * Request message with three fields. Field 1, sessionId, is a string; fields 2
 * markAllMessagesDeleted and 3 markSessionDeleted are booleans. isInitialized requires all three
 * to be present.
 */
public final class ServerProtobuf$ResetSingleSessionArg extends GeneratedMessage
  implements ServerProtobuf$ResetSingleSessionArgOrBuilder
{
  public static final int MARKALLMESSAGESDELETED_FIELD_NUMBER = 2;
  public static final int MARKSESSIONDELETED_FIELD_NUMBER = 3;
  public static final int SESSIONID_FIELD_NUMBER = 1;
  private static final ServerProtobuf$ResetSingleSessionArg defaultInstance = new ServerProtobuf$ResetSingleSessionArg(true);
  public static Parser<ServerProtobuf$ResetSingleSessionArg> PARSER = new ServerProtobuf$ResetSingleSessionArg$1();
  private static final long serialVersionUID = 0L;
  /**
   * Presence bits: 0x1 is sessionId, 0x2 is markAllMessagesDeleted, 0x4 is markSessionDeleted. A
   * false boolean whose bit is set is still written.
   */
  int bitField0_;
  boolean markAllMessagesDeleted_;
  boolean markSessionDeleted_;
  /**
   * Holds either a String or a ByteString. The getters convert lazily and store the converted form
   * back here.
   */
  Object sessionId_;
  private final UnknownFieldSet unknownFields;
  /**
   * -1 means not yet computed; 0 and 1 cache false and true.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  private ServerProtobuf$ResetSingleSessionArg(GeneratedMessage.Builder<?> paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  private ServerProtobuf$ResetSingleSessionArg(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Parse constructor. A later occurrence of any of these fields overwrites the earlier value.
   */
  private ServerProtobuf$ResetSingleSessionArg(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    while (!done)
    {
      try
      {
        try
        {
          int tag = paramCodedInputStream.readTag();
          switch (tag)
          {
          case 0:
            // tag 0 marks the end of the input
            done = true;
            continue;
          // Tag 10 is field 1 with wire type 2 (length-delimited). The bytes are kept raw and
          // decoded as UTF-8 only when getSessionId is called.
          case 10:
            this.bitField0_ |= 1;
            this.sessionId_ = paramCodedInputStream.readBytes();
            continue;
          // Tag 16 is field 2 with wire type 0 (2 << 3), a varint bool.
          case 16:
            this.bitField0_ |= 2;
            this.markAllMessagesDeleted_ = paramCodedInputStream.readBool();
            continue;
          // Tag 24 is field 3 with wire type 0 (3 << 3), a varint bool.
          case 24:
            this.bitField0_ |= 4;
            this.markSessionDeleted_ = paramCodedInputStream.readBool();
            continue;
          default:
            // false here means an end-group tag, which ends this message.
            if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, tag))
              done = true;
            continue;
          }
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException)
        {
          throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        }
      }
      catch (Throwable localThrowable)
      {
        // unknownFields is final and must be set on this path too, so the partial message attached
        // to the exception keeps what was read.
        this.unknownFields = localBuilder.build();
        makeExtensionsImmutable();
        throw localThrowable;
      }
    }
    this.unknownFields = localBuilder.build();
    makeExtensionsImmutable();
  }

  /**
   * Encodes a String to UTF-8 once and stores the ByteString, so later size and write calls reuse
   * it.
   */
  @Override
  public ByteString getSessionIdBytes()
  {
    Object localObject = this.sessionId_;
    ByteString localByteString;
    if ((localObject instanceof String))
    {
      localByteString = ByteString.copyFromUtf8((String)localObject);
      this.sessionId_ = localByteString;
    }
    else
    {
      localByteString = (ByteString)localObject;
    }
    return localByteString;
  }

  public static ServerProtobuf$ResetSingleSessionArg getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_ResetSingleSessionArg_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_ResetSingleSessionArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$ResetSingleSessionArg.class, ServerProtobuf$ResetSingleSessionArg$Builder.class);
  }

  public static ServerProtobuf$ResetSingleSessionArg$Builder newBuilder()
  {
    return ServerProtobuf$ResetSingleSessionArg$Builder.create();
  }

  public static ServerProtobuf$ResetSingleSessionArg$Builder newBuilder(ServerProtobuf$ResetSingleSessionArg paramResetSingleSessionArg)
  {
    return newBuilder().mergeFrom(paramResetSingleSessionArg);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramByteString);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(CodedInputStream paramCodedInputStream)
    throws IOException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramCodedInputStream);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramInputStream);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramArrayOfByte);
  }

  public static ServerProtobuf$ResetSingleSessionArg parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetSingleSessionArg)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  private void initFields()
  {
    // An unset sessionId reads as the empty string, never null.
    this.sessionId_ = "";
    this.markAllMessagesDeleted_ = false;
    this.markSessionDeleted_ = false;
  }

  @Override
  public ServerProtobuf$ResetSingleSessionArg getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public boolean getMarkAllMessagesDeleted()
  {
    return this.markAllMessagesDeleted_;
  }

  @Override
  public boolean getMarkSessionDeleted()
  {
    return this.markSessionDeleted_;
  }

  public Parser<ServerProtobuf$ResetSingleSessionArg> getParserForType()
  {
    return PARSER;
  }

  /**
   * Encoded size, cached after the first call. Example: sessionId "abc" with both flags set is 1
   * tag + 1 length + 3 bytes = 5, plus 2 bytes per flag (tag and one-byte bool), 9 in all before
   * unknown fields.
   */
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((0x1 & this.bitField0_) == 1)
      i = 0 + CodedOutputStream.computeBytesSize(1, getSessionIdBytes());
    int j = i;
    if ((0x2 & this.bitField0_) == 2)
      j = i + CodedOutputStream.computeBoolSize(2, this.markAllMessagesDeleted_);
    i = j;
    if ((0x4 & this.bitField0_) == 4)
      i = j + CodedOutputStream.computeBoolSize(3, this.markSessionDeleted_);
    j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }

  /**
   * Decodes the stored bytes as UTF-8. The String is stored back only when the bytes are valid
   * UTF-8, so malformed input keeps its original bytes for re-serialization and is decoded again
   * on each call.
   */
  @Override
  public String getSessionId()
  {
    String str;
    Object localObject = this.sessionId_;
    if ((localObject instanceof String))
    {
      str = (String)localObject;
    }
    else
    {
      ByteString localByteString = (ByteString)localObject;
      str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8())
        this.sessionId_ = str;
    }
    return str;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  @Override
  public boolean hasMarkAllMessagesDeleted()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  @Override
  public boolean hasMarkSessionDeleted()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  @Override
  public boolean hasSessionId()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  @Override
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * The result is cached. It is false unless all three presence bits are set, whatever the field
   * values are.
   */
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    if (!hasSessionId())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMarkAllMessagesDeleted())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMarkSessionDeleted())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public ServerProtobuf$ResetSingleSessionArg$Builder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  protected ServerProtobuf$ResetSingleSessionArg$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new ServerProtobuf$ResetSingleSessionArg$Builder(paramBuilderParent);
  }

  @Override
  public ServerProtobuf$ResetSingleSessionArg$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Sizing first fills the size cache before any bytes are written.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeBytes(1, getSessionIdBytes());
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeBool(2, this.markAllMessagesDeleted_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.writeBool(3, this.markSessionDeleted_);
    // Unknown fields are written after the known ones.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
