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
 * Immutable message with one required string field, file (number 1).
 */
public final class ServerProtobuf$DownloadStartArg extends GeneratedMessage
        implements ServerProtobuf$DownloadStartArgOrBuilder {
    private static final ServerProtobuf$DownloadStartArg defaultInstance;
    public static final int FILE_FIELD_NUMBER = 1;
    public static Parser<ServerProtobuf$DownloadStartArg> PARSER = new ServerProtobuf$DownloadStartArg$1();
    private static final long serialVersionUID = 0;
    /**
     * Bit 1 marks file as present, even when it holds the default.
     */
    int bitField0_;
    /**
     * Holds either a String or a ByteString. The getters convert it on demand.
     */
    Object file_;
    /**
     * -1 means not yet checked, 0 means file is missing, 1 means file is present.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means not yet computed. Caching holds because the fields do not change after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;

    private ServerProtobuf$DownloadStartArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. file stays unset until initFields runs in the static
     * block.
     */
    private ServerProtobuf$DownloadStartArg(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$DownloadStartArg getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$DownloadStartArg getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads until end of input or an end-group tag. A repeated file field keeps its last value.
     */
    private ServerProtobuf$DownloadStartArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The default must be set first, because an absent file is never assigned.
        initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                boolean z;
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 signals end of input.
                    case 0:
                        z = true;
                        done = z;
                        break;
                    // 10 = 1<<3|2 is field 1, length-delimited. The bytes are kept raw until
                    // getFile decodes them.
                    case 10:
                        this.bitField0_ |= 1;
                        this.file_ = input.readBytes();
                        break;
                    default:
                        // Unrecognised tags are kept so they are written back out. A false result
                        // means an end-group tag, which ends this message.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        } else {
                            z = true;
                            done = z;
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers can see what was parsed before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Any other I/O error is reported as InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so an unfinished message still carries the unknown fields read
            // so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_DownloadStartArg_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_DownloadStartArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(ServerProtobuf$DownloadStartArg.class,
                        ServerProtobuf$DownloadStartArg$Builder.class);
    }

    public Parser<ServerProtobuf$DownloadStartArg> getParserForType() {
        return PARSER;
    }

    public boolean hasFile() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Invalid UTF-8 is decoded with replacement characters but not stored back, so serialization
     * still writes the original bytes.
     */
    public String getFile() {
        Object ref = this.file_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        // Valid UTF-8 is stored as a String so later calls skip decoding.
        this.file_ = s;
        return s;
    }

    /**
     * Stores the encoded form back, so the field switches between String and ByteString depending
     * on which getter ran last.
     */
    public ByteString getFileBytes() {
        Object ref = this.file_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.file_ = b;
        return b;
    }

    private void initFields() {
        this.file_ = "";
    }

    /**
     * The result is memoized. The only requirement is that file is present.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) -1) {
            if (hasFile()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (isInitialized == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing. The returned value is not used here.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getFileBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: a 5-byte file costs 1 tag byte + 1 length byte + 5 = 7. Values longer than 127
     * bytes need a 2-byte length.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, getFileBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(ByteString data,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(byte[] data,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(InputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DownloadStartArg parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$DownloadStartArg parseDelimitedFrom(InputStream input,
                                                                     ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DownloadStartArg parseFrom(CodedInputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadStartArg) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DownloadStartArg$Builder newBuilder() {
        return ServerProtobuf$DownloadStartArg$Builder.create();
    }

    public ServerProtobuf$DownloadStartArg$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$DownloadStartArg$Builder newBuilder(ServerProtobuf$DownloadStartArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$DownloadStartArg$Builder toBuilder() {
        return newBuilder(this);
    }

    protected ServerProtobuf$DownloadStartArg$Builder newBuilderForType(BuilderParent parent) {
        return new ServerProtobuf$DownloadStartArg$Builder(parent);
    }

    static {
        // The default instance has no presence bit set, so hasFile and isInitialized both return
        // false.
        defaultInstance = new ServerProtobuf$DownloadStartArg(true);
        defaultInstance.initFields();
    }
}
