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
import java.io.ObjectStreamException;

/**
 * Request message with one required string field, participantId (field 1). Instances are immutable
 * once built, which is what lets the serialized size and initialization result be cached.
 */
public final class ServerProtobuf$FindOrCreateSingleSessionArg extends GeneratedMessage
  implements ServerProtobuf$FindOrCreateSingleSessionArgOrBuilder
{
  /**
   * Presence bits: 0x1 is set once participantId has been read or built; the value alone can't
   * tell an explicit "" from unset.
   */
  int bitField0_;
  public static final int PARTICIPANTID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The getters swap the stored form on demand, so code
   * reading this field directly must handle both types.
   */
  Object participantId_;
  private final UnknownFieldSet unknownFields;
  /**
   * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * -1 means not yet computed; any other value is reused by writeTo.
   */
  private int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  public static Parser<ServerProtobuf$FindOrCreateSingleSessionArg> PARSER = new AbstractParser<ServerProtobuf$FindOrCreateSingleSessionArg>()
  {
    public ServerProtobuf$FindOrCreateSingleSessionArg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new ServerProtobuf$FindOrCreateSingleSessionArg(input, extensionRegistry);
    }
  };
  /**
   * Shared empty instance, built without initFields and finished in the static block below. Its
   * participantId reads "" and hasParticipantId is false.
   */
  private static final ServerProtobuf$FindOrCreateSingleSessionArg defaultInstance = new ServerProtobuf$FindOrCreateSingleSessionArg(true);

  static {
    defaultInstance.initFields();
  }

  /**
   * Reads fields until tag 0 (end of input) or an end-group tag. A repeated field 1 overwrites the
   * earlier value. Unknown tags are kept and written back out.
   */
  private ServerProtobuf$FindOrCreateSingleSessionArg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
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
        default:
          // parseUnknownField returns false on an end-group tag, which ends this message.
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
          done = true; break;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited byte string. Bytes
        // are stored without a UTF-8 check; decoding waits for getParticipantId.
        case 10:
          bitField0_ |= 1;
          this.participantId_ = input.readBytes();
        }
      }
    }
    catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message so callers can see what was decoded before the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally {
      // Runs on failure too, so the unfinished message attached above still has its unknown fields
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  private ServerProtobuf$FindOrCreateSingleSessionArg(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only for defaultInstance; fields stay null until the static block runs initFields.
   */
  private ServerProtobuf$FindOrCreateSingleSessionArg(boolean noInit) {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static ServerProtobuf$FindOrCreateSingleSessionArg getDefaultInstance()
  {
    return defaultInstance;
  }

  public ServerProtobuf$FindOrCreateSingleSessionArg getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ServerProtobuf.internal_static_FindOrCreateSingleSessionArg_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ServerProtobuf.internal_static_FindOrCreateSingleSessionArg_fieldAccessorTable
      .ensureFieldAccessorsInitialized(ServerProtobuf$FindOrCreateSingleSessionArg.class, ServerProtobuf$FindOrCreateSingleSessionArg$Builder.class);
  }

  public Parser<ServerProtobuf$FindOrCreateSingleSessionArg> getParserForType()
  {
    return PARSER;
  }

  public boolean hasParticipantId() {
    return (this.bitField0_ & 0x1) == 1;
  }

  /**
   * Decodes lazily. The String is cached only when the bytes are valid UTF-8; otherwise the raw
   * bytes stay, so a rewrite emits them unchanged. Each call then decodes again, with invalid
   * sequences replaced. Returns "" when unset.
   */
  public String getParticipantId() {
    Object ref = this.participantId_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.participantId_ = s;
    }
    return s;
  }

  /**
   * Caches the UTF-8 encoding in place of the String, so repeated serialization doesn't encode
   * again. Concurrent callers may each encode, producing equal bytes.
   */
  public ByteString getParticipantIdBytes() {
    Object ref = this.participantId_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.participantId_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  private void initFields()
  {
    this.participantId_ = "";
  }
  /**
   * participantId is required: a message without it is uninitialized, even though its value would
   * read as "".
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasParticipantId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache first. Here that also leaves participantId stored as bytes, so the
    // write below doesn't encode it again.
    getSerializedSize();
    // An unset field writes nothing, even though its value reads as "".
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getParticipantIdBytes());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Example: participantId "abc" gives 1 tag byte + 1 length byte + 3 data bytes = 5, plus any
   * unknown fields. Computed once, then returned from the cache.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getParticipantIdBytes());
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  /**
   * The parseFrom and parseDelimitedFrom variants fail when participantId is absent, since the
   * parser checks isInitialized after reading.
   */
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(data);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(InputStream input) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$FindOrCreateSingleSessionArg parseDelimitedFrom(InputStream input) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(CodedInputStream input) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(input);
  }
  public static ServerProtobuf$FindOrCreateSingleSessionArg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ServerProtobuf$FindOrCreateSingleSessionArg)PARSER.parseFrom(input, extensionRegistry);
  }

  public static ServerProtobuf$FindOrCreateSingleSessionArg$Builder newBuilder() {
    return ServerProtobuf$FindOrCreateSingleSessionArg$Builder.create();
  }
  public ServerProtobuf$FindOrCreateSingleSessionArg$Builder newBuilderForType() {
    return newBuilder(); } 
  /**
   * Copies the prototype into a fresh builder; the prototype itself is not changed.
   */
  public static ServerProtobuf$FindOrCreateSingleSessionArg$Builder newBuilder(ServerProtobuf$FindOrCreateSingleSessionArg prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$FindOrCreateSingleSessionArg$Builder toBuilder() {
    return newBuilder(this);
  }

  protected ServerProtobuf$FindOrCreateSingleSessionArg$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    ServerProtobuf$FindOrCreateSingleSessionArg$Builder builder = new ServerProtobuf$FindOrCreateSingleSessionArg$Builder(parent);
    return builder;
  }
}
