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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code SendTextMessageArg}
 */
public  final class ServerProtobuf$SendTextMessageArg extends
        GeneratedMessage implements ServerProtobuf$SendTextMessageArgOrBuilder {
    // Use SendTextMessageArg.newBuilder() to construct.
    private ServerProtobuf$SendTextMessageArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    private ServerProtobuf$SendTextMessageArg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ServerProtobuf$SendTextMessageArg defaultInstance;
    public static ServerProtobuf$SendTextMessageArg getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$SendTextMessageArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private ServerProtobuf$SendTextMessageArg(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first so that fields absent from the input read as empty or zero, not
        // null.
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // A tag is the field number shifted left by 3 plus the wire type: 10 is field 1
                // and 26 is field 3 (both length-delimited), 16 is field 2 (varint), 42 is field 5
                // (length-delimited).
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Returns false on an end-group tag, which also ends this message.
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
                        content_ = input.readBytes();
                        break;
                    }
                    // Tag 32 is field 4 as one varint (4 << 3 | 0 = 32). The list starts as the
                    // shared immutable empty list, so the first element allocates an ArrayList,
                    // and the mutable bit records that it is ours to add to.
                    case 32: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            atXiaoUserIds_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        atXiaoUserIds_.add(input.readInt32());
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2 = 34), the packed form: a
                    // byte length followed by varints. pushLimit confines reads to that length and
                    // popLimit restores the outer limit. An empty run allocates nothing and keeps
                    // the shared empty list.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
                            atXiaoUserIds_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            atXiaoUserIds_.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 42: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            atBaichuanUserIds_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        atBaichuanUserIds_.add(input.readBytes());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far to the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the partial message attached to the exception also
            // has read-only lists and its unknown fields.
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                atXiaoUserIds_ = Collections.unmodifiableList(atXiaoUserIds_);
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                atBaichuanUserIds_ = new UnmodifiableLazyStringList(atBaichuanUserIds_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ServerProtobuf.internal_static_SendTextMessageArg_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_SendTextMessageArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$SendTextMessageArg.class, ServerProtobuf$SendTextMessageArg$Builder.class);
    }

    public static Parser<ServerProtobuf$SendTextMessageArg> PARSER =
            new AbstractParser<ServerProtobuf$SendTextMessageArg>() {
                public ServerProtobuf$SendTextMessageArg parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Does not check required fields. The inherited parseFrom methods check
                    // isInitialized afterwards and throw when sessionId, previousMessageId or
                    // content is missing.
                    return new ServerProtobuf$SendTextMessageArg(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public Parser<ServerProtobuf$SendTextMessageArg> getParserForType() {
        return PARSER;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark sessionId, previousMessageId and content as set. The two lists
     * have no bit here and are empty when absent.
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
        Object ref = sessionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the decoded String only when the bytes are valid UTF-8. Otherwise the raw
            // bytes stay, so getSessionIdBytes returns them unchanged, and each call decodes
            // again.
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
        Object ref = sessionId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // Replaces the cached String with its encoding, so the field holds either form at any
            // moment.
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

    // required string content = 3;
    public static final int CONTENT_FIELD_NUMBER = 3;
    Object content_;
    /**
     * <code>required string content = 3;</code>
     */
    public boolean hasContent() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string content = 3;</code>
     */
    public String getContent() {
        Object ref = content_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Same caching rule as getSessionId.
            if (bs.isValidUtf8()) {
                content_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string content = 3;</code>
     */
    public ByteString
    getContentBytes() {
        Object ref = content_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            content_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // repeated int32 atXiaoUserIds = 4;
    public static final int ATXIAOUSERIDS_FIELD_NUMBER = 4;
    List<Integer> atXiaoUserIds_;
    /**
     * <code>repeated int32 atXiaoUserIds = 4;</code>
     */
    public List<Integer>
    getAtXiaoUserIdsList() {
        return atXiaoUserIds_;
    }
    /**
     * <code>repeated int32 atXiaoUserIds = 4;</code>
     */
    public int getAtXiaoUserIdsCount() {
        return atXiaoUserIds_.size();
    }
    /**
     * <code>repeated int32 atXiaoUserIds = 4;</code>
     */
    public int getAtXiaoUserIds(int index) {
        // Unboxes the element; an index outside 0 to count-1 throws.
        return atXiaoUserIds_.get(index);
    }

    // repeated string atBaichuanUserIds = 5;
    public static final int ATBAICHUANUSERIDS_FIELD_NUMBER = 5;
    LazyStringList atBaichuanUserIds_;
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    public List<String>
    getAtBaichuanUserIdsList() {
        return atBaichuanUserIds_;
    }
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    public int getAtBaichuanUserIdsCount() {
        return atBaichuanUserIds_.size();
    }
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    public String getAtBaichuanUserIds(int index) {
        return atBaichuanUserIds_.get(index);
    }
    /**
     * <code>repeated string atBaichuanUserIds = 5;</code>
     */
    public ByteString
    getAtBaichuanUserIdsBytes(int index) {
        return atBaichuanUserIds_.getByteString(index);
    }

    private void initFields() {
        sessionId_ = "";
        previousMessageId_ = 0L;
        content_ = "";
        atXiaoUserIds_ = Collections.emptyList();
        atBaichuanUserIds_ = LazyStringArrayList.EMPTY;
    }
    /**
     * -1 means not yet checked, 0 means false, 1 means true. The cache holds because the message
     * does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Only the three required fields are checked; empty lists pass.
        if (!hasSessionId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPreviousMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasContent()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        // Presence follows the has bit, not the value: an empty string or zero that was set is
        // still written.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getSessionIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, previousMessageId_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getContentBytes());
        }
        // Written unpacked, one tag per element, though the parser also accepts the packed form.
        for (int i = 0; i < atXiaoUserIds_.size(); i++) {
            output.writeInt32(4, atXiaoUserIds_.get(i));
        }
        for (int i = 0; i < atBaichuanUserIds_.size(); i++) {
            output.writeBytes(5, atBaichuanUserIds_.getByteString(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. The size is cached once, since the message is immutable.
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
                    .computeBytesSize(3, getContentBytes());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < atXiaoUserIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(atXiaoUserIds_.get(i));
            }
            size += dataSize;
            // Each element carries its own one-byte tag, since 32 and 42 both fit in a single
            // varint byte. Example: ids 5, 300 and -1 take 1 + 2 + 10 = 13 data bytes plus 3 tags,
            // 16 in all. A negative int32 always takes 10 bytes.
            size += 1 * getAtXiaoUserIdsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < atBaichuanUserIds_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(atBaichuanUserIds_.getByteString(i));
            }
            size += dataSize;
            size += 1 * getAtBaichuanUserIdsList().size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$SendTextMessageArg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$SendTextMessageArg parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static ServerProtobuf$SendTextMessageArg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }
    public static ServerProtobuf$SendTextMessageArg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$SendTextMessageArg$Builder newBuilder() { return ServerProtobuf$SendTextMessageArg$Builder.create(); }
    public ServerProtobuf$SendTextMessageArg$Builder newBuilderForType() { return newBuilder(); }
    public static ServerProtobuf$SendTextMessageArg$Builder newBuilder(ServerProtobuf$SendTextMessageArg prototype) {
        // Copies the prototype's fields into a new builder.
        return newBuilder().mergeFrom(prototype);
    }
    public ServerProtobuf$SendTextMessageArg$Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected ServerProtobuf$SendTextMessageArg$Builder newBuilderForType(
            BuilderParent parent) {
        ServerProtobuf$SendTextMessageArg$Builder builder = new ServerProtobuf$SendTextMessageArg$Builder(parent);
        return builder;
    }

    static {
        // Built with every has bit clear, so the default instance reports isInitialized() false.
        defaultInstance = new ServerProtobuf$SendTextMessageArg(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:SendTextMessageArg)
}
