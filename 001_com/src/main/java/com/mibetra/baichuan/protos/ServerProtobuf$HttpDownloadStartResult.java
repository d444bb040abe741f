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

/**
 * A message with required httpStatus and httpContentType and optional contentFileInfo and
 * contentFileBuffer. bitField0_ records presence: 0x1 for status, 0x2 for content type, 0x4 for
 * file info, 0x8 for file buffer.
 */
public final class ServerProtobuf$HttpDownloadStartResult extends
        GeneratedMessage implements
        ServerProtobuf$HttpDownloadStartResultOrBuilder {
    // Use HttpDownloadStartResult.newBuilder() to construct.
    private ServerProtobuf$HttpDownloadStartResult(
            GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Fields the builder did not recognise are carried over so they are written back out
        // unchanged.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. No builder state is read and fields stay unset until
     * initFields runs.
     */
    private ServerProtobuf$HttpDownloadStartResult(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ServerProtobuf$HttpDownloadStartResult defaultInstance = new ServerProtobuf$HttpDownloadStartResult(
            true);

    static {
        // Without this call, the default instance would hold null for the content type and both
        // nested messages.
        defaultInstance.initFields();
    }

    public static ServerProtobuf$HttpDownloadStartResult getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$HttpDownloadStartResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private ServerProtobuf$HttpDownloadStartResult(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
        // Defaults are set first, so any field missing from the input reads as 0, "" or an empty
        // nested message, never null.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, plus the wire type. 8 is
                // field 1 as a varint; 18, 26 and 34 are fields 2, 3 and 4, length-delimited.
                int tag = input.readTag();
                switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    done = true;
                    break;
                default: {
                    // parseUnknownField returns false on an end-group tag, which ends this message
                    // when it is read as a group.
                    if (!parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                case 8: {
                    bitField0_ |= 0x00000001;
                    httpStatus_ = input.readInt32();
                    break;
                }
                case 18: {
                    bitField0_ |= 0x00000002;
                    // Kept as raw bytes; UTF-8 decoding waits until getHttpContentType is called.
                    httpContentType_ = input.readBytes();
                    break;
                }
                case 26: {
                    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfo$Builder subBuilder = null;
                    // If field 3 appears more than once, the later copy is merged into the earlier
                    // one instead of replacing it.
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        subBuilder = contentFileInfo_.toBuilder();
                    }
                    contentFileInfo_ = input
                            .readMessage(
                                    ServerProtobuf$HttpDownloadFileInfo.PARSER,
                                    extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(contentFileInfo_);
                        contentFileInfo_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBuffer$Builder subBuilder = null;
                    // Same merge rule as field 3: a repeated field 4 is merged into the copy
                    // already read.
                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                        subBuilder = contentFileBuffer_.toBuilder();
                    }
                    contentFileBuffer_ = input
                            .readMessage(
                                    ServerProtobuf$HttpDownloadFileBuffer.PARSER,
                                    extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(contentFileBuffer_);
                        contentFileBuffer_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000008;
                    break;
                }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // What was parsed so far is attached, so the caller can inspect the partial message.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other read errors are rethrown as the protobuf exception type, carrying the partial
            // message like the branch above.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // This runs even when parsing fails, so a partial message still holds the unknown
            // fields read before the error.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_HttpDownloadStartResult_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_HttpDownloadStartResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$HttpDownloadStartResult.class,
                        ServerProtobuf$HttpDownloadStartResult$Builder.class);
    }

    public static Parser<ServerProtobuf$HttpDownloadStartResult> PARSER = new AbstractParser<ServerProtobuf$HttpDownloadStartResult>() {
        @Override
        public ServerProtobuf$HttpDownloadStartResult parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            // Required fields are not checked here. PARSER.parseFrom checks them afterwards and
            // throws if httpStatus or httpContentType is missing.
            return new ServerProtobuf$HttpDownloadStartResult(input,
                    extensionRegistry);
        }
    };

    @Override
    public Parser<ServerProtobuf$HttpDownloadStartResult> getParserForType() {
        return PARSER;
    }

    int bitField0_;
    public static final int HTTPSTATUS_FIELD_NUMBER = 1;
    int httpStatus_;

    /**
     * <code>required int32 httpStatus = 1;</code>
     */
    @Override
    public boolean hasHttpStatus() {
        // Presence is tracked apart from the value. A status explicitly set to 0 reports true here
        // and an absent one reports false, though both read as 0.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 httpStatus = 1;</code>
     */
    @Override
    public int getHttpStatus() {
        return httpStatus_;
    }

    public static final int HTTPCONTENTTYPE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Each getter converts on demand and caches its own
     * form in this field.
     */
    Object httpContentType_;

    /**
     * <code>required string httpContentType = 2;</code>
     */
    @Override
    public boolean hasHttpContentType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required string httpContentType = 2;</code>
     */
    @Override
    public String getHttpContentType() {
        Object ref = httpContentType_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8. Malformed input
            // therefore keeps its original bytes for reserialization, and each call decodes it
            // again.
            if (bs.isValidUtf8()) {
                httpContentType_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string httpContentType = 2;</code>
     */
    @Override
    public ByteString getHttpContentTypeBytes() {
        Object ref = httpContentType_;
        if (ref instanceof String) {
            // The encoded form replaces the String, so later size and write calls do not encode it
            // again.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            httpContentType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CONTENTFILEINFO_FIELD_NUMBER = 3;
    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfo contentFileInfo_;

    /**
     * <code>optional .S2C.HttpDownloadFileInfo contentFileInfo = 3;</code>
     */
    @Override
    public boolean hasContentFileInfo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional .S2C.HttpDownloadFileInfo contentFileInfo = 3;</code>
     */
    @Override
    public com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfo getContentFileInfo() {
        return contentFileInfo_;
    }

    /**
     * <code>optional .S2C.HttpDownloadFileInfo contentFileInfo = 3;</code>
     */
    @Override
    public com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfoOrBuilder getContentFileInfoOrBuilder() {
        return contentFileInfo_;
    }

    public static final int CONTENTFILEBUFFER_FIELD_NUMBER = 4;
    com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBuffer contentFileBuffer_;

    /**
     * <code>optional .S2C.HttpDownloadFileBuffer contentFileBuffer = 4;</code>
     */
    @Override
    public boolean hasContentFileBuffer() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional .S2C.HttpDownloadFileBuffer contentFileBuffer = 4;</code>
     */
    @Override
    public com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBuffer getContentFileBuffer() {
        return contentFileBuffer_;
    }

    /**
     * <code>optional .S2C.HttpDownloadFileBuffer contentFileBuffer = 4;</code>
     */
    @Override
    public com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBufferOrBuilder getContentFileBufferOrBuilder() {
        return contentFileBuffer_;
    }

    /**
     * Absent fields read as these values, so getters never return null. Use the has methods to
     * tell absent from default.
     */
    private void initFields() {
        httpStatus_ = 0;
        httpContentType_ = "";
        contentFileInfo_ = com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileInfo
                .getDefaultInstance();
        contentFileBuffer_ = com.mibetra.baichuan.protos.ServerProtobuf$HttpDownloadFileBuffer
                .getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 0 means required data is missing, 1 means complete. Fields are
     * never reassigned after construction, so the cached answer stays valid.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasHttpStatus()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasHttpContentType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Nested messages are validated only when present; an absent one never fails the check.
        if (hasContentFileInfo()) {
            if (!getContentFileInfo().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasContentFileBuffer()) {
            if (!getContentFileBuffer().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // This computes and memoizes the sizes of the nested messages first. writeMessage needs
        // those sizes for the length prefix it writes before each one.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, httpStatus_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getHttpContentTypeBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, contentFileInfo_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeMessage(4, contentFileBuffer_);
        }
        // Unknown fields are written after the known ones, so they survive a parse-and-write round
        // trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed; every later call returns the cached value.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, httpStatus_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getHttpContentTypeBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(3, contentFileInfo_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeMessageSize(4, contentFileBuffer_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            ByteString data)
                    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            java.io.InputStream input)
                    throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseDelimitedFrom(
            java.io.InputStream input)
                    throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            CodedInputStream input)
                    throws java.io.IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$HttpDownloadStartResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$HttpDownloadStartResult$Builder newBuilder() {
        return ServerProtobuf$HttpDownloadStartResult$Builder.create();
    }

    @Override
    public ServerProtobuf$HttpDownloadStartResult$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$HttpDownloadStartResult$Builder newBuilder(
            ServerProtobuf$HttpDownloadStartResult prototype) {
        // The new builder starts from this message's field values, so edits to it do not affect
        // the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$HttpDownloadStartResult$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$HttpDownloadStartResult$Builder newBuilderForType(
            BuilderParent parent) {
        // The builder is tied to a parent so its edits can be reported to an enclosing builder.
        ServerProtobuf$HttpDownloadStartResult$Builder builder = new ServerProtobuf$HttpDownloadStartResult$Builder(
                parent);
        return builder;
    }


}
