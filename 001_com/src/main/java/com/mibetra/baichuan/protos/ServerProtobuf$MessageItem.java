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

/**
 * Message for MessageItem. Fields 1 to 5 must be set for isInitialized to return true, and fields
 * 6 to 8 are optional. Instances come from the builder or the parser, and whether each field is
 * set is tracked by one bit in bitField0_.
 */
public final class ServerProtobuf$MessageItem extends GeneratedMessage
        implements ServerProtobuf$MessageItemOrBuilder {
    public static final int CLIENTPOSTID_FIELD_NUMBER = 7;
    public static final int CONTENT_FIELD_NUMBER = 6;
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    public static final int MESSAGETIME_FIELD_NUMBER = 4;
    public static final int MESSAGETYPE_FIELD_NUMBER = 3;
    public static final int PREVIOUSMESSAGEID_FIELD_NUMBER = 2;
    public static final int SENDERID_FIELD_NUMBER = 5;
    public static final int USERPROPERTY0_FIELD_NUMBER = 8;
    private static final long serialVersionUID = 0L;
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser.
     */
    public static Parser<ServerProtobuf$MessageItem> PARSER = new ServerProtobuf$MessageItem$1();
    /**
     * Built with the noInit constructor, so its fields are filled by the static block below.
     */
    private static final ServerProtobuf$MessageItem defaultInstance = new
            ServerProtobuf$MessageItem(true);

    static {
        // Must run after defaultInstance exists. Without it, the default's string fields stay null
        // and their getters would dereference null.
        defaultInstance.initFields();
    }

    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 0x01 messageId, 0x02 previousMessageId, 0x04 messageType, 0x08 messageTime,
     * 0x10 senderId, 0x20 content, 0x40 clientPostId, 0x80 userProperty0. When a bit is clear, the
     * getter returns the value set in initFields.
     */
    int bitField0_;
    long messageId_;
    long previousMessageId_;
    /**
     * Each string field holds either a String or a ByteString, and the getters swap between the
     * two lazily.
     */
    Object messageType_;
    long messageTime_;
    Object senderId_;
    Object content_;
    Object clientPostId_;
    Object userProperty0_;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. Once set it is never recomputed, so fields must not change after
     * the first getSerializedSize call.
     */
    private int memoizedSerializedSize = -1;

    // Use MessageItem.newBuilder() to construct.
    private ServerProtobuf$MessageItem(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance, which has no unknown fields.
     */
    private ServerProtobuf$MessageItem(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$MessageItem getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$MessageItem getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor. A tag is (field number << 3) | wire type, so field 1 as a varint is 8
     * and field 3 length-delimited is 3 << 3 | 2 = 26. Tag 0 means end of input. If a field
     * appears twice, the later value overwrites the earlier one.
     */
    private ServerProtobuf$MessageItem(CodedInputStream input, ExtensionRegistryLite
            extensionRegistry) throws InvalidProtocolBufferException {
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
                        // Unrecognised tags go into unknownFields so that writing the message
                        // again keeps them. A false return, on an end-group tag, stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        messageId_ = input.readInt64();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        previousMessageId_ = input.readInt64();
                        break;
                    }
                    case 26: {
                        // String fields are stored as raw bytes and decoded later in the getter,
                        // so bytes that are not valid UTF-8 do not fail the parse.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        messageType_ = bs;
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        messageTime_ = input.readInt64();
                        break;
                    }
                    case 42: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        senderId_ = bs;
                        break;
                    }
                    case 50: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        content_ = bs;
                        break;
                    }
                    case 58: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000040;
                        clientPostId_ = bs;
                        break;
                    }
                    case 66: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        userProperty0_ = bs;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches whatever was read before the error so the caller can inspect the partial
            // message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing throws, so the unfinished message attached to the exception
            // still has its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_MessageItem_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_MessageItem_fieldAccessorTable.ensureFieldAccessorsInitialized(
                ServerProtobuf$MessageItem.class, ServerProtobuf$MessageItem$Builder.class);
    }

    public Parser<ServerProtobuf$MessageItem> getParserForType() {
        return PARSER;
    }

    public boolean hasMessageId() {
        return ((this.bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getMessageId() {
        return this.messageId_;
    }

    // required int64 previousMessageId = 2;

    public boolean hasPreviousMessageId() {
        return ((this.bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getPreviousMessageId() {
        return this.previousMessageId_;
    }

    public boolean hasMessageType() {
        return ((this.bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * Caches the decoded String only when the bytes are valid UTF-8. Invalid bytes are decoded
     * again on every call, with replacement characters, and getMessageTypeBytes keeps returning
     * the original bytes.
     */
    public String getMessageType() {
        Object ref = this.messageType_;
        if ((ref instanceof String)) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.messageType_ = s;
            }
            return s;
        }
    }

    /**
     * Reverse of getMessageType: caches the UTF-8 encoding in place of the String.
     */
    public ByteString getMessageTypeBytes() {
        Object ref = this.messageType_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.messageType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasMessageTime() {
        return ((this.bitField0_ & 0x00000008) == 0x00000008);
    }

    public long getMessageTime() {
        return this.messageTime_;
    }

    public boolean hasSenderId() {
        return ((this.bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * Same lazy decode-and-cache rule as getMessageType.
     */
    public String getSenderId() {
        Object ref = this.senderId_;
        if ((ref instanceof String)) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.senderId_ = s;
            }
            return s;
        }
    }

    public ByteString getSenderIdBytes() {
        Object ref = this.senderId_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.senderId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasContent() {
        return ((this.bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * Same lazy decode-and-cache rule as getMessageType.
     */
    public String getContent() {
        Object ref = this.content_;
        if ((ref instanceof String)) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.content_ = s;
            }
            return s;
        }
    }

    public ByteString getContentBytes() {
        Object ref = this.content_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.content_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasClientPostId() {
        return ((this.bitField0_ & 0x00000040) == 0x00000040);
    }

    /**
     * Same lazy decode-and-cache rule as getMessageType.
     */
    public String getClientPostId() {
        Object ref = this.clientPostId_;
        if ((ref instanceof String)) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.clientPostId_ = s;
            }
            return s;
        }
    }

    public ByteString getClientPostIdBytes() {
        Object ref = this.clientPostId_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.clientPostId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasUserProperty0() {
        return ((this.bitField0_ & 0x00000080) == 0x00000080);
    }

    /**
     * Same lazy decode-and-cache rule as getMessageType.
     */
    public String getUserProperty0() {
        Object ref = this.userProperty0_;
        if ((ref instanceof String)) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.userProperty0_ = s;
            }
            return s;
        }
    }

    /**
     * Values returned for absent fields: 0 for the int64 fields and "" for the strings. The string
     * getters rely on these fields never being null.
     */
    private void initFields() {
        this.messageId_ = 0L;
        this.previousMessageId_ = 0L;
        this.messageType_ = "";
        this.messageTime_ = 0L;
        this.senderId_ = "";
        this.content_ = "";
        this.clientPostId_ = "";
        this.userProperty0_ = "";
    }

    public ByteString getUserProperty0Bytes() {
        Object ref = this.userProperty0_;
        if ((ref instanceof String)) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.userProperty0_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Checks only the required fields 1 to 5, while content, clientPostId and userProperty0 may be
     * absent. The result is cached in memoizedIsInitialized.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return (isInitialized == 1);
        }

        if (!hasMessageId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPreviousMessageId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMessageType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMessageTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSenderId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills memoizedSerializedSize before anything is written.
        getSerializedSize();
        // Only fields whose presence bit is set are written, in ascending field-number order. A
        // field that was not set is left out rather than written with its default value.
        if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, this.messageId_);
        }
        if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, this.previousMessageId_);
        }
        if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getMessageTypeBytes());
        }
        if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt64(4, this.messageTime_);
        }
        if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getSenderIdBytes());
        }
        if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getContentBytes());
        }
        if (((this.bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getClientPostIdBytes());
        }
        if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, getUserProperty0Bytes());
        }
        // Unknown fields from parsing come after the known ones, so a parse followed by a write
        // keeps them.
        getUnknownFields().writeTo(output);
    }

    /**
     * Sums tag plus value for each set field. For example, messageId = 1 alone takes 1 tag byte
     * plus 1 varint byte = 2, while a negative int64 takes a 10-byte varint, so 11.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, this.messageId_);
        }
        if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, this.previousMessageId_);
        }
        if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getMessageTypeBytes());
        }
        if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt64Size(4, this.messageTime_);
        }
        if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getSenderIdBytes());
        }
        if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getContentBytes());
        }
        if (((this.bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getClientPostIdBytes());
        }
        if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, getUserProperty0Bytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization uses GeneratedMessage's replacement object instead of these fields.
     */
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are malformed or a required field 1 to
     * 5 is missing.
     */
    public static ServerProtobuf$MessageItem parseFrom(byte[] data)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$MessageItem parseFrom(byte[] data,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$MessageItem parseFrom(ByteString data)
            throws
            InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$MessageItem parseFrom(ByteString data,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$MessageItem parseFrom(InputStream data)
            throws
            java.io.IOException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$MessageItem parseFrom(InputStream data,
                                                       ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes. Returns null if the stream is already
     * at its end.
     */
    public static ServerProtobuf$MessageItem parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$MessageItem parseDelimitedFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$MessageItem parseFrom(
            CodedInputStream input)
            throws
            java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$MessageItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$MessageItem$Builder newBuilder() {
        return ServerProtobuf$MessageItem$Builder.create();
    }

    public ServerProtobuf$MessageItem$Builder newBuilderForType
            () {
        return newBuilder();
    }

    public static ServerProtobuf$MessageItem$Builder newBuilder(
            ServerProtobuf$MessageItem prototype) {
        // Copies only the fields that are set on prototype, plus its unknown fields.
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$MessageItem$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The builder reports its changes to parent when it is nested inside another builder.
     */
    @Override
    protected ServerProtobuf$MessageItem$Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
        ServerProtobuf$MessageItem$Builder builder = new ServerProtobuf$MessageItem$Builder(parent);
        return builder;
    }

}
