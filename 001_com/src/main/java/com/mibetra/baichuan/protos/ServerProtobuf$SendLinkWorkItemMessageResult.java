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
 * Immutable message with one nested MessageItem as field 1. isInitialized is true only when that
 * field is set and the nested message is initialized too.
 */
public final class ServerProtobuf$SendLinkWorkItemMessageResult extends GeneratedMessage
        implements ServerProtobuf$SendLinkWorkItemMessageResultOrBuilder {
    private static final ServerProtobuf$SendLinkWorkItemMessageResult defaultInstance;
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Every static parse method and getParserForType go through this one parser.
     */
    public static Parser<ServerProtobuf$SendLinkWorkItemMessageResult> PARSER = new ServerProtobuf$SendLinkWorkItemMessageResult$1();
    /**
     * Bit 0x1 records whether field 1 was present. message_ holds MessageItem's default instance
     * when the field is absent, so only this bit tells "absent" from "set to the default".
     */
    int bitField0_;
    ServerProtobuf$MessageItem message_;
    /**
     * Both caches use -1 for "not computed yet". memoizedIsInitialized then holds 1 or 0.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;

    static
    {
        // The default instance skips the builder and parser paths. initFields then gives message_
        // a non-null default.
        ServerProtobuf$SendLinkWorkItemMessageResult instance = new ServerProtobuf$SendLinkWorkItemMessageResult(true);
        defaultInstance = instance;
        instance.initFields();
    }

    private ServerProtobuf$SendLinkWorkItemMessageResult(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ServerProtobuf$SendLinkWorkItemMessageResult(boolean noInit)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private ServerProtobuf$SendLinkWorkItemMessageResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        // Defaults are set before reading, so getMessage returns MessageItem's default rather than
        // null when field 1 is missing from the input.
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try
        {
            boolean done = false;
            // tag 0 marks the end of the input
            while (!done)
            {
                int tag = input.readTag();
                switch (tag)
                {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2 = 10.
                    case 10:
                    {
                        ServerProtobuf$MessageItem$Builder subBuilder = null;
                        // If field 1 appears more than once, the new value is merged into the
                        // earlier one instead of replacing it.
                        if ((this.bitField0_ & 1) == 1)
                            subBuilder = this.message_.toBuilder();
                        this.message_ = (ServerProtobuf$MessageItem)input.readMessage(ServerProtobuf$MessageItem.PARSER, extensionRegistry);
                        if (subBuilder != null)
                        {
                            subBuilder.mergeFrom(this.message_);
                            this.message_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                        break;
                    }
                    default:
                        // Unrecognised fields go into unknownFields, so writing the message back
                        // out keeps them. A false return ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                            done = true;
                        break;
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            // The partly read message is attached so the caller can see what was parsed before the
            // error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
            // Other I/O errors are rewrapped, so this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // This runs on failure as well, so the unfinished message still carries the unknown
            // fields read up to that point.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult getDefaultInstance()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ServerProtobuf.internal_static_SendLinkWorkItemMessageResult_descriptor;
    }

    private void initFields()
    {
        this.message_ = ServerProtobuf$MessageItem.getDefaultInstance();
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult$Builder newBuilder()
    {
        return ServerProtobuf$SendLinkWorkItemMessageResult$Builder.create();
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult$Builder newBuilder(ServerProtobuf$SendLinkWorkItemMessageResult prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseDelimitedFrom(InputStream input)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(CodedInputStream input)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(InputStream input)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$SendLinkWorkItemMessageResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkItemMessageResult)PARSER.parseFrom(data, extensionRegistry);
    }

    public ServerProtobuf$SendLinkWorkItemMessageResult getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    /**
     * Never null. Check hasMessage to tell a real value from the default.
     */
    public ServerProtobuf$MessageItem getMessage()
    {
        return this.message_;
    }

    public ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder()
    {
        // Returns the same object as getMessage, because a built message has no nested builder.
        return this.message_;
    }

    public Parser<ServerProtobuf$SendLinkWorkItemMessageResult> getParserForType()
    {
        return PARSER;
    }

    public int getSerializedSize()
    {
        // The size is computed once and then reused. This holds only because fields never change
        // after construction.
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // An absent field adds no bytes. Unknown fields are always counted.
        if ((0x1 & this.bitField0_) == 1)
            size = 0 + CodedOutputStream.computeMessageSize(1, this.message_);
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    public boolean hasMessage()
    {
        return (0x1 & this.bitField0_) == 1;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ServerProtobuf.internal_static_SendLinkWorkItemMessageResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$SendLinkWorkItemMessageResult.class, ServerProtobuf$SendLinkWorkItemMessageResult$Builder.class);
    }

    public final boolean isInitialized()
    {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1)
            return initialized == 1;
        if (!hasMessage())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getMessage().isInitialized())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public ServerProtobuf$SendLinkWorkItemMessageResult$Builder newBuilderForType()
    {
        return newBuilder();
    }

    protected ServerProtobuf$SendLinkWorkItemMessageResult$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        return new ServerProtobuf$SendLinkWorkItemMessageResult$Builder(parent);
    }

    public ServerProtobuf$SendLinkWorkItemMessageResult$Builder toBuilder()
    {
        return newBuilder(this);
    }

    /**
     * Java serialization uses the superclass's replacement object instead of writing these fields
     * directly.
     */
    protected Object writeReplace()
            throws ObjectStreamException
    {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fills the size cache before any bytes are written. writeMessage prefixes the nested
        // message with its serialized size.
        getSerializedSize();
        if ((0x1 & this.bitField0_) == 1)
            output.writeMessage(1, this.message_);
        getUnknownFields().writeTo(output);
    }
}
