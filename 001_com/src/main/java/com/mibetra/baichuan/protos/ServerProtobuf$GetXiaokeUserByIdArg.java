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

/**
 * Immutable protobuf request carrying one required int32 field, userId, as field 1.
 */
public final class ServerProtobuf$GetXiaokeUserByIdArg extends
        GeneratedMessage implements
        ServerProtobuf$GetXiaokeUserByIdArgOrBuilder {
    /**
     * parsePartialFrom accepts input without field 1. The inherited parseFrom calls reject such
     * input through isInitialized.
     */
    public static Parser<ServerProtobuf$GetXiaokeUserByIdArg> PARSER = new AbstractParser<ServerProtobuf$GetXiaokeUserByIdArg>() {
        public ServerProtobuf$GetXiaokeUserByIdArg parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ServerProtobuf$GetXiaokeUserByIdArg(input, extensionRegistry);
        }
    };

    private static final ServerProtobuf$GetXiaokeUserByIdArg defaultInstance;

    private final UnknownFieldSet unknownFields;

    /**
     * Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tag 0 means end of input, and any other
     * tag goes to unknownFields.
     */
    private ServerProtobuf$GetXiaokeUserByIdArg(CodedInputStream input,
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
                    case 8: {
                        // If the tag repeats, it overwrites the earlier value, so the last one
                        // wins.
                        bitField0_ |= 0x00000001;
                        // A negative int32 arrives sign-extended as a 10-byte varint and reads
                        // back as the same value.
                        userId_ = input.readInt32();
                        break;
                    }
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message travels with the exception so callers can see what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even the partial message has a built unknown
            // field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    private ServerProtobuf$GetXiaokeUserByIdArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only for the default instance. It skips the builder path and leaves userId_ at 0 with its
     * has-bit clear.
     */
    private ServerProtobuf$GetXiaokeUserByIdArg(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_GetXiaokeUserByIdArg_descriptor;
    }

    @Override
    public ServerProtobuf$GetXiaokeUserByIdArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_GetXiaokeUserByIdArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$GetXiaokeUserByIdArg.class,
                        ServerProtobuf$GetXiaokeUserByIdArg$Builder.class);
    }

    public Parser<ServerProtobuf$GetXiaokeUserByIdArg> getParserForType() {
        return PARSER;
    }

    public static final int USERID_FIELD_NUMBER = 1;
    int userId_;
    /**
     * Bit 0x1 records whether userId was present, since userId_ = 0 alone cannot tell an absent
     * field from an explicit 0.
     */
    int bitField0_;

    @Override
    public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public int getUserId() {
        return userId_;
    }

    private void initFields() {
        userId_ = 0;
    }

    /**
     * -1 means unknown, 0 incomplete, 1 complete. Caching is valid because the message does not
     * change.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        if (!hasUserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.writeInt32(1, userId_);
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: userId 150 costs 1 tag byte + 2 varint bytes = 3, and userId -1 costs 1 + 10 = 11.
     * Unknown fields are counted so they survive a round trip.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size += CodedOutputStream.computeInt32Size(1, userId_);
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(ByteString data,
                                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(byte[] data,
                                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(
            InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message body, so several messages can share one stream.
     */
    public static ServerProtobuf$GetXiaokeUserByIdArg parseDelimitedFrom(
            InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(
            CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg$Builder newBuilder() {
        return ServerProtobuf$GetXiaokeUserByIdArg$Builder.create();
    }

    @Override
    public ServerProtobuf$GetXiaokeUserByIdArg$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$GetXiaokeUserByIdArg$Builder newBuilder(
            ServerProtobuf$GetXiaokeUserByIdArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$GetXiaokeUserByIdArg$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$GetXiaokeUserByIdArg$Builder newBuilderForType(BuilderParent parent) {
        ServerProtobuf$GetXiaokeUserByIdArg$Builder builder = new ServerProtobuf$GetXiaokeUserByIdArg$Builder(parent);
        return builder;
    }

    static {
        // The default has its has-bit clear, so isInitialized is false for it.
        defaultInstance = new ServerProtobuf$GetXiaokeUserByIdArg(true);
        defaultInstance.initFields();
    }
}
