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
 * Message with a single string field, participantId (number 1). isInitialized requires it to be
 * present.
 */
public final class ServerProtobuf$SessionParticipant extends GeneratedMessage implements ServerProtobuf$SessionParticipantOrBuilder {
    public static final int PARTICIPANTID_FIELD_NUMBER = 1;
    /**
     * Every static parse overload below delegates to this parser.
     */
    public static Parser<ServerProtobuf$SessionParticipant> PARSER = new ServerProtobuf$SessionParticipant$1();
    /**
     * Built with the no-init constructor. participantId_ stays null until the static block runs
     * initFields.
     */
    private static final ServerProtobuf$SessionParticipant defaultInstance = new ServerProtobuf$SessionParticipant(true);
    private static final long serialVersionUID = 0;
    /**
     * Bit 0 (value 1) marks participantId as set. The bit, not the stored value, decides presence,
     * so an empty string that was explicitly set still counts as present.
     */
    int bitField0_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Holds either a String or a ByteString. The getters below switch it lazily to whichever form
     * was last asked for.
     */
    Object participantId_;
    private final UnknownFieldSet unknownFields;

    static {
        defaultInstance.initFields();
    }

    private ServerProtobuf$SessionParticipant(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private ServerProtobuf$SessionParticipant(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$SessionParticipant getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$SessionParticipant getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses fields until tag 0. Tag 10 is field 1, length-delimited. Other tags go to
     * unknownFields, and an end-group tag ends the loop.
     */
    private ServerProtobuf$SessionParticipant(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            // Stored as raw bytes and decoded only when getParticipantId is first
                            // called. If the field occurs more than once, the last value wins.
                            this.participantId_ = codedInputStream.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed message to the exception before it is thrown on.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // Unknown fields are finalized even when parsing fails, so the attached partial
                // message holds everything read up to that point.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_SessionParticipant_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_SessionParticipant_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$SessionParticipant.class, ServerProtobuf$SessionParticipant$Builder.class);
    }

    public Parser<ServerProtobuf$SessionParticipant> getParserForType() {
        return PARSER;
    }

    public boolean hasParticipantId() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Decodes the stored bytes as UTF-8. Invalid bytes are kept as they are, so
     * getParticipantIdBytes still returns the original bytes, and the decoding is repeated on
     * every call.
     */
    public String getParticipantId() {
        Object value = this.participantId_;
        if (value instanceof String) {
            return (String) value;
        }
        ByteString byteString = (ByteString) value;
        String text = byteString.toStringUtf8();
        // cache the decoded form only when the bytes are valid UTF-8
        if (byteString.isValidUtf8()) {
            this.participantId_ = text;
        }
        return text;
    }

    /**
     * Encodes and caches the bytes in place of the String. A later getParticipantId decodes them
     * again.
     */
    public ByteString getParticipantIdBytes() {
        Object value = this.participantId_;
        if (!(value instanceof String)) {
            return (ByteString) value;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) value);
        this.participantId_ = bytes;
        return bytes;
    }

    private void initFields() {
        this.participantId_ = "";
    }

    /**
     * The result is cached after the first call. Only presence is checked, so an empty id that was
     * set still passes.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        } else if (!hasParticipantId()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream codedOutputStream) {
        // Called first so the cached size is filled in before anything is written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, getParticipantIdBytes());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Counts the tag, the length varint and the UTF-8 bytes. For example, a 5-byte id
            // takes 1 + 1 + 5 = 7 bytes.
            size = 0 + CodedOutputStream.computeBytesSize(1, getParticipantIdBytes());
        }
        // Unknown fields are always included in the size.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() {
        return super.writeReplace();
    }

    public static ServerProtobuf$SessionParticipant parseFrom(ByteString byteString) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(byteString);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(byte[] bytes) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(bytes);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(InputStream inputStream) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(inputStream);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static ServerProtobuf$SessionParticipant parseDelimitedFrom(InputStream inputStream) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseDelimitedFrom(inputStream);
    }

    public static ServerProtobuf$SessionParticipant parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(CodedInputStream codedInputStream) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(codedInputStream);
    }

    public static ServerProtobuf$SessionParticipant parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SessionParticipant) PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static ServerProtobuf$SessionParticipant$Builder newBuilder() {
        return ServerProtobuf$SessionParticipant$Builder.create();
    }

    public ServerProtobuf$SessionParticipant$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the prototype's fields into a fresh builder. The prototype itself is left unchanged.
     */
    public static ServerProtobuf$SessionParticipant$Builder newBuilder(ServerProtobuf$SessionParticipant prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$SessionParticipant$Builder toBuilder() {
        return newBuilder(this);
    }

    protected ServerProtobuf$SessionParticipant$Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return new ServerProtobuf$SessionParticipant$Builder(builderParent);
    }
}
