package com.mibetra.baichuan.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable request message with four fields, all four required by isInitialized: session id (1),
 * message id (2), property index (3) and property value (4). Presence is tracked in bitField0_,
 * one bit per field in field-number order.
 */
public final class ServerProtobuf$SetMessageUserPropertyArg extends
        GeneratedMessage implements ServerProtobuf$SetMessageUserPropertyArgOrBuilder {
    // Use SetMessageUserPropertyArg.newBuilder() to construct.
    private ServerProtobuf$SetMessageUserPropertyArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. It skips the builder so the static block can create the
     * object, and initFields must be called afterwards.
     */
    private ServerProtobuf$SetMessageUserPropertyArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ServerProtobuf$SetMessageUserPropertyArg defaultInstance;
    public static ServerProtobuf$SetMessageUserPropertyArg getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$SetMessageUserPropertyArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads fields until tag 0 or an end-group tag. A field that appears more than once keeps its
     * last value. Tags not handled here are kept in unknownFields, so they are written back out
     * unchanged.
     */
    private ServerProtobuf$SetMessageUserPropertyArg(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type: 10 = field 1 length-delimited, 16 =
                // field 2 varint, 24 = field 3 varint, 34 = field 4 length-delimited. A known
                // field sent with another wire type falls to default and is stored as unknown.
                int tag = input.readTag();
                switch (tag) {
                    // Zero means the end of the input.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Returns false on an end-group tag, which ends this message when it sits
                        // inside a group.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        bitField0_ |= 0x00000001;
                        // Kept as raw bytes and decoded to a String only when getSessionId is
                        // first called.
                        sessionId_ = input.readBytes();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        messageId_ = input.readInt64();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        propertyIndex_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        propertyValue_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ServerProtobuf.internal_static_SetMessageUserPropertyArg_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_SetMessageUserPropertyArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$SetMessageUserPropertyArg.class, ServerProtobuf$SetMessageUserPropertyArg$Builder.class);
    }

    public static Parser<ServerProtobuf$SetMessageUserPropertyArg> PARSER =
            new AbstractParser<ServerProtobuf$SetMessageUserPropertyArg>() {
                public ServerProtobuf$SetMessageUserPropertyArg parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ServerProtobuf$SetMessageUserPropertyArg(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ServerProtobuf$SetMessageUserPropertyArg> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    Object sessionId_;
    public boolean hasSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes on call and caches the String only if they are valid UTF-8. Invalid bytes
     * stay cached as bytes, so getSessionIdBytes still returns them exactly, and each call here
     * decodes again.
     */
    public String getSessionId() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sessionId_ = s;
            }
            return s;
        }
    }
    /**
     * Encodes a cached String once and keeps the ByteString, so repeated size and write calls do
     * not encode again.
     */
    public ByteString getSessionIdBytes() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            sessionId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MESSAGEID_FIELD_NUMBER = 2;
    long messageId_;
    public boolean hasMessageId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getMessageId() {
        return messageId_;
    }

    public static final int PROPERTYINDEX_FIELD_NUMBER = 3;
    int propertyIndex_;
    public boolean hasPropertyIndex() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPropertyIndex() {
        return propertyIndex_;
    }

    public static final int PROPERTYVALUE_FIELD_NUMBER = 4;
    Object propertyValue_;
    public boolean hasPropertyValue() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Uses the same lazy UTF-8 caching as getSessionId.
     */
    public String getPropertyValue() {
        Object ref = propertyValue_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                propertyValue_ = s;
            }
            return s;
        }
    }
    public ByteString getPropertyValueBytes() {
        Object ref = propertyValue_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            propertyValue_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * These are the values getters return for absent fields. The has* methods still report false
     * for them.
     */
    private void initFields() {
        sessionId_ = "";
        messageId_ = 0L;
        propertyIndex_ = 0;
        propertyValue_ = "";
    }
    /**
     * -1 = not yet checked, 0 = a required field is missing, 1 = complete. Caching holds because
     * the message is immutable.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPropertyIndex()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPropertyValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in field-number order, then unknown fields. The size is computed first so
     * its memoized value exists before writing.
     */
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getSessionIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, messageId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, propertyIndex_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getPropertyValueBytes());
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
        // A bytes field costs tag + length varint + data. For example, session id "abc" gives 1 +
        // 1 + 3 = 5.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getSessionIdBytes());
        }
        // For example, message id 150 gives 1 tag byte + 2 varint bytes = 3.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, messageId_);
        }
        // A negative index is sign-extended to a 10-byte varint, so -1 costs 1 + 10 = 11.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(3, propertyIndex_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getPropertyValueBytes());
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

    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$SetMessageUserPropertyArg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * The new builder starts with no field set.
     */
    public static ServerProtobuf$SetMessageUserPropertyArg$Builder newBuilder() { return ServerProtobuf$SetMessageUserPropertyArg$Builder.create(); }
    public ServerProtobuf$SetMessageUserPropertyArg$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every set field of prototype into a fresh builder.
     */
    public static ServerProtobuf$SetMessageUserPropertyArg$Builder newBuilder(ServerProtobuf$SetMessageUserPropertyArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ServerProtobuf$SetMessageUserPropertyArg$Builder toBuilder() { return newBuilder(this); }

    /**
     * This builder is tied to a parent builder, which is told when it changes.
     */
    @Override
    protected ServerProtobuf$SetMessageUserPropertyArg$Builder newBuilderForType(
            BuilderParent parent) {
        ServerProtobuf$SetMessageUserPropertyArg$Builder builder = new ServerProtobuf$SetMessageUserPropertyArg$Builder(parent);
        return builder;
    }

    static {
        // No field is set on the default instance, so isInitialized returns false for it.
        defaultInstance = new ServerProtobuf$SetMessageUserPropertyArg(true);
        defaultInstance.initFields();
    }

}
