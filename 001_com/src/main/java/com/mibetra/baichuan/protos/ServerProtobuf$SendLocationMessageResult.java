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
 * Immutable message with a single message-typed field 1. isInitialized treats that field as
 * required.
 */
public final class ServerProtobuf$SendLocationMessageResult extends GeneratedMessage
  implements ServerProtobuf$SendLocationMessageResultOrBuilder
{
  public static final int MESSAGE_FIELD_NUMBER = 1;
  /**
   * Every static parseFrom and parseDelimitedFrom overload delegates here.
   */
  public static Parser<ServerProtobuf$SendLocationMessageResult> PARSER = new ServerProtobuf$SendLocationMessageResult$1();
  /**
   * Built without field setup. message_ stays null until the static block at the end of the class
   * runs initFields.
   */
  private static final ServerProtobuf$SendLocationMessageResult defaultInstance = new ServerProtobuf$SendLocationMessageResult(true);
  private static final long serialVersionUID = 0L;

  ServerProtobuf$MessageItem message_;
  int bitField0_;
  /**
   * Tri-state cache: -1 means not yet checked, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed. Caching is valid because fields never change after construction.
   */
  private int memoizedSerializedSize = -1;
  private final UnknownFieldSet unknownFields;

  private ServerProtobuf$SendLocationMessageResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // The field defaults to the empty MessageItem, so getMessage is non-null even when field 1 is
    // absent.
    initFields();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      while (!done)
        try
        {
          // Tag 0 means end of input. Tag 10 is field 1 with the length-delimited wire type (1 <<
          // 3 | 2).
          int tag = input.readTag();
          switch (tag)
          {
          default:
            // A false return means an end-group tag was read, which ends this message.
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          case 0:
            done = true;
            break;
          case 10:
            // A repeated occurrence of field 1 is merged into the one already read.
            ServerProtobuf$MessageItem$Builder messageBuilder = null;
            if ((0x1 & this.bitField0_) == 1)
              messageBuilder = this.message_.toBuilder();
            this.message_ = ((ServerProtobuf$MessageItem)input.readMessage(ServerProtobuf$MessageItem.PARSER, extensionRegistry));
            if (messageBuilder != null)
            {
              messageBuilder.mergeFrom(this.message_);
              this.message_ = messageBuilder.buildPartial();
            }
            // Bit 0 records presence of field 1. hasMessage, the size and the writer all test it.
            this.bitField0_ = (0x1 | this.bitField0_);
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // The partly read message travels with the exception so callers can inspect what was
          // parsed.
          throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
    }
    finally
    {
      // Runs even on failure, so the unfinished message attached to the exception still has its
      // unknown fields.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }

  private ServerProtobuf$SendLocationMessageResult(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  private ServerProtobuf$SendLocationMessageResult(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_SendLocationMessageResult_descriptor;
  }

  public static ServerProtobuf$SendLocationMessageResult getDefaultInstance()
  {
    return defaultInstance;
  }

  public static ServerProtobuf$SendLocationMessageResult$Builder newBuilder()
  {
    return ServerProtobuf$SendLocationMessageResult$Builder.create();
  }

  public static ServerProtobuf$SendLocationMessageResult$Builder newBuilder(ServerProtobuf$SendLocationMessageResult result)
  {
    return newBuilder().mergeFrom(result);
  }

  public static ServerProtobuf$SendLocationMessageResult parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseDelimitedFrom(stream);
  }

  public static ServerProtobuf$SendLocationMessageResult parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseDelimitedFrom(stream, extensionRegistry);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(CodedInputStream input)
    throws IOException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(input);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(InputStream stream)
    throws IOException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(stream);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(stream, extensionRegistry);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(data);
  }

  public static ServerProtobuf$SendLocationMessageResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$SendLocationMessageResult)PARSER.parseFrom(data, extensionRegistry);
  }

  private void initFields()
  {
    this.message_ = ServerProtobuf$MessageItem.getDefaultInstance();
  }

  public ServerProtobuf$SendLocationMessageResult getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_SendLocationMessageResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$SendLocationMessageResult.class, ServerProtobuf$SendLocationMessageResult$Builder.class);
  }

  public Parser<ServerProtobuf$SendLocationMessageResult> getParserForType()
  {
    return PARSER;
  }

  public ServerProtobuf$MessageItem getMessage()
  {
    // Returns the default MessageItem, not null, when field 1 was never set.
    return this.message_;
  }

  public ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder()
  {
    return this.message_;
  }

  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size;
    size = 0;
    if ((0x1 & this.bitField0_) == 1)
      size += CodedOutputStream.computeMessageSize(1, this.message_);
    // Unknown fields are counted and written back, so data from newer senders survives a round
    // trip.
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  public boolean hasMessage()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    // A missing field 1 makes the message uninitialized, and the result is cached as 0.
    if (!hasMessage())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    // A nested MessageItem that is itself uninitialized also fails the whole message.
    if (!getMessage().isInitialized())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  protected ServerProtobuf$SendLocationMessageResult$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    return new ServerProtobuf$SendLocationMessageResult$Builder(parent);
  }

  /**
   * Java serialization goes through the protobuf serialized form from GeneratedMessage.
   */
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public ServerProtobuf$SendLocationMessageResult$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public ServerProtobuf$SendLocationMessageResult$Builder toBuilder()
  {
    return newBuilder(this);
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Computes and caches sizes first, since writeMessage needs the nested length prefix.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      output.writeMessage(1, this.message_);
    getUnknownFields().writeTo(output);
  }

  static
  {
    // Finishes the default instance after construction. Until this runs, its message_ is null.
    defaultInstance.initFields();
  }
}
