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
 * Immutable protobuf message with a required session id string as field 1 and two optional int64
 * ids: untilMessageId as field 2 and fromMessageId as field 3.
 */
public final class ServerProtobuf$BatchSessionItem extends GeneratedMessage
        implements ServerProtobuf$BatchSessionItemOrBuilder {
    private static final ServerProtobuf$BatchSessionItem defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ServerProtobuf$BatchSessionItem> PARSER;
    public static final int FROMMESSAGEID_FIELD_NUMBER = 3;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    public static final int UNTILMESSAGEID_FIELD_NUMBER = 2;
    private final UnknownFieldSet unknownFields;
    /**
     * Set at declaration, so every constructor, including the parsing one, starts with both memos
     * unknown.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 1 for sessionId, 2 for untilMessageId, 4 for fromMessageId.
     */
    int bitField0_;
    /**
     * Holds either a String or a ByteString, and the accessors switch between the two.
     */
    Object sessionId_;
    long untilMessageId_;
    long fromMessageId_;

    private ServerProtobuf$BatchSessionItem(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only used to build the default instance in the static block.
     */
    private ServerProtobuf$BatchSessionItem(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$BatchSessionItem getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ServerProtobuf$BatchSessionItem getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message. On failure the partial message rides on the thrown exception, and its
     * unknown fields are still built in the finally block.
     */
    private ServerProtobuf$BatchSessionItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            while(!done) {
                // Tag 10 is field 1 length-delimited (1 << 3 | 2), while 16 and 24 are fields 2
                // and 3 as varints. Tag 0 ends input. A repeated field overwrites the earlier
                // value.
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    done = true;
                    break;
                case 10:
                    this.bitField0_ |= 1;
                    this.sessionId_ = input.readBytes();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.untilMessageId_ = input.readInt64();
                    break;
                case 24:
                    this.bitField0_ |= 4;
                    this.fromMessageId_ = input.readInt64();
                    break;
                default:
                    // Unknown tags are kept for re-serialisation. A false return means an
                    // end-group tag, which stops the loop.
                    if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_BatchSessionItem_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_BatchSessionItem_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$BatchSessionItem.class, ServerProtobuf$BatchSessionItem$Builder.class);
    }

    public Parser<ServerProtobuf$BatchSessionItem> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasSessionId() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public String getSessionId() {
        Object value = this.sessionId_;
        if(value instanceof String) {
            return (String)value;
        } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.sessionId_ = text;
            }

            return text;
        }
    }

    @Override
    public ByteString getSessionIdBytes() {
        Object value = this.sessionId_;
        if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.sessionId_ = bytes;
            return bytes;
        } else {
            return (ByteString)value;
        }
    }

    @Override
    public boolean hasUntilMessageId() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public long getUntilMessageId() {
        return this.untilMessageId_;
    }

    @Override
    public boolean hasFromMessageId() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public long getFromMessageId() {
        return this.fromMessageId_;
    }

    private void initFields() {
        this.sessionId_ = "";
        this.untilMessageId_ = 0L;
        this.fromMessageId_ = 0L;
    }

    /**
     * Only sessionId is required, and an empty string counts once its bit is set. The default
     * instance has no bits and fails. The result is memoized as -1, 0 or 1.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if(initialized != -1) {
            return initialized == 1;
        } else if(!this.hasSessionId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size memo before writing. Output order is fields 1, 2, 3, then unknown fields.
        this.getSerializedSize();
        if((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getSessionIdBytes());
        }

        if((this.bitField0_ & 2) == 2) {
            output.writeInt64(2, this.untilMessageId_);
        }

        if((this.bitField0_ & 4) == 4) {
            output.writeInt64(3, this.fromMessageId_);
        }

        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, this.getSessionIdBytes());
            }

            if((this.bitField0_ & 2) == 2) {
                // Int64 varints carry seven bits per byte, so untilMessageId_ = 300 costs 3 bytes
                // (one for the tag, two for the value). A negative id costs 11.
                size += CodedOutputStream.computeInt64Size(2, this.untilMessageId_);
            }

            if((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.fromMessageId_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(InputStream input) throws IOException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$BatchSessionItem parseDelimitedFrom(InputStream input) throws IOException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$BatchSessionItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(CodedInputStream input) throws IOException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$BatchSessionItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$BatchSessionItem)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$BatchSessionItem$Builder newBuilder() {
        return ServerProtobuf$BatchSessionItem$Builder.create();
    }

    @Override
    public ServerProtobuf$BatchSessionItem$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$BatchSessionItem$Builder newBuilder(ServerProtobuf$BatchSessionItem prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$BatchSessionItem$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$BatchSessionItem$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ServerProtobuf$BatchSessionItem$Builder(parent);
    }

    static {
        PARSER = new ServerProtobuf$BatchSessionItem$1();
        defaultInstance = new ServerProtobuf$BatchSessionItem(true);
        // Sets sessionId_ to "" and both ids to 0 without setting any presence bit.
        defaultInstance.initFields();
    }
}
