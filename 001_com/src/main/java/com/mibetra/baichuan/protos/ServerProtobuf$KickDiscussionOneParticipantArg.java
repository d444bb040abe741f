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
 * Request with two required string fields: sessionId (field 1) and participantId (field 2).
 * Instances do not change once built, which is why size and initialization checks are cached.
 */
public final class ServerProtobuf$KickDiscussionOneParticipantArg extends GeneratedMessage
        implements ServerProtobuf$KickDiscussionOneParticipantArgOrBuilder {
    public static final int PARTICIPANTID_FIELD_NUMBER = 2;

    public static final int SESSIONID_FIELD_NUMBER = 1;

    /**
     * Shared empty instance. It is built with the no-init constructor, so its field defaults come
     * only from the static block below.
     */
    private static final ServerProtobuf$KickDiscussionOneParticipantArg defaultInstance = new ServerProtobuf$KickDiscussionOneParticipantArg(
            true);

    /**
     * parsePartialFrom does not check required fields. The AbstractParser parseFrom and
     * parseDelimitedFrom helpers do check them and throw if either id is missing.
     */
    public static Parser<ServerProtobuf$KickDiscussionOneParticipantArg> PARSER = new AbstractParser<ServerProtobuf$KickDiscussionOneParticipantArg>() {
        public ServerProtobuf$KickDiscussionOneParticipantArg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ServerProtobuf$KickDiscussionOneParticipantArg(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * -1 means not yet checked, 0 means a required field is missing, 1 means complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 0x1 for sessionId, 0x2 for participantId. An empty string with its bit set
     * still counts as present.
     */
    int bitField0_;
    /**
     * Holds either a String or the raw ByteString read from the wire; the getters switch between
     * the two forms lazily.
     */
    Object participantId_;
    Object sessionId_;

    static {
        // Sets both ids to "" so getters on the default instance never see null.
        defaultInstance.initFields();
    }

    private ServerProtobuf$KickDiscussionOneParticipantArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Skips initFields. Only the default instance uses this constructor, and the static block
     * fills it in afterwards.
     */
    private ServerProtobuf$KickDiscussionOneParticipantArg(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg getDefaultInstance() {
        return defaultInstance;
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg$Builder newBuilder() {
        return ServerProtobuf$KickDiscussionOneParticipantArg$Builder.create();
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(InputStream input) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(input, extensionRegistry);
    }

    public ServerProtobuf$KickDiscussionOneParticipantArg$Builder newBuilderForType() {
        return newBuilder();
    }

    protected ServerProtobuf$KickDiscussionOneParticipantArg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ServerProtobuf$KickDiscussionOneParticipantArg$Builder(parent);
    }

    public ServerProtobuf$KickDiscussionOneParticipantArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public Parser<ServerProtobuf$KickDiscussionOneParticipantArg> getParserForType() {
        return PARSER;
    }

    /**
     * Returns "" when the field is absent; use hasParticipantId to tell absent from empty.
     */
    public String getParticipantId() {
        Object obj = participantId_;
        if ((obj instanceof String)) {
            return (String) obj;
        }
        ByteString bytes = (ByteString) obj;
        String str = bytes.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes stay as the ByteString so
        // re-serializing writes the original bytes, and each call decodes them again.
        if (bytes.isValidUtf8()) {
            participantId_ = str;
        }
        return str;
    }

    public ByteString getParticipantIdBytes() {
        Object obj = participantId_;
        if ((obj instanceof String)) {
            // Caches the encoded form so writeTo and getSerializedSize, which both call this,
            // encode only once.
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            participantId_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    public String getSessionId() {
        Object obj = sessionId_;
        if ((obj instanceof String)) {
            return (String) obj;
        }
        // Same caching rules as getParticipantId: the String is stored only if the bytes are valid
        // UTF-8.
        ByteString bytes = (ByteString) obj;
        String str = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            sessionId_ = str;
        }
        return str;
    }

    public ByteString getSessionIdBytes() {
        Object obj = sessionId_;
        if ((obj instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            sessionId_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    public boolean hasParticipantId() {
        return (0x2 & bitField0_) == 2;
    }

    public boolean hasSessionId() {
        return (0x1 & bitField0_) == 1;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_KickDiscussionOneParticipantArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$KickDiscussionOneParticipantArg.class, ServerProtobuf$KickDiscussionOneParticipantArg$Builder.class);
    }

    private void initFields() {
        sessionId_ = "";
        participantId_ = "";
    }

    /**
     * Both ids are required. The answer is cached, which holds only because fields never change
     * after construction.
     */
    public final boolean isInitialized() {
        byte initialized = memoizedIsInitialized;
        if (initialized != -1) {
            boolean result;
            if (initialized == 1) {
                result = true;
            } else {
                result = false;
            }
            return result;
        }
        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasParticipantId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size first; this also converts both ids to ByteString so the
        // writes below reuse those bytes.
        getSerializedSize();
        // Fields go out in field-number order and only when present; an absent id adds no bytes.
        if ((0x1 & bitField0_) == 1) {
            output.writeBytes(1, getSessionIdBytes());
        }
        if ((0x2 & bitField0_) == 2) {
            output.writeBytes(2, getParticipantIdBytes());
        }
        // Unknown fields kept during parsing are written back, so fields this class does not know
        // survive a round trip.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int j = 0;
        // Example: sessionId "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5.
        if ((0x1 & bitField0_) == 1) {
            j = 0 + CodedOutputStream.computeBytesSize(1, getSessionIdBytes());
        }
        if ((0x2 & bitField0_) == 2) {
            j += CodedOutputStream.computeBytesSize(2, getParticipantIdBytes());
        }
        int k = j + getUnknownFields().getSerializedSize();
        // Cached for good; changing fields after this would make the size and writeTo disagree.
        memoizedSerializedSize = k;
        return k;
    }

    /**
     * Java serialization goes through the superclass's replacement object rather than these
     * fields.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg$Builder newBuilder(ServerProtobuf$KickDiscussionOneParticipantArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$KickDiscussionOneParticipantArg$Builder toBuilder() {
        return newBuilder(this);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseDelimitedFrom(InputStream input) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(CodedInputStream input) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantArg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantArg) PARSER.parseFrom(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_KickDiscussionOneParticipantArg_descriptor;
    }

    /**
     * Fields may arrive in any order and may repeat; for each id the last occurrence wins.
     */
    private ServerProtobuf$KickDiscussionOneParticipantArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag = (field number << 3) | wire type. 10 is field 1 with wire type 2
                    // (length-delimited), and 18 is field 2 with wire type 2.
                    int tag = input.readTag();
                    switch (tag) {
                        default:
                            // Unrecognized tags are kept in unknownFields. False comes back on an
                            // end-group tag, which also stops the loop.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // readTag returns 0 at end of input.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ = (0x1 | bitField0_);
                            // Kept as raw bytes; UTF-8 decoding waits until the getter is called.
                            sessionId_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ = (0x2 | bitField0_);
                            participantId_ = input.readBytes();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed message to the exception so callers can inspect
                    // what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // unknownFields is still set before rethrowing, so the unfinished message attached
                // above is complete enough to use.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }
}
