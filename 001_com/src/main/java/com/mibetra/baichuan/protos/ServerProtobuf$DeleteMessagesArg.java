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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code DeleteMessagesArg}
 */
public final class ServerProtobuf$DeleteMessagesArg extends GeneratedMessage
        implements ServerProtobuf$DeleteMessagesArgOrBuilder {

    /**
     * Unknown fields are carried over from the builder, so fields this type does not recognise
     * survive a rebuild.
     */
    private ServerProtobuf$DeleteMessagesArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. The flag is ignored and the static block sets the fields
     * through initFields.
     */
    private ServerProtobuf$DeleteMessagesArg(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ServerProtobuf$DeleteMessagesArg defaultInstance;

    public static ServerProtobuf$DeleteMessagesArg getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$DeleteMessagesArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream. Fields start at their defaults, so empty input gives an
     * empty session id and an empty id list, with hasSessionId false and isInitialized false.
     */
    private ServerProtobuf$DeleteMessagesArg(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x2 marks that deletingMessageIds_ holds a fresh mutable list rather than the shared
        // empty list from initFields.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Tag 0 means end of input. Any other tag is the field number shifted left three
                // bits plus the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unrecognised fields are kept in unknownFields. Parsing stops when
                    // parseUnknownField returns false, which happens at an end-group tag.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2. The raw bytes are stored and converted
                    // to String later in getSessionId. A repeated field 1 overwrites the earlier
                    // value.
                    case 10: {
                        bitField0_ |= 0x00000001;
                        sessionId_ = input.readBytes();
                        break;
                    }
                    // Tag 16 is field 2 sent as a single varint. The list is replaced before the
                    // first add because the initial empty list cannot be added to.
                    case 16: {
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            deletingMessageIds_ = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        deletingMessageIds_.add(input.readInt64());
                        break;
                    }
                    // Tag 18 is field 2 in packed form: a byte length followed by varints. Both
                    // forms append to the same list in wire order, and duplicates are kept.
                    case 18: {
                        int length = input.readRawVarint32();
                        // The limit confines reading to this packed block. popLimit restores the
                        // outer limit so later tags are read normally.
                        int limit = input.pushLimit(length);
                        // A zero-length packed block leaves the list untouched.
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                            deletingMessageIds_ = new ArrayList<Long>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            deletingMessageIds_.add(input.readInt64());
                        }
                        input.popLimit(limit);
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
            // This runs even on failure, so the list this message exposes is never mutable,
            // whichever path the parse took.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                deletingMessageIds_ = Collections.unmodifiableList(deletingMessageIds_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ServerProtobuf.internal_static_DeleteMessagesArg_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_DeleteMessagesArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$DeleteMessagesArg.class, ServerProtobuf$DeleteMessagesArg$Builder.class);
    }

    public static Parser<ServerProtobuf$DeleteMessagesArg> PARSER =
            new com.google.protobuf.AbstractParser<ServerProtobuf$DeleteMessagesArg>() {
                public ServerProtobuf$DeleteMessagesArg parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ServerProtobuf$DeleteMessagesArg(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ServerProtobuf$DeleteMessagesArg> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters below switch between the two forms and
     * cache the result.
     */
    Object sessionId_;

    /**
     * <pre>
     * 消息对应的会话id
     * </pre>
     *
     * <code>required string sessionId = 1;</code>
     */
    @Override
    public boolean hasSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <pre>
     * 消息对应的会话id
     * </pre>
     *
     * <code>required string sessionId = 1;</code>
     */
    @Override
    public String getSessionId() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Only valid UTF-8 is cached as a String. Invalid bytes are decoded again on each
            // call, and getSessionIdBytes still returns the original bytes.
            if (bs.isValidUtf8()) {
                sessionId_ = s;
            }
            return s;
        }
    }

    /**
     * <pre>
     * 消息对应的会话id
     * </pre>
     *
     * <code>required string sessionId = 1;</code>
     */
    @Override
    public ByteString
    getSessionIdBytes() {
        Object ref = sessionId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Caches the encoded bytes so writeTo and getSerializedSize do not encode again on
            // each call.
            sessionId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DELETINGMESSAGEIDS_FIELD_NUMBER = 2;
    List<Long> deletingMessageIds_;

    /**
     * <pre>
     * sessionid对应的消息id列表
     * </pre>
     *
     * <code>repeated int64 deletingMessageIds = 2;</code>
     */
    @Override
    public List<Long>
    getDeletingMessageIdsList() {
        return deletingMessageIds_;
    }

    /**
     * <pre>
     * sessionid对应的消息id列表
     * </pre>
     *
     * <code>repeated int64 deletingMessageIds = 2;</code>
     */
    @Override
    public int getDeletingMessageIdsCount() {
        return deletingMessageIds_.size();
    }

    /**
     * <pre>
     * sessionid对应的消息id列表
     * </pre>
     *
     * <code>repeated int64 deletingMessageIds = 2;</code>
     */
    @Override
    public long getDeletingMessageIds(int index) {
        return deletingMessageIds_.get(index);
    }

    private void initFields() {
        sessionId_ = "";
        deletingMessageIds_ = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // sessionId is required, but the id list may be empty.
        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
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
            output.writeBytes(1, getSessionIdBytes());
        }
        // Ids are always written unpacked, one tag 16 per value, even if they were read in packed
        // form.
        for (int i = 0; i < deletingMessageIds_.size(); i++) {
            output.writeInt64(2, deletingMessageIds_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed. The value is never reset, so it is correct only while the fields stay
     * unchanged after the first call.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getSessionIdBytes());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < deletingMessageIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(deletingMessageIds_.get(i));
            }
            size += dataSize;
            // Each id adds one tag byte, since tag 16 fits in one byte. For example, ids 1 and 300
            // take 1 and 2 varint bytes, so dataSize is 3 and the field adds 5 bytes. A negative
            // id always takes 10 varint bytes.
            size += 1 * getDeletingMessageIdsList().size();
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

    public static ServerProtobuf$DeleteMessagesArg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesArg parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$DeleteMessagesArg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DeleteMessagesArg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DeleteMessagesArg$Builder newBuilder() {
        return ServerProtobuf$DeleteMessagesArg$Builder.create();
    }

    public ServerProtobuf$DeleteMessagesArg$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$DeleteMessagesArg$Builder newBuilder(ServerProtobuf$DeleteMessagesArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$DeleteMessagesArg$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$DeleteMessagesArg$Builder newBuilderForType(
            BuilderParent parent) {
        ServerProtobuf$DeleteMessagesArg$Builder builder = new ServerProtobuf$DeleteMessagesArg$Builder(parent);
        return builder;
    }

    static {
        // The default instance has an empty session id and an empty list, and hasSessionId is
        // false.
        defaultInstance = new ServerProtobuf$DeleteMessagesArg(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:DeleteMessagesArg)
}
