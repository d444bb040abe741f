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
 * Immutable message with four fields: fileSize (1), blockSize (2), blockCount (3) and fileName
 * (4). isInitialized reports true only when all four are present.
 */
public final class ServerProtobuf$DownloadByTokenStartResult
        extends GeneratedMessage
        implements ServerProtobuf$DownloadByTokenStartResultOrBuilder {
    private static final ServerProtobuf$DownloadByTokenStartResult defaultInstance;
    public static final int BLOCKCOUNT_FIELD_NUMBER = 3;
    public static final int BLOCKSIZE_FIELD_NUMBER = 2;
    public static final int FILENAME_FIELD_NUMBER = 4;
    public static final int FILESIZE_FIELD_NUMBER = 1;
    public static Parser<ServerProtobuf$DownloadByTokenStartResult> PARSER = new ServerProtobuf$DownloadByTokenStartResult$1();
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 fileSize, 2 blockSize, 4 blockCount, 8 fileName. A set bit means the field
     * was read or set, even when its value equals the default.
     */
    int bitField0_;
    int blockCount_;
    int blockSize_;
    /**
     * Holds either a String or a ByteString. The getters convert it on demand and keep the
     * converted form.
     */
    Object fileName_;
    int fileSize_;
    /**
     * -1 means not yet checked, 0 means a required field is missing, 1 means all required fields
     * are present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed. Caching holds because the fields do not change once construction
     * finishes.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;

    private ServerProtobuf$DownloadByTokenStartResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. Fields stay unset until initFields runs in the static
     * block.
     */
    private ServerProtobuf$DownloadByTokenStartResult(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$DownloadByTokenStartResult getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$DownloadByTokenStartResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads until end of input or an end-group tag. If a field appears twice, the last value wins.
     */
    private ServerProtobuf$DownloadByTokenStartResult(CodedInputStream input,
                                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults must be in place first, because fields absent from the input are never
        // assigned.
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
                    // Tag = field number << 3 | wire type. For example, 8 = 1<<3|0 is field 1 as a
                    // varint, and 16 and 24 are fields 2 and 3 the same way.
                    case 8:
                        this.bitField0_ |= 1;
                        this.fileSize_ = input.readInt32();
                        break;
                    case 16:
                        this.bitField0_ |= 2;
                        this.blockSize_ = input.readInt32();
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.blockCount_ = input.readInt32();
                        break;
                    // 34 = 4<<3|2 is field 4, length-delimited. The bytes are kept raw until
                    // getFileName decodes them.
                    case 34:
                        this.bitField0_ |= 8;
                        this.fileName_ = input.readBytes();
                        break;
                    default:
                        // Unrecognised tags are kept in unknownFields so they are written back
                        // out. A false result means an end-group tag, which ends this message.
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
        return ServerProtobuf.internal_static_DownloadByTokenStartResult_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_DownloadByTokenStartResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(ServerProtobuf$DownloadByTokenStartResult.class,
                        ServerProtobuf$DownloadByTokenStartResult$Builder.class);
    }

    public Parser<ServerProtobuf$DownloadByTokenStartResult> getParserForType() {
        return PARSER;
    }

    public boolean hasFileSize() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getFileSize() {
        return this.fileSize_;
    }

    public boolean hasBlockSize() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getBlockSize() {
        return this.blockSize_;
    }

    public boolean hasBlockCount() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getBlockCount() {
        return this.blockCount_;
    }

    public boolean hasFileName() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Invalid UTF-8 is decoded with replacement characters but not stored back. The field
     * therefore keeps the original bytes, and serialization writes them unchanged.
     */
    public String getFileName() {
        Object ref = this.fileName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        // Valid UTF-8 is stored as a String so later calls skip decoding.
        this.fileName_ = s;
        return s;
    }

    /**
     * Stores the encoded form back, so the field switches between String and ByteString depending
     * on which getter ran last.
     */
    public ByteString getFileNameBytes() {
        Object ref = this.fileName_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.fileName_ = b;
        return b;
    }

    /**
     * Values reported for absent fields: zeros and an empty file name.
     */
    private void initFields() {
        this.fileSize_ = 0;
        this.blockSize_ = 0;
        this.blockCount_ = 0;
        this.fileName_ = "";
    }

    /**
     * The result is memoized. Required fields are checked in field-number order.
     */
    public final boolean isInitialized() {
        boolean z = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized != (byte) 1) {
                z = false;
            }
            return z;
        } else if (!hasFileSize()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasBlockSize()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasBlockCount()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasFileName()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    /**
     * Writes only fields whose presence bit is set, in field-number order, followed by the unknown
     * fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before writing. The returned value is not used here.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.fileSize_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.blockSize_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.blockCount_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, getFileNameBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Example: fileSize 1000 costs 1 tag byte plus 2 varint bytes, 3 in total. A 5-byte fileName
     * costs 1 tag byte + 1 length byte + 5 = 7. A negative int32 takes 10 varint bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.fileSize_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.blockSize_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.blockCount_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getFileNameBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Every parse method delegates to PARSER.
     */
    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(ByteString data,
                                                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(data);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(byte[] data,
                                                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(InputStream input,
                                                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many message bytes.
     */
    public static ServerProtobuf$DownloadByTokenStartResult parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseDelimitedFrom(InputStream input,
                                                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(input);
    }

    public static ServerProtobuf$DownloadByTokenStartResult parseFrom(CodedInputStream input,
                                                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$DownloadByTokenStartResult) PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$DownloadByTokenStartResult$Builder newBuilder() {
        return ServerProtobuf$DownloadByTokenStartResult$Builder.create();
    }

    public ServerProtobuf$DownloadByTokenStartResult$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$DownloadByTokenStartResult$Builder newBuilder(
            ServerProtobuf$DownloadByTokenStartResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$DownloadByTokenStartResult$Builder toBuilder() {
        return newBuilder(this);
    }

    protected ServerProtobuf$DownloadByTokenStartResult$Builder newBuilderForType(BuilderParent parent) {
        return new ServerProtobuf$DownloadByTokenStartResult$Builder(parent);
    }

    static {
        // The default instance has no presence bits set, so every has* method returns false and
        // isInitialized returns false.
        defaultInstance = new ServerProtobuf$DownloadByTokenStartResult(true);
        defaultInstance.initFields();
    }
}
