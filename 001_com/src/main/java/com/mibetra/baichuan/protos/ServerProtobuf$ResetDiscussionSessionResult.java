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
 * Immutable message whose only field, number 1, holds a ServerProtobuf$SessionInfo. The field is
 * required: isInitialized is false until it is set and is itself initialized.
 */
public final class ServerProtobuf$ResetDiscussionSessionResult extends GeneratedMessage implements ServerProtobuf$ResetDiscussionSessionResultOrBuilder
{
  /**
   * Shared empty instance. Its session_ is filled in by the static block below, which runs after
   * this declaration.
   */
  private static final ServerProtobuf$ResetDiscussionSessionResult defaultInstance = new ServerProtobuf$ResetDiscussionSessionResult(true);
  public static final int SESSION_FIELD_NUMBER = 1;
  public static Parser<ServerProtobuf$ResetDiscussionSessionResult> PARSER = new ServerProtobuf$ResetDiscussionSessionResult$1();
  private static final long serialVersionUID = 0L;
  /**
   * Bit 0x1 records whether session_ was present. hasSession, getSerializedSize and writeTo read
   * this bit rather than session_ itself.
   */
  int bitField0_;
  ServerProtobuf$SessionInfo session_;
  private final UnknownFieldSet unknownFields;
  /**
   * -1 means not yet computed; 0 and 1 cache false and true. Caching holds only because the
   * message never changes after construction.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed. Once set, the value is reused by every later size and write call.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  private ServerProtobuf$ResetDiscussionSessionResult(GeneratedMessage.Builder<?> paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  /**
   * Used only for the default instance, with no fields set and an empty unknown-field set.
   */
  private ServerProtobuf$ResetDiscussionSessionResult(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Reads fields until tag 0 or an end-group tag. Fields it does not know go into unknownFields,
   * so they survive re-serialization.
   */
  private ServerProtobuf$ResetDiscussionSessionResult(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // Start from defaults so that an absent session reads as the SessionInfo default instance,
    // never null.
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
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded message.
          case 10:
            {
              ServerProtobuf$SessionInfo$Builder localSessionBuilder;
              // A second occurrence of field 1 is merged into the first, not swapped for it.
              // Fields set in both take the later value; the rest are kept.
              if ((0x1 & this.bitField0_) == 1)
                localSessionBuilder = this.session_.toBuilder();
              else
                localSessionBuilder = null;
              this.session_ = (ServerProtobuf$SessionInfo)paramCodedInputStream.readMessage(ServerProtobuf$SessionInfo.PARSER, paramExtensionRegistryLite);
              // merge into a session that was already read for this field
              if (localSessionBuilder != null)
              {
                localSessionBuilder.mergeFrom(this.session_);
                this.session_ = localSessionBuilder.buildPartial();
              }
              this.bitField0_ |= 1;
              continue;
            }
          default:
            // parseUnknownField returns false on an end-group tag, which ends this message.
            if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, tag))
              done = true;
            continue;
          }
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // Attaching the partial message lets the caller see whatever was read before the
          // failure.
          throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException)
        {
          // Other I/O errors are rewrapped so that parsing only throws
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        }
      }
      catch (Throwable localThrowable)
      {
        // unknownFields is final and must be assigned on the failure path too, so the partial
        // message carries what was read before the rethrow.
        this.unknownFields = localBuilder.build();
        makeExtensionsImmutable();
        throw localThrowable;
      }
    }
    this.unknownFields = localBuilder.build();
    makeExtensionsImmutable();
  }

  public static ServerProtobuf$ResetDiscussionSessionResult getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_ResetDiscussionSessionResult_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_ResetDiscussionSessionResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$ResetDiscussionSessionResult.class, ServerProtobuf$ResetDiscussionSessionResult$Builder.class);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult$Builder newBuilder()
  {
    return ServerProtobuf$ResetDiscussionSessionResult$Builder.create();
  }

  public static ServerProtobuf$ResetDiscussionSessionResult$Builder newBuilder(ServerProtobuf$ResetDiscussionSessionResult paramResetDiscussionSessionResult)
  {
    return newBuilder().mergeFrom(paramResetDiscussionSessionResult);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseDelimitedFrom(InputStream paramInputStream) throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramByteString);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(CodedInputStream paramCodedInputStream)
    throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramCodedInputStream);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramInputStream);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramArrayOfByte);
  }

  public static ServerProtobuf$ResetDiscussionSessionResult parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$ResetDiscussionSessionResult)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  private void initFields()
  {
    this.session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
  }

  @Override
  public ServerProtobuf$ResetDiscussionSessionResult getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public Parser<ServerProtobuf$ResetDiscussionSessionResult> getParserForType()
  {
    return PARSER;
  }

  /**
   * Encoded size, cached after the first call. Example: a session whose own encoding is 20 bytes
   * costs 1 tag byte + 1 length byte + 20 = 22, plus any unknown fields.
   */
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((0x1 & this.bitField0_) == 1)
      i = 0 + CodedOutputStream.computeMessageSize(1, this.session_);
    int j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }

  @Override
  public ServerProtobuf$SessionInfo getSession()
  {
    return this.session_;
  }

  @Override
  public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder()
  {
    // Returns the same object as getSession; a built message holds no builder.
    return this.session_;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  @Override
  public boolean hasSession()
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
   * The result is cached. It is false when the session is absent or lacks its own required fields.
   */
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    if (!hasSession())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getSession().isInitialized())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public ServerProtobuf$ResetDiscussionSessionResult$Builder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  protected ServerProtobuf$ResetDiscussionSessionResult$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new ServerProtobuf$ResetDiscussionSessionResult$Builder(paramBuilderParent);
  }

  @Override
  public ServerProtobuf$ResetDiscussionSessionResult$Builder toBuilder()
  {
    return newBuilder(this);
  }

  /**
   * Sizing first caches every nested size before writeMessage writes the length prefix of field 1.
   */
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeMessage(1, this.session_);
    // Unknown fields are written after all known fields.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
