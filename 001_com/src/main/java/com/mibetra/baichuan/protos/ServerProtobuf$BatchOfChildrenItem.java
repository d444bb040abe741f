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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable protobuf message that can nest copies of itself. Field 5 holds child items of the same
 * type, so a tree of any depth is parsed, checked and written by the same methods. Fields 1 to 3
 * are required int32 values and field 4 is an optional string.
 */
public final class ServerProtobuf$BatchOfChildrenItem extends GeneratedMessage
        implements ServerProtobuf$BatchOfChildrenItemOrBuilder {
    private static final ServerProtobuf$BatchOfChildrenItem defaultInstance;
    private static final long serialVersionUID = 0L;
    public static Parser<ServerProtobuf$BatchOfChildrenItem> PARSER;
    public static final int CI_FIELD_NUMBER = 5;
    public static final int K_FIELD_NUMBER = 1;
    public static final int NRC_FIELD_NUMBER = 2;
    public static final int RC_FIELD_NUMBER = 3;
    public static final int T_FIELD_NUMBER = 4;
    private final UnknownFieldSet unknownFields;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Presence bits, one per singular field: 1 for k, 2 for nRC, 4 for rC, 8 for t. A value is
     * written only when its bit is set, so a parsed zero is sent again while an unset default zero
     * is not.
     */
    int bitField0_;
    int k_;
    int nRC_;
    int rC_;
    /**
     * Holds either a String or a ByteString. The accessors below switch it to whichever form was
     * last asked for.
     */
    Object t_;
    List<ServerProtobuf$BatchOfChildrenItem> cI_;

    /**
     * Both memo fields start at -1, which means not yet computed.
     */
    private ServerProtobuf$BatchOfChildrenItem(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static block. Fields stay unset until initFields runs there.
     */
    private ServerProtobuf$BatchOfChildrenItem(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$BatchOfChildrenItem getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ServerProtobuf$BatchOfChildrenItem getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream. On any failure the partly filled message is attached to
     * the thrown exception.
     */
    private ServerProtobuf$BatchOfChildrenItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // bit 16 marks that cI_ has been replaced by a mutable list during parsing
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            while(!done) {
                // Each tag is the field number shifted left by three plus the wire type. 8, 16 and
                // 24 are fields 1 to 3 as varints, 34 is field 4 length-delimited (4 << 3 | 2), 42
                // is field 5 length-delimited, and 0 means end of input. A repeated singular field
                // overwrites the earlier value.
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    done = true;
                    break;
                case 8:
                    this.bitField0_ |= 1;
                    this.k_ = input.readInt32();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.nRC_ = input.readInt32();
                    break;
                case 24:
                    this.bitField0_ |= 4;
                    this.rC_ = input.readInt32();
                    break;
                case 34:
                    this.bitField0_ |= 8;
                    this.t_ = input.readBytes();
                    break;
                case 42:
                    // cI_ starts as the shared immutable empty list from initFields. The first
                    // child therefore swaps in a fresh ArrayList before anything is added, and
                    // later field 5 entries append to it.
                    if ((mutableBitField & 16) != 16) {
                        this.cI_ = new ArrayList<>();
                        mutableBitField |= 16;
                    }

                    // Children are parsed with this same PARSER, so each level of nesting
                    // recurses. readMessage counts that depth against the stream's recursion
                    // limit.
                    this.cI_.add(input.readMessage(PARSER, extensionRegistry));
                    break;
                default:
                    // Unrecognised tags are kept in unknownFields and written back out unchanged.
                    // A false return means an end-group tag, which ends this message.
                    if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are rewrapped so callers see one exception type that still carries
            // the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // This also runs on failure, so the unfinished message handed out with an exception
            // still has a read-only child list and a built unknown field set.
            if ((mutableBitField & 16) == 16) {
                this.cI_ = Collections.unmodifiableList(this.cI_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_BatchOfChildrenItem_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_BatchOfChildrenItem_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$BatchOfChildrenItem.class, ServerProtobuf$BatchOfChildrenItem$Builder.class);
    }

    public Parser<ServerProtobuf$BatchOfChildrenItem> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasK() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public int getK() {
        return this.k_;
    }

    @Override
    public boolean hasNRC() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public int getNRC() {
        return this.nRC_;
    }

    @Override
    public boolean hasRC() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public int getRC() {
        return this.rC_;
    }

    @Override
    public boolean hasT() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Decodes lazily. The String is cached only when the bytes are valid UTF-8; otherwise the raw
     * bytes stay, and getTBytes and writeTo emit exactly what was received.
     */
    @Override
    public String getT() {
        Object value = this.t_;
        if(value instanceof String) {
            return (String)value;
        } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.t_ = text;
            }

            return text;
        }
    }

    @Override
    public ByteString getTBytes() {
        Object value = this.t_;
        if(value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.t_ = bytes;
            return bytes;
        } else {
            return (ByteString)value;
        }
    }

    @Override
    public List<ServerProtobuf$BatchOfChildrenItem> getCIList() {
        return this.cI_;
    }

    @Override
    public List<? extends ServerProtobuf$BatchOfChildrenItemOrBuilder> getCIOrBuilderList() {
        return this.cI_;
    }

    @Override
    public int getCICount() {
        return this.cI_.size();
    }

    @Override
    public ServerProtobuf$BatchOfChildrenItem getCI(int index) {
        return this.cI_.get(index);
    }

    @Override
    public ServerProtobuf$BatchOfChildrenItemOrBuilder getCIOrBuilder(int index) {
        return this.cI_.get(index);
    }

    private void initFields() {
        this.k_ = 0;
        this.nRC_ = 0;
        this.rC_ = 0;
        this.t_ = "";
        this.cI_ = Collections.emptyList();
    }

    /**
     * Memoized as -1 unknown, 0 false, 1 true. k, nRC and rC must be present, but t may be absent.
     * Every child must pass the same check, so one incomplete item anywhere in the tree fails the
     * root.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if(initialized != -1) {
            return initialized == 1;
        } else if(!this.hasK()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if(!this.hasNRC()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if(!this.hasRC()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for(int index = 0; index < this.getCICount(); ++index) {
                if(!this.getCI(index).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size memo for the whole tree first. The length prefix that writeMessage puts
        // before each child then reads a cached value.
        this.getSerializedSize();
        // Output order is fields 1 to 4 by number, then children, then unknown fields.
        if((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.k_);
        }

        if((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.nRC_);
        }

        if((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.rC_);
        }

        if((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.getTBytes());
        }

        for(int index = 0; index < this.cI_.size(); ++index) {
            output.writeMessage(5, this.cI_.get(index));
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Memoized because the message never changes after construction. Negative int32 values are
     * sign-extended to ten bytes: k_ = 1 costs 2 bytes (tag plus value), while k_ = -1 costs 11.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.k_);
            }

            if((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.nRC_);
            }

            if((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.rC_);
            }

            if((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.getTBytes());
            }

            for(int index = 0; index < this.cI_.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(5, this.cI_.get(index));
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

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(data);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(InputStream input) throws IOException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseDelimitedFrom(InputStream input) throws IOException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(CodedInputStream input) throws IOException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(input);
    }

    public static ServerProtobuf$BatchOfChildrenItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ServerProtobuf$BatchOfChildrenItem)PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$BatchOfChildrenItem$Builder newBuilder() {
        return ServerProtobuf$BatchOfChildrenItem$Builder.create();
    }

    @Override
    public ServerProtobuf$BatchOfChildrenItem$Builder newBuilderForType() {
        return newBuilder();
    }

    public static ServerProtobuf$BatchOfChildrenItem$Builder newBuilder(ServerProtobuf$BatchOfChildrenItem prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$BatchOfChildrenItem$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected ServerProtobuf$BatchOfChildrenItem$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ServerProtobuf$BatchOfChildrenItem$Builder(parent);
    }

    static {
        PARSER = new ServerProtobuf$BatchOfChildrenItem$1();
        // The default instance has no presence bits and an empty child list, so isInitialized is
        // false for it.
        defaultInstance = new ServerProtobuf$BatchOfChildrenItem(true);
        defaultInstance.initFields();
    }
}
