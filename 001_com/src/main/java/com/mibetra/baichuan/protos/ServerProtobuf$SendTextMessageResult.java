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

/**
 * Response message with a single field, number 1, holding a MessageItem. isInitialized treats that
 * field as required, so an instance without it fails the initialization check.
 */
public final class ServerProtobuf$SendTextMessageResult extends GeneratedMessage implements ServerProtobuf$SendTextMessageResultOrBuilder {
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<ServerProtobuf$SendTextMessageResult> PARSER = new ServerProtobuf$SendTextMessageResult$1();
    /**
     * Built with the no-init constructor, so message_ stays null until the static block below runs
     * initFields. The static block must run after this assignment.
     */
    private static final ServerProtobuf$SendTextMessageResult defaultInstance = new ServerProtobuf$SendTextMessageResult(true);
    /**
     * -1 means not computed yet, 0 means missing required data, and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not computed yet. Any other value is the cached wire size, which is valid because
     * the instance is never changed after construction.
     */
    private int memoizedSerializedSize;
    ServerProtobuf$MessageItem message_;
    /**
     * Bit 0 (value 1) records whether field 1 was set. hasMessage, writeTo and getSerializedSize
     * all test this bit rather than checking message_.
     */
    int bitField0_;
    private final UnknownFieldSet unknownFields;

    static {
        defaultInstance.initFields();
    }

    private ServerProtobuf$SendTextMessageResult(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Unknown fields the builder kept are carried over so they are written out again
        // unchanged.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance. The field is filled in later by the static block,
     * not here.
     */
    private ServerProtobuf$SendTextMessageResult(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServerProtobuf$SendTextMessageResult getDefaultInstance() {
        return defaultInstance;
    }

    public ServerProtobuf$SendTextMessageResult getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0, which marks end of input. Tag 10 is field 1 with the
     * length-delimited wire type (1 << 3 | 2 = 10). Any other tag is kept in unknownFields, and a
     * false return from parseUnknownField (an end-group tag) ends the loop.
     */
    private ServerProtobuf$SendTextMessageResult(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    ServerProtobuf$MessageItem$Builder builder;
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // a repeated occurrence of the field is merged into the earlier one
                            builder = (this.bitField0_ & 1) == 1 ? this.message_.toBuilder() : null;
                            this.message_ = (ServerProtobuf$MessageItem) codedInputStream.readMessage(ServerProtobuf$MessageItem.PARSER, extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.message_);
                                this.message_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        default: {
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly parsed message so callers can inspect what was read
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O failures are rewrapped so callers only ever see
                    // InvalidProtocolBufferException, again with the partial message attached.
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // Unknown fields are finalized even on failure, so the unfinished message attached
                // to the exception is complete as far as it got.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ServerProtobuf.internal_static_SendTextMessageResult_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ServerProtobuf.internal_static_SendTextMessageResult_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerProtobuf$SendTextMessageResult.class, ServerProtobuf$SendTextMessageResult$Builder.class);
    }

    public Parser<ServerProtobuf$SendTextMessageResult> getParserForType() {
        return PARSER;
    }

    public boolean hasMessage() {
        return (this.bitField0_ & 1) == 1;
    }

    public ServerProtobuf$MessageItem getMessage() {
        return this.message_;
    }

    public ServerProtobuf$MessageItemOrBuilder getMessageOrBuilder() {
        return this.message_;
    }

    private void initFields() {
        this.message_ = ServerProtobuf$MessageItem.getDefaultInstance();
    }

    /**
     * The result is cached after the first call. It is true only when field 1 is present and the
     * nested MessageItem is itself initialized.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            return memoized == 1;
        } else if (!hasMessage()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (getMessage().isInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    public void writeTo(CodedOutputStream codedOutputStream) {
        // Called first so the cached sizes are filled in before the length-prefixed nested message
        // is written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeMessage(1, this.message_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Counts the tag, the length prefix and the nested body. For example, a 20-byte
            // MessageItem takes 1 + 1 + 20 = 22 bytes.
            size = 0 + CodedOutputStream.computeMessageSize(1, this.message_);
        }
        // Unknown fields are always counted, whether or not field 1 is set.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the protobuf serialized form provided by GeneratedMessage.
     */
    protected Object writeReplace() {
        return super.writeReplace();
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(ByteString byteString) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(byteString);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(byte[] bytes) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(bytes);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(InputStream inputStream) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(inputStream);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static ServerProtobuf$SendTextMessageResult parseDelimitedFrom(InputStream inputStream) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseDelimitedFrom(inputStream);
    }

    public static ServerProtobuf$SendTextMessageResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(CodedInputStream codedInputStream) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(codedInputStream);
    }

    public static ServerProtobuf$SendTextMessageResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (ServerProtobuf$SendTextMessageResult) PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static ServerProtobuf$SendTextMessageResult$Builder newBuilder() {
        return ServerProtobuf$SendTextMessageResult$Builder.create();
    }

    public ServerProtobuf$SendTextMessageResult$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a fresh builder with the prototype's fields merged in. Changing the builder leaves
     * the prototype as it was.
     */
    public static ServerProtobuf$SendTextMessageResult$Builder newBuilder(ServerProtobuf$SendTextMessageResult prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ServerProtobuf$SendTextMessageResult$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent is passed so that a builder nested inside another builder can report its changes
     * upward.
     */
    protected ServerProtobuf$SendTextMessageResult$Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
        return new ServerProtobuf$SendTextMessageResult$Builder(builderParent);
    }
}
