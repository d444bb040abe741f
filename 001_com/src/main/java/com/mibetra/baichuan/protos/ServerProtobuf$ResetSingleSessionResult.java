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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable message with one required field, session, at field number 1. A parsed or default
 * instance never changes afterwards, which is what lets the size and initialization results below
 * be cached.
 */
public final class ServerProtobuf$ResetSingleSessionResult extends
        GeneratedMessage implements
        ServerProtobuf$ResetSingleSessionResultOrBuilder {
    // Use ResetSingleSessionResult.newBuilder() to construct.
    private ServerProtobuf$ResetSingleSessionResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It takes no builder, so it starts with an empty
     * unknown-field set.
     */
    private ServerProtobuf$ResetSingleSessionResult(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ServerProtobuf$ResetSingleSessionResult defaultInstance;

    static {
        // initFields runs after construction so that even the default instance reports an empty
        // SessionInfo from getSession rather than null.
        defaultInstance = new ServerProtobuf$ResetSingleSessionResult(true);
        defaultInstance.initFields();
    }

    public static ServerProtobuf$ResetSingleSessionResult getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ServerProtobuf$ResetSingleSessionResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ServerProtobuf$ResetSingleSessionResult(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Fields start at their defaults, so a field absent from the input reads as the default
        // value while hasSession stays false.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet
                .newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 means the input is exhausted, which ends the message normally.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag. That closes this
                        // message when it is nested as a group. Any other unrecognised field is
                        // kept in unknownFields.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is (field 1 << 3) | wire type 2, meaning length-delimited.
                    case 10: {
                        ServerProtobuf$SessionInfo$Builder subBuilder = null;
                        // When field 1 appears more than once, the new value is merged into the
                        // earlier one instead of replacing it. Embedded messages follow this
                        // protobuf rule.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = session_.toBuilder();
                        }
                        session_ = input.readMessage(
                                ServerProtobuf$SessionInfo.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(session_);
                            session_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached to the exception so a caller can inspect what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // This runs in finally so unknown fields are stored even when parsing fails part way.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_ResetSingleSessionResult_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_ResetSingleSessionResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$ResetSingleSessionResult.class,
                        ServerProtobuf$ResetSingleSessionResult$Builder.class);
    }

    /**
     * parsePartialFrom does not check required fields. The parseFrom methods of AbstractParser do,
     * and they throw InvalidProtocolBufferException when session is missing.
     */
    public static Parser<ServerProtobuf$ResetSingleSessionResult> PARSER = new AbstractParser<ServerProtobuf$ResetSingleSessionResult>() {
        @Override
        public ServerProtobuf$ResetSingleSessionResult parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ServerProtobuf$ResetSingleSessionResult(
                    input, extensionRegistry);
        }
    };

    @Override
    public Parser<ServerProtobuf$ResetSingleSessionResult> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0 records whether session was present.
     */
    int bitField0_;
    // required .SessionInfo session = 1;
    public static final int SESSION_FIELD_NUMBER = 1;
    ServerProtobuf$SessionInfo session_;

    @Override
    public boolean hasSession() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public ServerProtobuf$SessionInfo getSession() {
        return session_;
    }

    @Override
    public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder() {
        return session_;
    }

    private void initFields() {
        session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // session is required, and it must also be fully initialized itself. Otherwise the message
        // counts as uninitialized.
        if (!hasSession()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getSession().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Sizes are computed first so that this message and the nested one have cached lengths
        // before the length prefix is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Nothing here checks required fields. A message with no session is written as just
            // its unknown fields.
            output.writeMessage(1, session_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Caching is valid only because the fields never change after construction. -1 means not yet
     * computed.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, session_);
        }
        // Unknown fields are counted and written back out, so fields not declared here survive a
        // parse and write round trip.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the protobuf byte form rather than the object's fields.
        return super.writeReplace();
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes. Returns null if the stream ends
     * before the first byte.
     */
    public static ServerProtobuf$ResetSingleSessionResult parseDelimitedFrom
            (
                    InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseDelimitedFrom
            (
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$ResetSingleSessionResult parseFrom
            (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$ResetSingleSessionResult$Builder newBuilder() {
        return ServerProtobuf$ResetSingleSessionResult$Builder.create();
    }

    @Override
    public ServerProtobuf$ResetSingleSessionResult$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The returned builder starts as a copy of the prototype's fields, and later edits do not
     * affect the prototype.
     */
    public static ServerProtobuf$ResetSingleSessionResult$Builder newBuilder(ServerProtobuf$ResetSingleSessionResult
                                             prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$ResetSingleSessionResult$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$ResetSingleSessionResult$Builder newBuilderForType(
            BuilderParent parent) {
        return new ServerProtobuf$ResetSingleSessionResult$Builder(parent);
    }
}
