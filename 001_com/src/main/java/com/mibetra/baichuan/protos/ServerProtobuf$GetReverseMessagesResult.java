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
 * Response holding a repeated list of MessageItem entries, field 1. The size and init results are
 * cached, so the fields must not change after construction.
 */
public final class ServerProtobuf$GetReverseMessagesResult extends GeneratedMessage implements ServerProtobuf$GetReverseMessagesResultOrBuilder
{
    public static final int MESSAGES_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Parses without checking initialization. The static parseFrom helpers go through
     * AbstractParser, which also rejects a result whose isInitialized() is false.
     */
    public static Parser<ServerProtobuf$GetReverseMessagesResult> PARSER = new AbstractParser<ServerProtobuf$GetReverseMessagesResult>() {
        public ServerProtobuf$GetReverseMessagesResult parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ServerProtobuf$GetReverseMessagesResult(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance. This constructor skips initFields, so its list is set by the static
     * block at the end of the class.
     */
    private static final ServerProtobuf$GetReverseMessagesResult defaultInstance = new ServerProtobuf$GetReverseMessagesResult(true);
    /**
     * -1 means not yet computed; 0 and 1 cache a false or true isInitialized result.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte size, -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize;
    List<ServerProtobuf$MessageItem> messages_;
    private final UnknownFieldSet unknownFields;

    private ServerProtobuf$GetReverseMessagesResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    
    private ServerProtobuf$GetReverseMessagesResult(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    
    public static ServerProtobuf$GetReverseMessagesResult getDefaultInstance() {
        return ServerProtobuf$GetReverseMessagesResult.defaultInstance;
    }
    
    public ServerProtobuf$GetReverseMessagesResult getDefaultInstanceForType() {
        return ServerProtobuf$GetReverseMessagesResult.defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Reads tags until end of input (tag 0) or an end-group tag. On failure the partly read
     * message is attached to the thrown exception, and the finally block still freezes its list
     * and unknown fields.
     */
    private ServerProtobuf$GetReverseMessagesResult(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit 0x1 records that messages_ now holds a private ArrayList. Until then it holds the
        // empty list from initFields, which cannot be added to.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    default: {
                        // Unrecognised fields are kept, and writeTo writes them back out after the
                        // known ones.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    // field 1 (messages), length-delimited
                    case 10: {
                        if ((mutable_bitField0_ & 0x1) != 0x1) {
                            this.messages_ = new ArrayList<ServerProtobuf$MessageItem>();
                            mutable_bitField0_ |= 0x1;
                        }
                        // Each tag 10 (1 << 3 | wire type 2) appends one item, so items keep wire
                        // order and duplicates stay.
                        this.messages_.add(input.readMessage(ServerProtobuf$MessageItem.PARSER, extensionRegistry));
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Plain I/O errors are rewrapped so callers only see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Only a list this parse allocated is wrapped. An empty result keeps the already
            // read-only empty list.
            if ((mutable_bitField0_ & 0x1) == 0x1) {
                this.messages_ = Collections.unmodifiableList((List<? extends ServerProtobuf$MessageItem>)this.messages_);
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_GetReverseMessagesResult_descriptor;
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_GetReverseMessagesResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$GetReverseMessagesResult.class, ServerProtobuf$GetReverseMessagesResult$Builder.class);
    }
    
    public Parser<ServerProtobuf$GetReverseMessagesResult> getParserForType() {
        return ServerProtobuf$GetReverseMessagesResult.PARSER;
    }
    
    public List<ServerProtobuf$MessageItem> getMessagesList() {
        return this.messages_;
    }
    
    public List<? extends ServerProtobuf$MessageItemOrBuilder> getMessagesOrBuilderList() {
        return (List<? extends ServerProtobuf$MessageItemOrBuilder>)this.messages_;
    }
    
    public int getMessagesCount() {
        return this.messages_.size();
    }
    
    /**
     * index must lie in 0 to getMessagesCount() - 1, or the list throws IndexOutOfBoundsException.
     */
    public ServerProtobuf$MessageItem getMessages(final int index) {
        return this.messages_.get(index);
    }
    
    public ServerProtobuf$MessageItemOrBuilder getMessagesOrBuilder(final int index) {
        return this.messages_.get(index);
    }
    
    private void initFields() {
        this.messages_ = Collections.emptyList();
    }
    
    /**
     * True only when every item reports itself initialized; an empty list passes.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        for (int i = 0; i < this.getMessagesCount(); ++i) {
            if (!this.getMessages(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fills the cached sizes of this message and its items first, since each writeMessage
        // needs its item's size for the length prefix.
        this.getSerializedSize();
        for (int i = 0; i < this.messages_.size(); ++i) {
            output.writeMessage(1, this.messages_.get(i));
        }
        this.getUnknownFields().writeTo(output);
    }
    
    /**
     * Each item costs one tag byte, a varint length and its own bytes. For example, one 5-byte
     * item gives 1 + 1 + 5 = 7.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.messages_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.messages_.get(i));
        }
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
    
    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(data);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(data);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final InputStream input) throws IOException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(input);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first. Returns null when the stream is at its end before any
     * byte.
     */
    public static ServerProtobuf$GetReverseMessagesResult parseDelimitedFrom(final InputStream input) throws IOException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseDelimitedFrom(input);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final CodedInputStream input) throws IOException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(input);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return ServerProtobuf$GetReverseMessagesResult.PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static ServerProtobuf$GetReverseMessagesResult$Builder newBuilder() {
        return ServerProtobuf$GetReverseMessagesResult$Builder.create();
    }
    
    public ServerProtobuf$GetReverseMessagesResult$Builder newBuilderForType() {
        return newBuilder();
    }
    
    public static ServerProtobuf$GetReverseMessagesResult$Builder newBuilder(final ServerProtobuf$GetReverseMessagesResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    
    public ServerProtobuf$GetReverseMessagesResult$Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    protected ServerProtobuf$GetReverseMessagesResult$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        return new ServerProtobuf$GetReverseMessagesResult$Builder(parent);
    }
    
    static {
        // Runs after defaultInstance is assigned, so the shared instance gets an empty, non-null
        // list.
        defaultInstance.initFields();
    }
}
