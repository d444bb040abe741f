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

import java.io.InputStream;

/**
 * Message with a required clientPath and an optional fileSize. isInitialized() is false while
 * clientPath is unset, so the checked parse methods reject input that lacks field 1.
 */
public final class ServerProtobuf$UploadTempFileCompleteResult extends
        GeneratedMessage implements
        ServerProtobuf$UploadTempFileCompleteResultOrBuilder {
    // Use UploadTempFileCompleteResult.newBuilder() to construct.
    private ServerProtobuf$UploadTempFileCompleteResult(
            com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Carries the builder's unknown fields over, so a round trip keeps fields this class does
        // not define.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance. Its fields are filled by initFields() in the
     * static block, not by a builder.
     */
    private ServerProtobuf$UploadTempFileCompleteResult(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ServerProtobuf$UploadTempFileCompleteResult defaultInstance;

    public static ServerProtobuf$UploadTempFileCompleteResult getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$UploadTempFileCompleteResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ServerProtobuf$UploadTempFileCompleteResult(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set before reading, so fields absent from the input read as "" and 0, never
        // null.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type. 10 = 1<<3|2 is clientPath,
                // length-delimited; 16 = 2<<3|0 is fileSize, varint. 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Other tags are kept in unknownFields. A false return means an end-group
                        // tag, which ends this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The has-bit is set even when the value equals the default, so an
                        // explicitly sent "" or 0 is written back out.
                        bitField0_ |= 0x00000001;
                        // Kept as raw bytes; decoding to String waits until getClientPath() is
                        // first called.
                        clientPath_ = input.readBytes();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        fileSize_ = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message is attached to the exception so callers can see what was
            // parsed before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs in finally because the exceptions above expose this object; unknownFields must
            // be assigned on every path.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_UploadTempFileCompleteResult_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_UploadTempFileCompleteResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$UploadTempFileCompleteResult.class,
                        ServerProtobuf$UploadTempFileCompleteResult$Builder.class);
    }

    /**
     * parsePartialFrom skips the required-field check. The AbstractParser parseFrom variants run
     * isInitialized() afterwards and throw if clientPath is missing.
     */
    public static Parser<ServerProtobuf$UploadTempFileCompleteResult> PARSER = new com.google.protobuf.AbstractParser<ServerProtobuf$UploadTempFileCompleteResult>() {
        public ServerProtobuf$UploadTempFileCompleteResult parsePartialFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ServerProtobuf$UploadTempFileCompleteResult(input,
                    extensionRegistry);
        }
    };

    @java.lang.Override
    public Parser<ServerProtobuf$UploadTempFileCompleteResult> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 marks clientPath as present, bit 0x2 marks fileSize.
     */
    int bitField0_;
    // required string clientPath = 1;
    public static final int CLIENTPATH_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The two getters swap in whichever form they last
     * produced.
     */
    Object clientPath_;

    public boolean hasClientPath() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getClientPath() {
        Object ref = clientPath_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The String is cached only for valid UTF-8. Invalid bytes stay raw, so
            // getClientPathBytes() still returns the original bytes, not replacement characters.
            if (bs.isValidUtf8()) {
                clientPath_ = s;
            }
            return s;
        }
    }

    public ByteString getClientPathBytes() {
        Object ref = clientPath_;
        if (ref instanceof String) {
            // Encoded once and cached; later size and write calls reuse these bytes.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            clientPath_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional int64 fileSize = 2;
    public static final int FILESIZE_FIELD_NUMBER = 2;
    long fileSize_;

    public boolean hasFileSize() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getFileSize() {
        return fileSize_;
    }

    private void initFields() {
        clientPath_ = "";
        fileSize_ = 0L;
    }

    /**
     * -1 = not yet computed, 0 = false, 1 = true.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        if (!hasClientPath()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Computes and memoizes the size before any bytes are written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getClientPathBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, fileSize_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Memoizing is valid because fields never change after construction. Only the
     * String/ByteString cache form is swapped.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeBytesSize(1, getClientPathBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Varint size: fileSize 300 costs 1 tag byte + 2 value bytes = 3. Any negative value
            // takes 10 value bytes. Likewise clientPath "a/b" costs 1 tag + 1 length + 3 = 5.
            size += CodedOutputStream.computeInt64Size(2, fileSize_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @java.lang.Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization goes through GeneratedMessage, which writes the protobuf bytes
        // instead of the fields.
        return super.writeReplace();
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            InputStream input) throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes. Returns null when the stream is
     * already at its end.
     */
    public static ServerProtobuf$UploadTempFileCompleteResult parseDelimitedFrom(
            InputStream input) throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$UploadTempFileCompleteResult$Builder newBuilder() {
        return ServerProtobuf$UploadTempFileCompleteResult$Builder.create();
    }

    public ServerProtobuf$UploadTempFileCompleteResult$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$UploadTempFileCompleteResult$Builder newBuilder(ServerProtobuf$UploadTempFileCompleteResult prototype) {
        // Copies only fields whose has-bit is set in prototype, plus its unknown fields.
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$UploadTempFileCompleteResult$Builder toBuilder() {
        return newBuilder(this);
    }

    @java.lang.Override
    protected ServerProtobuf$UploadTempFileCompleteResult$Builder newBuilderForType(BuilderParent parent) {
        ServerProtobuf$UploadTempFileCompleteResult$Builder builder = new ServerProtobuf$UploadTempFileCompleteResult$Builder(parent);
        return builder;
    }

    static {
        // Built in the static initializer, so getDefaultInstance() never returns null and every
        // caller shares one object.
        defaultInstance = new ServerProtobuf$UploadTempFileCompleteResult(
                true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:UploadTempFileCompleteResult)
}
