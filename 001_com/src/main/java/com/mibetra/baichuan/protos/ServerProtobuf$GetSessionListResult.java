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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable protobuf message for a session list reply. Fields 1 and 2 are required, field 4 is
 * optional, and fields 3 and 5 are repeated. Instances come only from parsing, from a builder or
 * from the shared default.
 */
public final class ServerProtobuf$GetSessionListResult extends
        GeneratedMessage implements
        ServerProtobuf$GetSessionListResultOrBuilder {
    /**
     * parsePartialFrom does not check required fields. The inherited parseFrom entry points run
     * isInitialized afterwards and throw if field 1 or 2 is absent.
     */
    public static Parser<ServerProtobuf$GetSessionListResult> PARSER = new AbstractParser<ServerProtobuf$GetSessionListResult>() {
        public ServerProtobuf$GetSessionListResult parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ServerProtobuf$GetSessionListResult(input, extensionRegistry);
        }
    };

    private static final ServerProtobuf$GetSessionListResult defaultInstance;

    private final UnknownFieldSet unknownFields;

    /**
     * Takes the builder's unknown fields, so data from unrecognised tags survives a rebuild.
     */
    private ServerProtobuf$GetSessionListResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. Its fields are set by initFields in the static block
     * instead.
     */
    private ServerProtobuf$GetSessionListResult(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$GetSessionListResult getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ServerProtobuf$GetSessionListResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag. Each tag is (field number << 3) | wire
     * type, so 8 = field 1 varint, 16 = field 2 varint, 26 = field 3 length-delimited, 32 = field
     * 4 varint and 42 = field 5 length-delimited.
     */
    private ServerProtobuf$GetSessionListResult(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Must run first, so that absent fields read as defaults: zero scalars and the shared
        // empty list.
        initFields();
        // tracks which repeated fields got a mutable list while parsing
        int mutable_bitField0_ = 0;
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
                        // If the same tag appears again, it overwrites the earlier value, so the
                        // last one wins.
                        bitField0_ |= 0x00000001;
                        lastMessageId_ = input.readInt64();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        lastTimeStamp_ = input.readInt64();
                        break;
                    }
                    case 26: {
                        // The first element replaces the shared immutable empty list with a fresh
                        // ArrayList; later elements append to it.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            sessions_ = new ArrayList<ServerProtobuf$SessionInfo>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        sessions_.add(input.readMessage(
                                ServerProtobuf$SessionInfo.PARSER, extensionRegistry));
                        break;
                    }
                    case 32: {
                        // Bit 0x4 of bitField0_ is the has-bit for field 4. It is unrelated to bit
                        // 0x4 of mutable_bitField0_, which marks the sessions list.
                        bitField0_ |= 0x00000004;
                        organizationChanged_ = input.readBool();
                        break;
                    }
                    case 42: {
                        // Mutable-list bit 0x10 marks field 5. Repeated fields carry no has-bit in
                        // bitField0_.
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            employeeReferences_ = new ArrayList<ServerProtobuf$EmployeeReference>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        employeeReferences_.add(input.readMessage(
                                ServerProtobuf$EmployeeReference.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Unrecognised fields are kept in unknownFields. A false return means an
                        // end-group tag, which ends this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers can inspect what was decoded before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the partial message handed to the exception also exposes
            // read-only lists.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                sessions_ = Collections.unmodifiableList(sessions_);
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                employeeReferences_ = Collections.unmodifiableList(employeeReferences_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_GetSessionListResult_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_GetSessionListResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ServerProtobuf$GetSessionListResult.class,
                        ServerProtobuf$GetSessionListResult$Builder.class);
    }

    public Parser<ServerProtobuf$GetSessionListResult> getParserForType() {
        return PARSER;
    }

    /**
     * Has-bits: 0x1 lastMessageId, 0x2 lastTimeStamp, 0x4 organizationChanged.
     */
    int bitField0_;
    public static final int LASTMESSAGEID_FIELD_NUMBER = 1;
    long lastMessageId_;

    @Override
    public boolean hasLastMessageId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public long getLastMessageId() {
        return lastMessageId_;
    }

    public static final int LASTTIMESTAMP_FIELD_NUMBER = 2;
    long lastTimeStamp_;

    @Override
    public boolean hasLastTimeStamp() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public long getLastTimeStamp() {
        return lastTimeStamp_;
    }

    public static final int SESSIONS_FIELD_NUMBER = 3;
    List<ServerProtobuf$SessionInfo> sessions_;

    /**
     * Never null. It is an empty unmodifiable list when field 3 was absent.
     */
    @Override
    public List<ServerProtobuf$SessionInfo> getSessionsList() {
        return sessions_;
    }

    @Override
    public List<? extends ServerProtobuf$SessionInfoOrBuilder> getSessionsOrBuilderList() {
        return sessions_;
    }

    @Override
    public int getSessionsCount() {
        return sessions_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..getSessionsCount()-1.
     */
    @Override
    public ServerProtobuf$SessionInfo getSessions(int index) {
        return sessions_.get(index);
    }

    @Override
    public ServerProtobuf$SessionInfoOrBuilder getSessionsOrBuilder(int index) {
        return sessions_.get(index);
    }

    public static final int ORGANIZATIONCHANGED_FIELD_NUMBER = 4;
    boolean organizationChanged_;

    @Override
    public boolean hasOrganizationChanged() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public boolean getOrganizationChanged() {
        return organizationChanged_;
    }

    public static final int EMPLOYEEREFERENCES_FIELD_NUMBER = 5;
    List<ServerProtobuf$EmployeeReference> employeeReferences_;

    @Override
    public List<ServerProtobuf$EmployeeReference> getEmployeeReferencesList() {
        return employeeReferences_;
    }

    @Override
    public List<? extends ServerProtobuf$EmployeeReferenceOrBuilder> getEmployeeReferencesOrBuilderList() {
        return employeeReferences_;
    }

    @Override
    public int getEmployeeReferencesCount() {
        return employeeReferences_.size();
    }

    @Override
    public ServerProtobuf$EmployeeReference getEmployeeReferences(int index) {
        return employeeReferences_.get(index);
    }

    @Override
    public ServerProtobuf$EmployeeReferenceOrBuilder getEmployeeReferencesOrBuilder(int index) {
        return employeeReferences_.get(index);
    }

    private void initFields() {
        lastMessageId_ = 0L;
        lastTimeStamp_ = 0L;
        sessions_ = Collections.emptyList();
        organizationChanged_ = false;
        employeeReferences_ = Collections.emptyList();
    }

    /**
     * -1 means not yet computed, 0 means a required field is missing, 1 means complete. Caching is
     * valid because the message never changes after construction.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;
        // Fields 1 and 2 are required. Field 4 is optional and is not checked.
        if (!hasLastMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasLastTimeStamp()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Nested messages must be complete too; one incomplete session or employee reference makes
        // this whole message incomplete.
        for (int i = 0; i < getSessionsCount(); i++)
            if (!getSessions(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        for (int i = 0; i < getEmployeeReferencesCount(); i++)
            if (!getEmployeeReferences(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches sizes first, including those of nested messages, whose lengths
        // writeMessage writes as prefixes.
        getSerializedSize();
        // Fields are written in field-number order and then unknown fields. A repeated field
        // writes one tag per element.
        if (((bitField0_ & 0x00000001) == 0x00000001))
            output.writeInt64(1, lastMessageId_);
        if (((bitField0_ & 0x00000002) == 0x00000002))
            output.writeInt64(2, lastTimeStamp_);
        for (int i = 0; i < sessions_.size(); i++)
            output.writeMessage(3, sessions_.get(i));
        if (((bitField0_ & 0x00000004) == 0x00000004))
            output.writeBool(4, organizationChanged_);
        for (int i = 0; i < employeeReferences_.size(); i++)
            output.writeMessage(5, employeeReferences_.get(i));
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Cached after the first call. Example: lastMessageId 300 with only field 1 set costs 1 tag
     * byte + 2 varint bytes = 3 bytes. A negative int64 always takes 10 varint bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001))
            size += CodedOutputStream
                    .computeInt64Size(1, lastMessageId_);
        if (((bitField0_ & 0x00000002) == 0x00000002))
            size += CodedOutputStream.computeInt64Size(2, lastTimeStamp_);
        for (int i = 0; i < sessions_.size(); i++)
            size += CodedOutputStream
                    .computeMessageSize(3, sessions_.get(i));
        if (((bitField0_ & 0x00000004) == 0x00000004))
            size += CodedOutputStream
                    .computeBoolSize(4, organizationChanged_);
        for (int i = 0; i < employeeReferences_.size(); i++)
            size += CodedOutputStream.computeMessageSize(5,
                    employeeReferences_.get(i));
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(ByteString data,
                                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(byte[] data,
                                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(
            InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can share one stream.
     */
    public static ServerProtobuf$GetSessionListResult parseDelimitedFrom(
            InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static ServerProtobuf$GetSessionListResult parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(
            CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static ServerProtobuf$GetSessionListResult parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ServerProtobuf$GetSessionListResult$Builder newBuilder() {
        return ServerProtobuf$GetSessionListResult$Builder.create();
    }

    @Override
    public ServerProtobuf$GetSessionListResult$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the prototype's set fields, lists and unknown fields into a fresh builder.
     */
    public static ServerProtobuf$GetSessionListResult$Builder newBuilder(
            ServerProtobuf$GetSessionListResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public ServerProtobuf$GetSessionListResult$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The builder reports changes to parent; this is used when the message is edited inside an
     * enclosing builder.
     */
    @Override
    protected ServerProtobuf$GetSessionListResult$Builder newBuilderForType(BuilderParent parent) {
        ServerProtobuf$GetSessionListResult$Builder builder = new ServerProtobuf$GetSessionListResult$Builder(parent);
        return builder;
    }

    static {
        // The default has every has-bit clear, so isInitialized is false for it.
        defaultInstance = new ServerProtobuf$GetSessionListResult(true);
        defaultInstance.initFields();
    }
}
