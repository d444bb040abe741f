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
 * Request message with one required string field, userId (field 1). An instance never changes
 * after construction, and the memoized size and initialization flags depend on that.
 */
public final class ServerProtobuf$GetBaichuanUserByIdArg extends GeneratedMessage
        implements ServerProtobuf$GetBaichuanUserByIdArgOrBuilder {
    public static final int                                                      USERID_FIELD_NUMBER = 1;
    private static final long                                                    serialVersionUID    = 0L;
    /**
     * Every parseFrom and parseDelimitedFrom overload and getParserForType go through this one
     * static parser.
     */
    public static Parser<ServerProtobuf$GetBaichuanUserByIdArg>                  PARSER              = new ServerProtobuf$GetBaichuanUserByIdArg$1();
    private static final ServerProtobuf$GetBaichuanUserByIdArg                   defaultInstance     = new ServerProtobuf$GetBaichuanUserByIdArg(
                                                                                                             true);
    /**
     * Three states: -1 not yet checked, 0 required field missing, 1 complete.
     */
    private byte                                                                 memoizedIsInitialized;
    /**
     * -1 means not computed yet; the first getSerializedSize call fills it in.
     */
    private int                                                                  memoizedSerializedSize;
    /**
     * Bit 1 records that userId was set, so an explicit empty string can be told apart from an
     * absent one.
     */
    int                                                                          bitField0_;
    /**
     * Holds either a String or a ByteString; the two accessors convert between the forms and cache
     * the result here.
     */
    Object                                                                       userId_;
    private final UnknownFieldSet                                                unknownFields;

    static {
        // The boolean constructor skips initFields, so without this call the default instance
        // would keep a null userId_.
        ServerProtobuf$GetBaichuanUserByIdArg.defaultInstance.initFields();
    }

    /**
     * Reads fields until end of input or an end-group tag. A repeated field 1 overwrites the
     * earlier value. Unrecognised tags go into unknownFields so that writeTo emits them again.
     */
    private ServerProtobuf$GetBaichuanUserByIdArg(CodedInputStream paramCodedInputStream,
            ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while(!done) {
            try {
                try {
                    // A tag packs (fieldNumber << 3) | wireType; readTag returns 0 at end of
                    // input.
                    int tag = paramCodedInputStream.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = (1 << 3) | 2, meaning field 1 with the length-delimited wire
                        // type. The raw bytes are stored and only decoded to UTF-8 when getUserId
                        // runs.
                        case 10:
                            this.bitField0_ |= 1;
                            this.userId_ = paramCodedInputStream.readBytes();
                            break;
                        default:
                            // A false return means an end-group tag was read, which ends this
                            // message.
                            if(!this.parseUnknownField(paramCodedInputStream, unknownFieldsBuilder,
                                    paramExtensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
                catch(InvalidProtocolBufferException e) {
                    // Attaches the partly parsed message so a caller can see what was read before
                    // the failure.
                    throw e.setUnfinishedMessage(this);
                }
                catch(IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            }
            catch(Throwable e) {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
                throw e;
            }
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
    }

    /**
     * Used by the builder; the unknown fields come from the builder rather than from parsing.
     */
    private ServerProtobuf$GetBaichuanUserByIdArg(GeneratedMessage.Builder<?> paramBuilder) {
        super((GeneratedMessage.Builder) paramBuilder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = paramBuilder.getUnknownFields();
    }

    /**
     * Builds only the shared default instance; the flag's value is never read.
     */
    private ServerProtobuf$GetBaichuanUserByIdArg(boolean paramBoolean) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg getDefaultInstance() {
        return ServerProtobuf$GetBaichuanUserByIdArg.defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_GetBaichuanUserByIdArg_descriptor;
    }

    /**
     * Default: an empty userId with its has-bit still clear.
     */
    private void initFields() {
        userId_ = "";
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg$Builder newBuilder() {
        return ServerProtobuf$GetBaichuanUserByIdArg$Builder.create();
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg$Builder newBuilder(
            ServerProtobuf$GetBaichuanUserByIdArg paramServerProtobuf$GetBaichuanUserByIdArg) {
        return newBuilder().mergeFrom(paramServerProtobuf$GetBaichuanUserByIdArg);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseDelimitedFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseDelimitedFrom(paramInputStream);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseDelimitedFrom(InputStream paramInputStream,
            ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseFrom(paramByteString);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(ByteString paramByteString,
            ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(CodedInputStream paramCodedInputStream)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseFrom(paramCodedInputStream);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(CodedInputStream paramCodedInputStream,
            ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER.parseFrom(
                paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(InputStream paramInputStream)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseFrom(paramInputStream);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(InputStream paramInputStream,
            ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER.parseFrom(
                paramInputStream, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER
                .parseFrom(paramArrayOfByte);
    }

    public static ServerProtobuf$GetBaichuanUserByIdArg parseFrom(byte[] paramArrayOfByte,
            ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return (ServerProtobuf$GetBaichuanUserByIdArg) ServerProtobuf$GetBaichuanUserByIdArg.PARSER.parseFrom(
                paramArrayOfByte, paramExtensionRegistryLite);
    }

    @Override
    public ServerProtobuf$GetBaichuanUserByIdArg getDefaultInstanceForType() {
        return ServerProtobuf$GetBaichuanUserByIdArg.defaultInstance;
    }

    public Parser<ServerProtobuf$GetBaichuanUserByIdArg> getParserForType() {
        return ServerProtobuf$GetBaichuanUserByIdArg.PARSER;
    }

    /**
     * Computed once and memoized, which is correct only because the message is immutable. Example:
     * userId "abc" takes 1 tag byte + 1 length byte + 3 data bytes = 5, plus the size of any
     * unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int size;
        int i = this.memoizedSerializedSize;
        if(i == -1) {
            i = 0;
            if((this.bitField0_ & 1) == 1) {
                // Counted only when the has-bit is set, matching what writeTo emits.
                i = CodedOutputStream.computeBytesSize(1, this.getUserIdBytes()) + 0;
            }

            size = i + this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        else {
            size = i;
        }

        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes lazily. The decoded String replaces the stored bytes only when they are valid UTF-8,
     * so malformed input still comes back unchanged from getUserIdBytes.
     */
    @Override
    public String getUserId() {
        Object ref = this.userId_;
        String result;
        if((ref instanceof String)) {
            result = (String) ref;
        }
        else {
            ByteString bytes = (ByteString) ref;
            String str = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.userId_ = str;
            }

            result = str;
        }

        return result;
    }

    /**
     * Encodes once and caches the ByteString, so later size and write calls reuse it.
     */
    @Override
    public ByteString getUserIdBytes() {
        Object ref = this.userId_;
        ByteString result;
        if((ref instanceof String)) {
            result = ByteString.copyFromUtf8(((String) ref));
            this.userId_ = result;
        }
        else {
            result = (ByteString) ref;
        }

        return result;
    }

    @Override
    public boolean hasUserId() {
        boolean result = (this.bitField0_ & 1) == 1;
        return result;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_GetBaichuanUserByIdArg_fieldAccessorTable
                .ensureFieldAccessorsInitialized(ServerProtobuf$GetBaichuanUserByIdArg.class,
                        ServerProtobuf$GetBaichuanUserByIdArg$Builder.class);
    }

    /**
     * userId is the only required field. The result is false exactly when its has-bit is clear; an
     * empty string that was set counts as present. The answer is memoized after the first call.
     */
    @Override
    public final boolean isInitialized() {
        boolean initialized = true;
        int memoized = this.memoizedIsInitialized;
        if(memoized != -1) {
            if(memoized != 1) {
                initialized = false;
            }

            return initialized;
        }

        if(!this.hasUserId()) {
            this.memoizedIsInitialized = 0;
            initialized = false;
            return initialized;
        }

        this.memoizedIsInitialized = 1;
        return initialized;
    }

    @Override
    public ServerProtobuf$GetBaichuanUserByIdArg$Builder newBuilderForType() {
        return ServerProtobuf$GetBaichuanUserByIdArg.newBuilder();
    }

    @Override
    protected ServerProtobuf$GetBaichuanUserByIdArg$Builder newBuilderForType(
            GeneratedMessage.BuilderParent paramBuilderParent) {
        return new ServerProtobuf$GetBaichuanUserByIdArg$Builder(paramBuilderParent);
    }

    @Override
    public ServerProtobuf$GetBaichuanUserByIdArg$Builder toBuilder() {
        return ServerProtobuf$GetBaichuanUserByIdArg.newBuilder(this);
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Fills the size cache before writing. userId is written only when its has-bit is set, and the
     * preserved unknown fields follow it.
     */
    @Override
    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
        this.getSerializedSize();
        if((this.bitField0_ & 1) == 1) {
            paramCodedOutputStream.writeBytes(1, this.getUserIdBytes());
        }

        this.getUnknownFields().writeTo(paramCodedOutputStream);
    }
}
