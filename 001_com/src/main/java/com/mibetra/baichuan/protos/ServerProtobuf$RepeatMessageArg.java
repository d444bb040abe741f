package com.mibetra.baichuan.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable RepeatMessageArg message with four required fields: two session ids and two message
 * ids. It also has two repeated id lists. Build it with newBuilder(); read it with PARSER or the
 * parseFrom helpers.
 */
public  final class ServerProtobuf$RepeatMessageArg extends
        GeneratedMessage
        implements ServerProtobuf$RepeatMessageArgOrBuilder {
    // Use ServerProtobuf$RepeatMessageArg.newBuilder() to construct.
    private ServerProtobuf$RepeatMessageArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Keeps the builder's unknown fields so they survive into the built message and are
        // written back out.
        this.unknownFields = builder.getUnknownFields();
    }
    private ServerProtobuf$RepeatMessageArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ServerProtobuf$RepeatMessageArg defaultInstance;
    public static ServerProtobuf$RepeatMessageArg getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$RepeatMessageArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private ServerProtobuf$RepeatMessageArg(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // A tag is field number << 3 | wire type: 10 = field 1 length-delimited, 16 =
                // field 2 varint, 26 = field 3, 32 = field 4, 50 = field 6. A tag of 0 marks end
                // of input. Case order in the switch has no effect.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised fields are kept and written back out by writeTo. A false
                        // return (an end-group tag) stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        bitField0_ |= 0x00000001;
                        sessionId_ = input.readBytes();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        previousMessageId_ = input.readInt64();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x00000004;
                        originalSessionId_ = input.readBytes();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        originalMessageId_ = input.readInt64();
                        break;
                    }
                    case 40: {
                        // mutable_bitField0_ records whether this parse already owns a fresh list.
                        // The first element replaces the shared empty default, so that default is
                        // never added to.
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            atXiaoUserIds_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        atXiaoUserIds_.add(input.readInt32());
                        break;
                    }
                    // Packed form of field 5 (tag 42 = 5 << 3 | 2) is a length prefix followed by
                    // bare varints. It must be accepted even though writeTo emits the unpacked
                    // form, tag 40. pushLimit confines reading to the block and popLimit restores
                    // the outer limit. The list is only allocated when the block is non-empty, so
                    // an empty block leaves the shared empty default in place.
                    case 42: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                            atXiaoUserIds_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            atXiaoUserIds_.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 50: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            atBaichuanUserIds_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        atBaichuanUserIds_.add(input.readBytes());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially filled message travels with the exception so callers can inspect what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rethrown as the protobuf parse exception, also carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the partial message attached to the exception also
            // holds read-only lists and the unknown fields read so far. Only lists this parse
            // allocated (bits 0x10, 0x20) are wrapped; the shared defaults are left as they are.
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                atXiaoUserIds_ = Collections.unmodifiableList(atXiaoUserIds_);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                atBaichuanUserIds_ = new UnmodifiableLazyStringList(atBaichuanUserIds_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ServerProtobuf.internal_static_RepeatMessageArg_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_RepeatMessageArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$RepeatMessageArg.class, ServerProtobuf$RepeatMessageArg$Builder.class);
    }

    /**
     * parsePartialFrom skips the required-field check. The parseFrom helpers throw when a required
     * field is missing, while parsePartial* return such messages.
     */
    public static Parser<ServerProtobuf$RepeatMessageArg> PARSER =
            new AbstractParser<ServerProtobuf$RepeatMessageArg>() {
                public ServerProtobuf$RepeatMessageArg parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ServerProtobuf$RepeatMessageArg(input, extensionRegistry);
                }
            };

    @Override
    public Parser<ServerProtobuf$RepeatMessageArg> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 sessionId, 0x2 previousMessageId, 0x4 originalSessionId, 0x8
     * originalMessageId. Repeated fields have no bit; an empty list is their unset state.
     */
    int bitField0_;
    // required string sessionId = 1;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    Object sessionId_;
    /**
     * <code>required string sessionId = 1;</code>
     */
    public boolean hasSessionId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string sessionId = 1;</code>
     */
    public String getSessionId() {
        // Decodes lazily and caches the String only when the bytes are valid UTF-8. Invalid bytes
        // stay cached as they are, so getSessionIdBytes still returns exactly what was received,
        // at the cost of decoding again on each call.
        Object ref = sessionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sessionId_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string sessionId = 1;</code>
     */
    public ByteString
    getSessionIdBytes() {
        // The field flips between String and ByteString depending on which accessor ran last. The
        // encoded form is cached so later writes do not encode the string again.
        Object ref = sessionId_;
        if (ref instanceof String) {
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
    /**
     * <code>required int64 previousMessageId = 2;</code>
     */
    public boolean hasPreviousMessageId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int64 previousMessageId = 2;</code>
     */
    public long getPreviousMessageId() {
        return previousMessageId_;
    }

    // required string originalSessionId = 3;
    public static final int ORIGINALSESSIONID_FIELD_NUMBER = 3;
    Object originalSessionId_;
    /**
     * <code>required string originalSessionId = 3;</code>
     */
    public boolean hasOriginalSessionId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string originalSessionId = 3;</code>
     */
    public String getOriginalSessionId() {
        // Same lazy decoding and caching rule as getSessionId.
        Object ref = originalSessionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                originalSessionId_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string originalSessionId = 3;</code>
     */
    public ByteString
    getOriginalSessionIdBytes() {
        Object ref = originalSessionId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            originalSessionId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required int64 originalMessageId = 4;
    public static final int ORIGINALMESSAGEID_FIELD_NUMBER = 4;
    long originalMessageId_;
    /**
     * <code>required int64 originalMessageId = 4;</code>
     */
    public boolean hasOriginalMessageId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required int64 originalMessageId = 4;</code>
     */
    public long getOriginalMessageId() {
        return originalMessageId_;
    }

    // repeated int32 atXiaoUserIds = 5;
    public static final int ATXIAOUSERIDS_FIELD_NUMBER = 5;
    List<Integer> atXiaoUserIds_;
    /**
     * <code>repeated int32 atXiaoUserIds = 5;</code>
     */
    public List<Integer>
    getAtXiaoUserIdsList() {
        return atXiaoUserIds_;
    }
    /**
     * <code>repeated int32 atXiaoUserIds = 5;</code>
     */
    public int getAtXiaoUserIdsCount() {
        return atXiaoUserIds_.size();
    }
    /**
     * <code>repeated int32 atXiaoUserIds = 5;</code>
     */
    public int getAtXiaoUserIds(int index) {
        return atXiaoUserIds_.get(index);
    }

    // repeated string atBaichuanUserIds = 6;
    public static final int ATBAICHUANUSERIDS_FIELD_NUMBER = 6;
    LazyStringList atBaichuanUserIds_;
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    public List<String>
    getAtBaichuanUserIdsList() {
        return atBaichuanUserIds_;
    }
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    public int getAtBaichuanUserIdsCount() {
        return atBaichuanUserIds_.size();
    }
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    public String getAtBaichuanUserIds(int index) {
        return atBaichuanUserIds_.get(index);
    }
    /**
     * <code>repeated string atBaichuanUserIds = 6;</code>
     */
    public ByteString
    getAtBaichuanUserIdsBytes(int index) {
        return atBaichuanUserIds_.getByteString(index);
    }

    /**
     * These defaults are shared across instances. Parsing replaces a list only when an element
     * arrives, so the defaults must never be changed in place.
     */
    private void initFields() {
        sessionId_ = "";
        previousMessageId_ = 0L;
        originalSessionId_ = "";
        originalMessageId_ = 0L;
        atXiaoUserIds_ = Collections.emptyList();
        atBaichuanUserIds_ = LazyStringArrayList.EMPTY;
    }
    /**
     * -1 = not yet checked, 0 = a required field is missing, 1 = complete. The cache assumes
     * presence bits do not change once the message is built.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Only the four required fields are checked; fields 5 and 6 may be empty. A required
        // string set to "" still counts as present.
        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPreviousMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOriginalSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasOriginalMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills memoizedSerializedSize before any bytes are written; the returned value is not
        // needed here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getSessionIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, previousMessageId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getOriginalSessionIdBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt64(4, originalMessageId_);
        }
        for (int i = 0; i < atXiaoUserIds_.size(); i++) {
            output.writeInt32(5, atXiaoUserIds_.get(i));
        }
        for (int i = 0; i < atBaichuanUserIds_.size(); i++) {
            output.writeBytes(6, atBaichuanUserIds_.getByteString(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; the first call caches the total.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getSessionIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, previousMessageId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getOriginalSessionIdBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt64Size(4, originalMessageId_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < atXiaoUserIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(atXiaoUserIds_.get(i));
            }
            size += dataSize;
            // Each element of fields 5 and 6 carries its own one-byte tag, since field 5 is
            // written unpacked and field numbers below 16 fit in one byte. Example: ids [1, 300]
            // cost 1 + 2 data bytes plus 2 tag bytes = 5. A negative id costs 10 data bytes.
            size += 1 * getAtXiaoUserIdsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < atBaichuanUserIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(atBaichuanUserIds_.getByteString(i));
            }
            size += dataSize;
            // Each string adds its length prefix and bytes plus a 1-byte tag; "ab" gives 1 + 2 + 1
            // = 4.
            size += 1 * getAtBaichuanUserIdsList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        // Java serialization goes through the superclass's replacement form rather than these
        // fields.
        return super.writeReplace();
    }

    public static ServerProtobuf$RepeatMessageArg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$RepeatMessageArg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static ServerProtobuf$RepeatMessageArg parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$RepeatMessageArg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$RepeatMessageArg$Builder newBuilder() { return ServerProtobuf$RepeatMessageArg$Builder.create(); }
    public ServerProtobuf$RepeatMessageArg$Builder newBuilderForType() { return newBuilder(); }
    public static ServerProtobuf$RepeatMessageArg$Builder newBuilder(ServerProtobuf$RepeatMessageArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ServerProtobuf$RepeatMessageArg$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected ServerProtobuf$RepeatMessageArg$Builder newBuilderForType(
            BuilderParent parent) {
        ServerProtobuf$RepeatMessageArg$Builder builder = new ServerProtobuf$RepeatMessageArg$Builder(parent);
        return builder;
    }

    static {
        // The default instance has no presence bits set, so every has* is false, getters return ""
        // or 0, and isInitialized is false.
        defaultInstance = new ServerProtobuf$RepeatMessageArg(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:RepeatMessageArg)
}
