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
 * Request carrying three int64 values. The first two must be present for isInitialized to pass;
 * the third is optional.
 */
public final class ServerProtobuf$GetSessionListArg extends GeneratedMessage implements ServerProtobuf$GetSessionListArgOrBuilder
{
    public static final int LOCALLASTMESSAGEID_FIELD_NUMBER = 1;
    public static final int LOCALLASTTIMESTAMP_FIELD_NUMBER = 2;
    public static final int LOCALORGANIZATIONTIMESTAMP_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Parses without the required-field check. The parseFrom helpers reject input lacking field 1
     * or 2 through AbstractParser.
     */
    public static Parser<ServerProtobuf$GetSessionListArg> PARSER = new AbstractParser<ServerProtobuf$GetSessionListArg>() {
        public ServerProtobuf$GetSessionListArg parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ServerProtobuf$GetSessionListArg(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance; its values are zeroed by the static block at the end of the class.
     */
    private static final ServerProtobuf$GetSessionListArg defaultInstance = new ServerProtobuf$GetSessionListArg(true);
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Presence bits: 0x1 is field 1, 0x2 is field 2, 0x4 is field 3. Only set bits are serialized,
     * so a value sent as 0 differs from one never sent.
     */
    int bitField0_;
    long localLastMessageId_;
    private final UnknownFieldSet unknownFields;
    long localLastTimeStamp_;
    long localOrganizationTimeStamp_;

    private ServerProtobuf$GetSessionListArg(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    private ServerProtobuf$GetSessionListArg(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static ServerProtobuf$GetSessionListArg getDefaultInstance() {
        return ServerProtobuf$GetSessionListArg.defaultInstance;
    }
    
    public ServerProtobuf$GetSessionListArg getDefaultInstanceForType() {
        return ServerProtobuf$GetSessionListArg.defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Tag 0 ends the input and unknown tags are kept. On error the partly read message travels
     * with the exception, and the finally block still builds the unknown field set.
     */
    private ServerProtobuf$GetSessionListArg(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                // tags 8, 16, 24 = varint fields 1, 2, 3
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    default: {
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    case 8: {
                        this.bitField0_ |= 0x1;
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        this.localLastMessageId_ = input.readInt64();
                        continue;
                    }
                    case 16: {
                        this.bitField0_ |= 0x2;
                        this.localLastTimeStamp_ = input.readInt64();
                        continue;
                    }
                    case 24: {
                        this.bitField0_ |= 0x4;
                        this.localOrganizationTimeStamp_ = input.readInt64();
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_GetSessionListArg_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_GetSessionListArg_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$GetSessionListArg.class, ServerProtobuf$GetSessionListArg$Builder.class);
    }
    
    public Parser<ServerProtobuf$GetSessionListArg> getParserForType() {
        return ServerProtobuf$GetSessionListArg.PARSER;
    }
    
    public boolean hasLocalLastMessageId() {
        return (this.bitField0_ & 0x1) == 0x1;
    }
    
    public long getLocalLastMessageId() {
        return this.localLastMessageId_;
    }
    
    public boolean hasLocalLastTimeStamp() {
        return (this.bitField0_ & 0x2) == 0x2;
    }
    
    public long getLocalLastTimeStamp() {
        return this.localLastTimeStamp_;
    }
    
    public boolean hasLocalOrganizationTimeStamp() {
        return (this.bitField0_ & 0x4) == 0x4;
    }
    
    public long getLocalOrganizationTimeStamp() {
        return this.localOrganizationTimeStamp_;
    }
    
    /**
     * Absent fields read as 0 through the getters; only the has methods tell absence from 0.
     */
    private void initFields() {
        this.localLastMessageId_ = 0L;
        this.localLastTimeStamp_ = 0L;
        this.localOrganizationTimeStamp_ = 0L;
    }
    
    /**
     * Fields 1 and 2 are required and field 3 is not checked. The answer is cached in
     * memoizedIsInitialized (-1 unknown, 0 false, 1 true).
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!this.hasLocalLastMessageId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasLocalLastTimeStamp()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fills the size cache before writing. Fields go out in number order 1, 2, 3, followed by
        // unknown fields.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeInt64(1, this.localLastMessageId_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeInt64(2, this.localLastTimeStamp_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeInt64(3, this.localOrganizationTimeStamp_);
        }
        this.getUnknownFields().writeTo(output);
    }
    
    /**
     * Each present field costs one tag byte plus a 1 to 10 byte varint, and negative values always
     * take 10. For example, field 1 = 1 and field 2 = 300 give (1 + 1) + (1 + 2) = 5.
     */
    public int getSerializedSize() {
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            size2 += CodedOutputStream.computeInt64Size(1, this.localLastMessageId_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size2 += CodedOutputStream.computeInt64Size(2, this.localLastTimeStamp_);
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size2 += CodedOutputStream.computeInt64Size(3, this.localOrganizationTimeStamp_);
        }
        size2 += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }
    
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(data);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(data);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final InputStream input) throws IOException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(input);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first. Returns null when the stream is at its end before any
     * byte.
     */
    public static ServerProtobuf$GetSessionListArg parseDelimitedFrom(final InputStream input) throws IOException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseDelimitedFrom(input);
    }
    
    public static ServerProtobuf$GetSessionListArg parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final CodedInputStream input) throws IOException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(input);
    }
    
    public static ServerProtobuf$GetSessionListArg parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ServerProtobuf$GetSessionListArg.PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static ServerProtobuf$GetSessionListArg$Builder newBuilder() {
        return ServerProtobuf$GetSessionListArg$Builder.create();
    }
    
    public ServerProtobuf$GetSessionListArg$Builder newBuilderForType() {
        return newBuilder();
    }
    
    public static ServerProtobuf$GetSessionListArg$Builder newBuilder(final ServerProtobuf$GetSessionListArg prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    
    public ServerProtobuf$GetSessionListArg$Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    protected ServerProtobuf$GetSessionListArg$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return new ServerProtobuf$GetSessionListArg$Builder(parent);
    }
    
    static {
        // Runs after defaultInstance is assigned, giving the shared instance zero values and no
        // presence bits.
        defaultInstance.initFields();
    }
}
