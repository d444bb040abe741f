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
 * Protobuf type {@code DeleteMessagesResult}
 */
public final class ServerProtobuf$DeleteMessagesResult extends GeneratedMessage
        implements ServerProtobuf$DeleteMessagesResultOrBuilder {

    /**
     * Unknown fields are carried over from the builder, so fields this type does not recognise
     * survive a rebuild.
     */
    private ServerProtobuf$DeleteMessagesResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. The flag is ignored and the static block sets the
     * fields.
     */
    private ServerProtobuf$DeleteMessagesResult(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ServerProtobuf$DeleteMessagesResult defaultInstance;

    public static ServerProtobuf$DeleteMessagesResult getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$DeleteMessagesResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message. If field 1 is absent from the wire, session_ stays the SessionInfo
     * default instance and hasSession is false.
     */
    private ServerProtobuf$DeleteMessagesResult(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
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
                    // Tag 10 is field 1 with wire type 2, an embedded SessionInfo.
                    case 10: {
                        ServerProtobuf$SessionInfo$Builder subBuilder = null;
                        // When field 1 occurs more than once, the later occurrence is merged into
                        // the earlier one rather than replacing it, as protobuf does for message
                        // fields.
                        if (((bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = session_.toBuilder();
                        }
                        session_ = input.readMessage(ServerProtobuf$SessionInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(session_);
                            // buildPartial keeps the merged value even if required fields are
                            // missing. That check is left to isInitialized.
                            session_ = subBuilder.buildPartial();
                        }
                        // The bit is set after the read, so if the first readMessage fails,
                        // hasSession stays false.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Unknown fields are built even on failure, so the unfinished message carries them.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ServerProtobuf.internal_static_DeleteMessagesResult_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_DeleteMessagesResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$DeleteMessagesResult.class, ServerProtobuf$DeleteMessagesResult$Builder.class);
    }

    public static Parser<ServerProtobuf$DeleteMessagesResult> PARSER =
            new com.google.protobuf.AbstractParser<ServerProtobuf$DeleteMessagesResult>() {
                public ServerProtobuf$DeleteMessagesResult parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ServerProtobuf$DeleteMessagesResult(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ServerProtobuf$DeleteMessagesResult> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    public static final int SESSION_FIELD_NUMBER = 1;
    /**
     * In parsed messages and in the default instance this is never null. The SessionInfo default
     * instance stands in when the field is absent.
     */
    ServerProtobuf$SessionInfo session_;

    /**
     * <pre>
     * 消息对应的会话信息
     * </pre>
     *
     * <code>optional .SessionInfo session = 1;</code>
     */
    @Override
    public boolean hasSession() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <pre>
     * 消息对应的会话信息
     * </pre>
     *
     * <code>optional .SessionInfo session = 1;</code>
     */
    @Override
    public ServerProtobuf$SessionInfo getSession() {
        return session_;
    }

    /**
     * <pre>
     * 消息对应的会话信息
     * </pre>
     *
     * <code>optional .SessionInfo session = 1;</code>
     */
    @Override
    public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder() {
        // Returns the same object as getSession.
        return session_;
    }

    private void initFields() {
        session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // session is optional, but when present it must itself be initialized. An absent session
        // always passes.
        if (hasSession()) {
            if (!getSession().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect of memoizing the size before any bytes are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, session_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed. The value is never reset once set.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Counts the tag, the length prefix and the nested message's own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(1, session_);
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

    public static ServerProtobuf$DeleteMessagesResult parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesResult parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$DeleteMessagesResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DeleteMessagesResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesResult$Builder newBuilder() {
        return ServerProtobuf$DeleteMessagesResult$Builder.create();
    }

    public ServerProtobuf$DeleteMessagesResult$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$DeleteMessagesResult$Builder newBuilder(ServerProtobuf$DeleteMessagesResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$DeleteMessagesResult$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$DeleteMessagesResult$Builder newBuilderForType(
            BuilderParent parent) {
        ServerProtobuf$DeleteMessagesResult$Builder builder = new ServerProtobuf$DeleteMessagesResult$Builder(parent);
        return builder;
    }

    static {
        // The default instance has no session set, so hasSession is false.
        defaultInstance = new ServerProtobuf$DeleteMessagesResult(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:DeleteMessagesResult)
}
