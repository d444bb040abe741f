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
 * Has three required fields: sessionId (1, string), previousMessageId (2, int64) and feedId (3,
 * int32). isInitialized is false unless all three are set.
 */
public final class ServerProtobuf$SendLinkWorkNoticeMessageArg extends GeneratedMessage
        implements ServerProtobuf$SendLinkWorkNoticeMessageArgOrBuilder {
    private static final ServerProtobuf$SendLinkWorkNoticeMessageArg defaultInstance;
    public static final int FEEDID_FIELD_NUMBER = 3;
    public static final int PREVIOUSMESSAGEID_FIELD_NUMBER = 2;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    public static Parser<ServerProtobuf$SendLinkWorkNoticeMessageArg> PARSER = new ServerProtobuf$SendLinkWorkNoticeMessageArg$1();
    /**
     * Presence bits: 0x1 is sessionId, 0x2 is previousMessageId and 0x4 is feedId. A field whose
     * bit is on counts as set even if it holds "" or 0.
     */
    int bitField0_;
    int feedId_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    long previousMessageId_;
    /**
     * Holds either a String or a ByteString. getSessionId and getSessionIdBytes convert between
     * the two on demand and cache the result here.
     */
    Object sessionId_;
    private final UnknownFieldSet unknownFields;

    static
    {
        ServerProtobuf$SendLinkWorkNoticeMessageArg instance = new ServerProtobuf$SendLinkWorkNoticeMessageArg(true);
        defaultInstance = instance;
        instance.initFields();
    }

    private ServerProtobuf$SendLinkWorkNoticeMessageArg(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ServerProtobuf$SendLinkWorkNoticeMessageArg(boolean noInit)
    {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private ServerProtobuf$SendLinkWorkNoticeMessageArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        // Defaults are set before reading, so absent fields read as "", 0L and 0.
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
                    // Tag 10 is field 1, length-delimited. The raw bytes are stored and decoded to
                    // text only when getSessionId is first called.
                    case 10:
                        this.bitField0_ |= 1;
                        this.sessionId_ = input.readBytes();
                        break;
                    // Tag 16 is field 2 as a varint ((2 << 3) | 0); tag 24 is field 3 the same
                    // way. If a scalar field repeats, the last value wins.
                    case 16:
                        this.bitField0_ |= 2;
                        this.previousMessageId_ = input.readInt64();
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.feedId_ = input.readInt32();
                        break;
                    default:
                        // Unrecognised fields are kept in unknownFields for re-serialisation. A
                        // false return ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                            done = true;
                        break;
                }
            }
        }
        catch (InvalidProtocolBufferException e)
        {
            // The partly read message is attached so the caller can see the fields parsed before
            // the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e)
        {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException, the only checked
            // exception this constructor throws.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // This runs on failure too, so the unfinished message keeps the unknown fields read so
            // far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg getDefaultInstance()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return ServerProtobuf.internal_static_SendLinkWorkNoticeMessageArg_descriptor;
    }

    private void initFields()
    {
        this.sessionId_ = "";
        this.previousMessageId_ = 0L;
        this.feedId_ = 0;
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder newBuilder()
    {
        return ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder.create();
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder newBuilder(ServerProtobuf$SendLinkWorkNoticeMessageArg prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseDelimitedFrom(InputStream input)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(CodedInputStream input)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(InputStream input)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$SendLinkWorkNoticeMessageArg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return (ServerProtobuf$SendLinkWorkNoticeMessageArg)PARSER.parseFrom(data, extensionRegistry);
    }

    public ServerProtobuf$SendLinkWorkNoticeMessageArg getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public int getFeedId()
    {
        return this.feedId_;
    }

    public Parser<ServerProtobuf$SendLinkWorkNoticeMessageArg> getParserForType()
    {
        return PARSER;
    }

    public long getPreviousMessageId()
    {
        return this.previousMessageId_;
    }

    public int getSerializedSize()
    {
        // The size is cached after the first computation. This is valid only because fields never
        // change after construction.
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // Example: sessionId "abc", previousMessageId 5 and feedId 1 give (1+1+3) + (1+1) + (1+1)
        // = 9 bytes, before unknown fields.
        if ((0x1 & this.bitField0_) == 1)
            size = 0 + CodedOutputStream.computeBytesSize(1, getSessionIdBytes());
        if ((0x2 & this.bitField0_) == 2)
            size += CodedOutputStream.computeInt64Size(2, this.previousMessageId_);
        // A negative feedId is sign-extended and takes a 10-byte varint.
        if ((0x4 & this.bitField0_) == 4)
            size += CodedOutputStream.computeInt32Size(3, this.feedId_);
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public String getSessionId()
    {
        Object value = this.sessionId_;
        if (value instanceof String)
            return (String)value;
        // Bytes that are not valid UTF-8 still return a decoded string, but it is not cached. The
        // original bytes stay in place, so re-serialising writes them unchanged.
        ByteString bytes = (ByteString)value;
        String str = bytes.toStringUtf8();
        if (bytes.isValidUtf8())
            this.sessionId_ = str;
        return str;
    }

    public ByteString getSessionIdBytes()
    {
        Object value = this.sessionId_;
        if (value instanceof String)
        {
            // The UTF-8 encoding is cached, so later size computations and writes do not encode
            // the string again.
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.sessionId_ = bytes;
            return bytes;
        }
        return (ByteString)value;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    public boolean hasFeedId()
    {
        return (0x4 & this.bitField0_) == 4;
    }

    public boolean hasPreviousMessageId()
    {
        return (0x2 & this.bitField0_) == 2;
    }

    public boolean hasSessionId()
    {
        return (0x1 & this.bitField0_) == 1;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ServerProtobuf.internal_static_SendLinkWorkNoticeMessageArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$SendLinkWorkNoticeMessageArg.class, ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder.class);
    }

    /**
     * All three required fields must be present. Their values are not checked.
     */
    public final boolean isInitialized()
    {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1)
            return initialized == 1;
        if (!hasSessionId())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPreviousMessageId())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasFeedId())
        {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder newBuilderForType()
    {
        return newBuilder();
    }

    protected ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        return new ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder(parent);
    }

    public ServerProtobuf$SendLinkWorkNoticeMessageArg$Builder toBuilder()
    {
        return newBuilder(this);
    }

    protected Object writeReplace()
            throws ObjectStreamException
    {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fills the size cache before writing. Fields are written in field-number order, followed
        // by unknown fields.
        getSerializedSize();
        if ((0x1 & this.bitField0_) == 1)
            output.writeBytes(1, getSessionIdBytes());
        if ((0x2 & this.bitField0_) == 2)
            output.writeInt64(2, this.previousMessageId_);
        if ((0x4 & this.bitField0_) == 4)
            output.writeInt32(3, this.feedId_);
        getUnknownFields().writeTo(output);
    }
}
