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
 * Request message with a required sessionId (field 1) and two optional int64 fields,
 * untilMessageId (field 2) and fromMessageId (field 3). It is immutable once built, which the
 * memoized size and initialization state rely on.
 */
public final class ServerProtobuf$GetMessagesArg extends GeneratedMessage implements
        ServerProtobuf$GetMessagesArgOrBuilder {
    /**
     * Constants are declared out of order; the wire order always follows field numbers 1, 2, 3.
     */
    public static final int FROMMESSAGEID_FIELD_NUMBER = 3;
    public static final int SESSIONID_FIELD_NUMBER = 1;
    public static final int UNTILMESSAGEID_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    public static Parser<ServerProtobuf$GetMessagesArg> PARSER;
    private static final ServerProtobuf$GetMessagesArg defaultInstance;
    /**
     * -1 not yet checked, 0 sessionId missing, 1 complete.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Bit 1 sessionId, bit 2 untilMessageId, bit 4 fromMessageId. A clear bit means absent, even
     * though the value field holds the default.
     */
    int bitField0_;
    /**
     * Either a String or a ByteString; the accessors convert between them and cache the result.
     */
    Object sessionId_;
    private final UnknownFieldSet unknownFields;
    long untilMessageId_;
    long fromMessageId_;

    static {
        // The boolean constructor does not set field defaults, so initFields must run on the
        // default instance right after it is created.
        ServerProtobuf$GetMessagesArg.PARSER = new ServerProtobuf$GetMessagesArg$1();
        defaultInstance = new ServerProtobuf$GetMessagesArg(true);
        ServerProtobuf$GetMessagesArg.defaultInstance.initFields();
    }

    private ServerProtobuf$GetMessagesArg(GeneratedMessage.Builder<?> paramBuilder) {
        super((GeneratedMessage.Builder)paramBuilder);
        this.memoizedIsInitialized = (byte)-1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = paramBuilder.getUnknownFields();
    }

    private ServerProtobuf$GetMessagesArg(boolean paramBoolean) {
        this.memoizedIsInitialized = (byte)-1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$GetMessagesArg getDefaultInstance() {
        return ServerProtobuf$GetMessagesArg.defaultInstance;
    }

    @Override
    public ServerProtobuf$GetMessagesArg getDefaultInstanceForType() {
        return ServerProtobuf$GetMessagesArg.defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until end of input or an end-group tag. A repeated tag overwrites the earlier
     * value and leaves its bit set. Unknown tags are kept and written back out.
     */
    private ServerProtobuf$GetMessagesArg(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte)-1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while(!done) {
            try {
                try {
                    int tag = paramCodedInputStream.readTag();
                    switch(tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            this.bitField0_ |= 1;
                            this.sessionId_ = paramCodedInputStream.readBytes();
                            break;
                        }
                        // Tag 16 = (2 << 3) | 0, meaning field 2 as a varint.
                        case 16: {
                            this.bitField0_ |= 2;
                            this.untilMessageId_ = paramCodedInputStream.readInt64();
                            break;
                        }
                        // Tag 24 = (3 << 3) | 0, meaning field 3 as a varint.
                        case 24: {
                            this.bitField0_ |= 4;
                            this.fromMessageId_ = paramCodedInputStream.readInt64();
                            break;
                        }
                        default: {
                            // False means an end-group tag, which ends this message.
                            if(!this.parseUnknownField(paramCodedInputStream, unknownFieldsBuilder, paramExtensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
                catch(InvalidProtocolBufferException e) {
                    // The partial message travels with the exception for inspection.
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

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_GetMessagesArg_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_GetMessagesArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$GetMessagesArg.class, ServerProtobuf$GetMessagesArg$Builder.class);
    }

    @Override
    public Parser<ServerProtobuf$GetMessagesArg> getParserForType() {
        return ServerProtobuf$GetMessagesArg.PARSER;
    }

    @Override
    public boolean hasSessionId() {
        boolean result = (this.bitField0_ & 1) == 1 ? true : false;
        return result;
    }

    @Override
    public String getSessionId() {
        Object ref = this.sessionId_;
        String result;
        if(ref instanceof String) {
            result = ((String)ref);
        }
        else {
            ByteString bytes = ((ByteString)ref);
            result = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.sessionId_ = result;
            }
        }

        return result;
    }

    @Override
    public ByteString getSessionIdBytes() {
        Object ref = this.sessionId_;
        ByteString result;
        if(ref instanceof String) {
            result = ByteString.copyFromUtf8(((String)ref));
            this.sessionId_ = result;
        }
        else {
            result = ((ByteString)ref);
        }

        return result;
    }

    @Override
    public boolean hasUntilMessageId() {
        boolean result = (this.bitField0_ & 2) == 2 ? true : false;
        return result;
    }

    /**
     * Returns 0 when unset; only hasUntilMessageId distinguishes that from an explicit 0.
     */
    @Override
    public long getUntilMessageId() {
        return this.untilMessageId_;
    }

    @Override
    public boolean hasFromMessageId() {
        boolean result = (this.bitField0_ & 4) == 4 ? true : false;
        return result;
    }

    @Override
    public long getFromMessageId() {
        return this.fromMessageId_;
    }

    /**
     * Defaults: empty sessionId and both ids 0, with all has-bits clear.
     */
    private void initFields() {
        this.sessionId_ = "";
        this.untilMessageId_ = 0;
        this.fromMessageId_ = 0;
    }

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

        if(!this.hasSessionId()) {
            this.memoizedIsInitialized = 0;
            initialized = false;
            return initialized;
        }

        this.memoizedIsInitialized = 1;
        return initialized;
    }

    @Override
    public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException {
        this.getSerializedSize();
        if((this.bitField0_ & 1) == 1) {
            paramCodedOutputStream.writeBytes(1, this.getSessionIdBytes());
        }

        if((this.bitField0_ & 2) == 2) {
            paramCodedOutputStream.writeInt64(2, this.untilMessageId_);
        }

        if((this.bitField0_ & 4) == 4) {
            paramCodedOutputStream.writeInt64(3, this.fromMessageId_);
        }

        this.getUnknownFields().writeTo(paramCodedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        int size;
        int i = this.memoizedSerializedSize;
        if(i == -1) {
            i = 0;
            if((this.bitField0_ & 1) == 1) {
                i = CodedOutputStream.computeBytesSize(1, this.getSessionIdBytes()) + 0;
            }

            if((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.computeInt64Size(2, this.untilMessageId_);
            }

            if((this.bitField0_ & 4) == 4) {
                i += CodedOutputStream.computeInt64Size(3, this.fromMessageId_);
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
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramByteString);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramArrayOfByte);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramInputStream);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetMessagesArg parseDelimitedFrom(InputStream paramInputStream) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static ServerProtobuf$GetMessagesArg parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(CodedInputStream paramCodedInputStream) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramCodedInputStream);
    }

    public static ServerProtobuf$GetMessagesArg parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetMessagesArg.PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static ServerProtobuf$GetMessagesArg$Builder newBuilder() {
        return ServerProtobuf$GetMessagesArg$Builder.create();
    }

    @Override
    public ServerProtobuf$GetMessagesArg$Builder newBuilderForType() {
        return ServerProtobuf$GetMessagesArg.newBuilder();
    }

    public static ServerProtobuf$GetMessagesArg$Builder newBuilder(ServerProtobuf$GetMessagesArg paramServerProtobuf$GetMessagesArg) {
        return ServerProtobuf$GetMessagesArg.newBuilder().mergeFrom(paramServerProtobuf$GetMessagesArg);
    }

    @Override
    public ServerProtobuf$GetMessagesArg$Builder toBuilder() {
        return ServerProtobuf$GetMessagesArg.newBuilder(this);
    }

    @Override
    protected ServerProtobuf$GetMessagesArg$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
        return new ServerProtobuf$GetMessagesArg$Builder(paramBuilderParent);
    }
}
