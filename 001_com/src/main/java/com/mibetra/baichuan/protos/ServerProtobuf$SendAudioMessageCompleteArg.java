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
 * Immutable message with three required fields: sessionId (1), previousMessageId (2) and duration
 * (3). It is never changed after construction except for the sessionId representation cache.
 */
public final class ServerProtobuf$SendAudioMessageCompleteArg extends
        GeneratedMessage implements
        ServerProtobuf$SendAudioMessageCompleteArgOrBuilder {
    // Use SendAudioMessageCompleteArg.newBuilder() to construct.
    private ServerProtobuf$SendAudioMessageCompleteArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance, with an empty unknown-field set.
     */
    private ServerProtobuf$SendAudioMessageCompleteArg(boolean noInit) {this.unknownFields = UnknownFieldSet.getDefaultInstance();}

    private static final ServerProtobuf$SendAudioMessageCompleteArg defaultInstance;

    static {
        defaultInstance = new ServerProtobuf$SendAudioMessageCompleteArg(true);
        defaultInstance.initFields();
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ServerProtobuf$SendAudioMessageCompleteArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ServerProtobuf$SendAudioMessageCompleteArg(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Fields start at their defaults, so absent fields read as "" or 0 while their has-bits
        // stay clear.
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
                        // Returns false on an end-group tag, which ends this message. Other
                        // unrecognised fields go into unknownFields.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 is (field 1 << 3) | wire type 2, meaning length-delimited.
                    case 10: {
                        bitField0_ |= 0x00000001;
                        // Kept as raw bytes. UTF-8 decoding waits until getSessionId is called. If
                        // the field repeats, the last value wins.
                        sessionId_ = input.readBytes();
                        break;
                    }
                    // 16 is (field 2 << 3) | wire type 0, meaning varint.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        previousMessageId_ = input.readInt64();
                        break;
                    }
                    // 24 is (field 3 << 3) | wire type 0, meaning varint.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        duration_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_SendAudioMessageCompleteArg_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_SendAudioMessageCompleteArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$SendAudioMessageCompleteArg.class,
                        ServerProtobuf$SendAudioMessageCompleteArg$Builder.class);
    }

    /**
     * parsePartialFrom skips the required-field check. The parseFrom methods of AbstractParser
     * throw if any of the three fields is missing.
     */
    public static Parser<ServerProtobuf$SendAudioMessageCompleteArg> PARSER = new AbstractParser<ServerProtobuf$SendAudioMessageCompleteArg>() {
        @Override
        public ServerProtobuf$SendAudioMessageCompleteArg parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ServerProtobuf$SendAudioMessageCompleteArg(
                    input, extensionRegistry);
        }
    };

    @Override
    public Parser<ServerProtobuf$SendAudioMessageCompleteArg> getParserForType() {
        return PARSER;
    }

    /**
     * Bits 0, 1 and 2 record presence of sessionId, previousMessageId and duration.
     */
    int bitField0_;
    // required string sessionId = 1;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The two getters swap between them and cache the form
     * they produced.
     */
    Object sessionId_;

    @Override
    public boolean hasSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public String getSessionId() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only for valid UTF-8. Invalid bytes stay stored as the
            // original ByteString, so they are written back unchanged rather than as replacement
            // characters.
            if (bs.isValidUtf8()) {
                sessionId_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getSessionIdBytes() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            // The encoded bytes are cached so that getSerializedSize and writeTo do not re-encode
            // the String each time.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sessionId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required int64 previousMessageId = 2;
    public static final int PREVIOUSMESSAGEID_FIELD_NUMBER = 2;
    long previousMessageId_;

    @Override
    public boolean hasPreviousMessageId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public long getPreviousMessageId() {
        return previousMessageId_;
    }

    // required int32 duration = 3;
    public static final int DURATION_FIELD_NUMBER = 3;
    int duration_;

    @Override
    public boolean hasDuration() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public int getDuration() {
        return duration_;
    }

    private void initFields() {
        // "" is a String, so the first getSessionIdBytes call on a default or unset value converts
        // it.
        sessionId_ = "";
        previousMessageId_ = 0L;
        duration_ = 0;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // All three fields are required. A missing one makes the message uninitialized even though
        // writeTo will still emit the others.
        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPreviousMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDuration()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The size is computed first so it is cached before writing.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getSessionIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, previousMessageId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, duration_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Tag, length prefix and payload. For example, "abc" gives 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream
                    .computeBytesSize(1, getSessionIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // For example, a value of 1 takes 1 tag byte plus 1 byte, so 2 bytes. A value of -1
            // takes 1 + 10 = 11 bytes.
            size += CodedOutputStream
                    .computeInt64Size(2, previousMessageId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // A negative int32 is sign-extended to 10 varint bytes. For example, -1 costs 11 bytes
            // with its tag, while 3 costs 2 bytes.
            size += CodedOutputStream
                    .computeInt32Size(3, duration_);
        }
        size += getUnknownFields().getSerializedSize();
        // Caching is valid only because the set of present fields never changes after
        // construction.
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the protobuf byte form.
        return super.writeReplace();
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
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
    public static ServerProtobuf$SendAudioMessageCompleteArg parseDelimitedFrom
            (
                    InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseDelimitedFrom
            (
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg parseFrom
            (
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg$Builder newBuilder() {
        return ServerProtobuf$SendAudioMessageCompleteArg$Builder.create();
    }

    @Override
    public ServerProtobuf$SendAudioMessageCompleteArg$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$SendAudioMessageCompleteArg$Builder newBuilder(ServerProtobuf$SendAudioMessageCompleteArg
                                             prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$SendAudioMessageCompleteArg$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$SendAudioMessageCompleteArg$Builder newBuilderForType(
            BuilderParent parent) {
        return new ServerProtobuf$SendAudioMessageCompleteArg$Builder(parent);
    }
}
