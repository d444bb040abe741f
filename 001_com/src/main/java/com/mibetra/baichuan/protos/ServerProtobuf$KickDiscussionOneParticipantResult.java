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
 * Response carrying one required SessionInfo (field 1). It does not change once built, so size and
 * initialization results are cached.
 */
public final class ServerProtobuf$KickDiscussionOneParticipantResult extends GeneratedMessage
        implements ServerProtobuf$KickDiscussionOneParticipantResultOrBuilder {
    public static final int SESSION_FIELD_NUMBER = 1;

    /**
     * Shared empty instance; the static block sets its session to the SessionInfo default.
     */
    private static final ServerProtobuf$KickDiscussionOneParticipantResult defaultInstance = new ServerProtobuf$KickDiscussionOneParticipantResult(true);

    /**
     * parsePartialFrom skips the required-field check. AbstractParser's parseFrom helpers run
     * isInitialized and throw if the session is missing or itself incomplete.
     */
    public static Parser<ServerProtobuf$KickDiscussionOneParticipantResult> PARSER = new AbstractParser<ServerProtobuf$KickDiscussionOneParticipantResult>() {
        public ServerProtobuf$KickDiscussionOneParticipantResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ServerProtobuf$KickDiscussionOneParticipantResult(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int bitField0_;
    /**
     * Never null after construction; it holds the SessionInfo default instance when absent.
     */
    ServerProtobuf$SessionInfo session_;

    static {
        defaultInstance.initFields();
    }

    private ServerProtobuf$KickDiscussionOneParticipantResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private ServerProtobuf$KickDiscussionOneParticipantResult(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult getDefaultInstance() {
        return defaultInstance;
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult$Builder newBuilder() {
        return ServerProtobuf$KickDiscussionOneParticipantResult$Builder.create();
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(InputStream input) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(input, extensionRegistry);
    }

    public ServerProtobuf$KickDiscussionOneParticipantResult$Builder newBuilderForType() {
        return newBuilder();
    }

    protected ServerProtobuf$KickDiscussionOneParticipantResult$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ServerProtobuf$KickDiscussionOneParticipantResult$Builder(parent);
    }

    public ServerProtobuf$KickDiscussionOneParticipantResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public Parser<ServerProtobuf$KickDiscussionOneParticipantResult> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the SessionInfo default instance, not null, when absent; check hasSession first.
     */
    public ServerProtobuf$SessionInfo getSession() {
        return session_;
    }

    /**
     * Returns the same object as getSession.
     */
    public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder() {
        return session_;
    }

    public boolean hasSession() {
        return (0x1 & bitField0_) == 1;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_KickDiscussionOneParticipantResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$KickDiscussionOneParticipantResult.class, ServerProtobuf$KickDiscussionOneParticipantResult$Builder.class);
    }

    private void initFields() {
        session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
    }

    /**
     * Requires the session to be present and itself initialized, so a missing required field
     * inside SessionInfo also fails here. The result is cached: -1 unknown, 0 false, 1 true.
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

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first also caches session_'s own size, which writeMessage needs for
        // the length prefix.
        getSerializedSize();
        if ((0x1 & bitField0_) == 1) {
            output.writeMessage(1, session_);
        }
        // Unknown fields from parsing are written back, so a round trip keeps them.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int k;
        // Example: a session whose own encoding is 20 bytes costs 1 tag byte + 1 length byte + 20
        // = 22. An absent session costs 0.
        if ((0x1 & bitField0_) == 1) {
            k = 0 + CodedOutputStream.computeMessageSize(1, session_);
        } else {
            k = 0;
        }
        int j = k + getUnknownFields().getSerializedSize();
        // Cached for good; fields must not change afterwards.
        memoizedSerializedSize = j;
        return j;
    }

    /**
     * Java serialization goes through the superclass's replacement object rather than these
     * fields.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult$Builder newBuilder(ServerProtobuf$KickDiscussionOneParticipantResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$KickDiscussionOneParticipantResult$Builder toBuilder() {
        return newBuilder(this);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseDelimitedFrom(InputStream input) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(CodedInputStream input) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$KickDiscussionOneParticipantResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$KickDiscussionOneParticipantResult) PARSER.parseFrom(input, extensionRegistry);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_KickDiscussionOneParticipantResult_descriptor;
    }

    /**
     * Parses field 1 and keeps other tags as unknown fields. Tag 10 is field 1 with wire type 2
     * (length-delimited).
     */
    private ServerProtobuf$KickDiscussionOneParticipantResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        default:
                            // False comes back on an end-group tag, which also ends the loop.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // readTag returns 0 at end of input.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ServerProtobuf$SessionInfo$Builder sessionBuilder;
                            // A repeated field 1 merges into the earlier session instead of
                            // replacing it, as protobuf requires for message fields.
                            if ((0x1 & bitField0_) == 1) {
                                sessionBuilder = session_.toBuilder();
                            } else {
                                sessionBuilder = null;
                            }
                            session_ = ((ServerProtobuf$SessionInfo) input.readMessage(ServerProtobuf$SessionInfo.PARSER, extensionRegistry));
                            if (sessionBuilder != null) {
                                sessionBuilder.mergeFrom(session_);
                                // buildPartial skips the required check; isInitialized reports it
                                // later.
                                session_ = sessionBuilder.buildPartial();
                            }
                            // The bit is set only after the read succeeds, so a failed first read
                            // leaves hasSession false.
                            bitField0_ = (0x1 | bitField0_);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed message so callers can see what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // unknownFields is set before rethrowing, so the attached unfinished message is
                // usable.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }
}
