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
 * Immutable response message: a reserved string (field 1, required by isInitialized) and an
 * optional nested SessionInfo (field 2). Presence bits in bitField0_ follow field-number order.
 */
public final class ServerProtobuf$SetMessageUserPropertyResult extends
        GeneratedMessage implements ServerProtobuf$SetMessageUserPropertyResultOrBuilder {
    // Use SetMessageUserPropertyResult.newBuilder() to construct.
    private ServerProtobuf$SetMessageUserPropertyResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. initFields must run after it.
     */
    private ServerProtobuf$SetMessageUserPropertyResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ServerProtobuf$SetMessageUserPropertyResult defaultInstance;
    public static ServerProtobuf$SetMessageUserPropertyResult getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$SetMessageUserPropertyResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads fields until tag 0 or an end-group tag. Tag 10 = field 1 length-delimited and 18 =
     * field 2 length-delimited. Other tags are kept as unknown fields, and a repeated reserved
     * field keeps its last value.
     */
    private ServerProtobuf$SetMessageUserPropertyResult(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        bitField0_ |= 0x00000001;
                        reserved_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        ServerProtobuf$SessionInfo$Builder subBuilder = null;
                        // If session already appeared earlier in the input, the new copy is merged
                        // into it field by field instead of replacing it, so fields set only in
                        // the first copy survive.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = session_.toBuilder();
                        }
                        session_ = input.readMessage(ServerProtobuf$SessionInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(session_);
                            session_ = subBuilder.buildPartial();
                        }
                        // The bit is set after reading, so the check above only sees earlier
                        // occurrences.
                        bitField0_ |= 0x00000002;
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
            // Runs on failure too, so an unfinished message still has a built unknown field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ServerProtobuf.internal_static_SetMessageUserPropertyResult_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_SetMessageUserPropertyResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$SetMessageUserPropertyResult.class, ServerProtobuf$SetMessageUserPropertyResult$Builder.class);
    }

    public static Parser<ServerProtobuf$SetMessageUserPropertyResult> PARSER =
            new AbstractParser<ServerProtobuf$SetMessageUserPropertyResult>() {
                public ServerProtobuf$SetMessageUserPropertyResult parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ServerProtobuf$SetMessageUserPropertyResult(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ServerProtobuf$SetMessageUserPropertyResult> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    public static final int RESERVED_FIELD_NUMBER = 1;
    Object reserved_;
    public boolean hasReserved() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes on call and caches the String only if they are valid UTF-8. Invalid bytes
     * stay as bytes, so getReservedBytes returns them exactly.
     */
    public String getReserved() {
        Object ref = reserved_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reserved_ = s;
            }
            return s;
        }
    }
    /**
     * Encodes a cached String once and keeps the ByteString for later size and write calls.
     */
    public ByteString getReservedBytes() {
        Object ref = reserved_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            reserved_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSION_FIELD_NUMBER = 2;
    ServerProtobuf$SessionInfo session_;
    public boolean hasSession() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * After parsing, this returns the SessionInfo default instance when the field was absent.
     * Check hasSession to tell the two apart.
     */
    public ServerProtobuf$SessionInfo getSession() {
        return session_;
    }
    public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder() {
        return session_;
    }

    private void initFields() {
        reserved_ = "";
        session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
    }
    /**
     * -1 = not yet checked, 0 = incomplete, 1 = complete.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasReserved()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // session is optional, but when present its own required fields must be set as well.
        if (hasSession()) {
            if (!getSession().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * The size is computed first, so session_'s nested size is memoized before writeMessage writes
     * its length prefix.
     */
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getReservedBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, session_);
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
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getReservedBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // A message field costs tag + length varint + nested size. For example, a nested size
            // of 20 gives 1 + 1 + 20 = 22.
            size += CodedOutputStream
                    .computeMessageSize(2, session_);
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

    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$SetMessageUserPropertyResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SetMessageUserPropertyResult$Builder newBuilder() { return ServerProtobuf$SetMessageUserPropertyResult$Builder.create(); }
    public ServerProtobuf$SetMessageUserPropertyResult$Builder newBuilderForType() { return newBuilder(); }
    public static ServerProtobuf$SetMessageUserPropertyResult$Builder newBuilder(ServerProtobuf$SetMessageUserPropertyResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ServerProtobuf$SetMessageUserPropertyResult$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected ServerProtobuf$SetMessageUserPropertyResult$Builder newBuilderForType(
            BuilderParent parent) {
        ServerProtobuf$SetMessageUserPropertyResult$Builder builder = new ServerProtobuf$SetMessageUserPropertyResult$Builder(parent);
        return builder;
    }

    static {
        // Neither field is set on the default instance, so isInitialized returns false for it.
        defaultInstance = new ServerProtobuf$SetMessageUserPropertyResult(true);
        defaultInstance.initFields();
    }

}
