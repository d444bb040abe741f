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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code SessionInfo}
 */
public final class ServerProtobuf$SessionInfo extends
    GeneratedMessage
    implements ServerProtobuf$SessionInfoOrBuilder {
  // Use SessionInfo.newBuilder() to construct.
  private ServerProtobuf$SessionInfo(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Unknown fields come from the builder, so fields a builder merged from parsed input survive
    // into the message.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance. Fields stay at Java defaults until initFields is called.
   */
  private ServerProtobuf$SessionInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final ServerProtobuf$SessionInfo defaultInstance;
  public static ServerProtobuf$SessionInfo getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Same shared instance as getDefaultInstance, so it must never be modified.
   */
  public ServerProtobuf$SessionInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private ServerProtobuf$SessionInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs first so that fields absent from the input keep "" or 0 instead of Java null.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag of 0 means the input ended. Field numbers start at 1, so no real field produces 0.
        int tag = input.readTag();
        // Each tag is (field number << 3) | wire type. For example 10 = 1<<3 | 2 for the
        // length-delimited sessionId, 48 = 6<<3 | 0 for the varint updateTime, 146 = 18<<3 | 2 and
        // 218 = 27<<3 | 2. A known field number arriving with a different wire type produces a
        // different tag, so it lands in default and is kept as unknown.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised fields are kept in unknownFields so they are written back out. A false
            // return, for an end-group tag, also ends this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            bitField0_ |= 0x00000001;
            // If a singular field appears more than once, the last occurrence wins and the
            // presence bit stays set.
            sessionId_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            sessionCategory_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            sessionSubCategory_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            sessionName_ = input.readBytes();
            break;
          }
          case 42: {
            bitField0_ |= 0x00000020;
            portraitPath_ = input.readBytes();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000040;
            updateTime_ = input.readInt64();
            break;
          }
          case 56: {
            bitField0_ |= 0x00000080;
            epochMessageId_ = input.readInt64();
            break;
          }
          case 64: {
            bitField0_ |= 0x00000100;
            lastMessageId_ = input.readInt64();
            break;
          }
          case 74: {
            bitField0_ |= 0x00000200;
            lastMessageSenderId_ = input.readBytes();
            break;
          }
          case 82: {
            bitField0_ |= 0x00000400;
            lastMessageType_ = input.readBytes();
            break;
          }
          case 90: {
            bitField0_ |= 0x00000800;
            lastMessageSummary_ = input.readBytes();
            break;
          }
          case 96: {
            bitField0_ |= 0x00004000;
            ackMessageId_ = input.readInt64();
            break;
          }
          case 104: {
            bitField0_ |= 0x00008000;
            ackMessageTime_ = input.readInt64();
            break;
          }
          case 112: {
            bitField0_ |= 0x00010000;
            readMessageId_ = input.readInt64();
            break;
          }
          case 120: {
            bitField0_ |= 0x00020000;
            notReadCount_ = input.readInt32();
            break;
          }
          case 128: {
            bitField0_ |= 0x00040000;
            notReadFlag_ = input.readBool();
            break;
          }
          case 136: {
            bitField0_ |= 0x00200000;
            status_ = input.readInt32();
            break;
          }
          case 146: {
            // initFields sets the list to the shared immutable Collections.emptyList(), so the
            // first field-18 entry must swap in a fresh ArrayList before add can work. This
            // 0x00400000 bit lives only in the local mutable_bitField0_. It has the same value as
            // the setAsSticky presence bit in bitField0_, but the two variables never mix.
            if (!((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
              participants_ = new ArrayList<ServerProtobuf$SessionParticipant>();
              mutable_bitField0_ |= 0x00400000;
            }
            participants_.add(input.readMessage(ServerProtobuf$SessionParticipant.PARSER, extensionRegistry));
            break;
          }
          case 152: {
            bitField0_ |= 0x00400000;
            setAsSticky_ = input.readBool();
            break;
          }
          case 160: {
            bitField0_ |= 0x00800000;
            setShowNames_ = input.readBool();
            break;
          }
          case 168: {
            bitField0_ |= 0x01000000;
            setNoStrongNotification_ = input.readBool();
            break;
          }
          case 176: {
            bitField0_ |= 0x00001000;
            lastMessageTime_ = input.readInt64();
            break;
          }
          case 186: {
            bitField0_ |= 0x00000010;
            sessionNamePinyin_ = input.readBytes();
            break;
          }
          case 192: {
            bitField0_ |= 0x00080000;
            passiveFlags_ = input.readInt32();
            break;
          }
          case 200: {
            bitField0_ |= 0x00002000;
            orderingTime_ = input.readInt64();
            break;
          }
          case 210: {
            bitField0_ |= 0x00100000;
            sessionSummary_ = input.readBytes();
            break;
          }
          case 218: {
            if (!((mutable_bitField0_ & 0x04000000) == 0x04000000)) {
              batchOfChildren_ = new ArrayList<ServerProtobuf$BatchOfChildrenItem>();
              mutable_bitField0_ |= 0x04000000;
            }
            batchOfChildren_.add(input.readMessage(ServerProtobuf$BatchOfChildrenItem.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so callers can see what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rethrown as the protobuf exception type, again carrying the partial
      // message.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even the partial message attached to a
      // thrown exception exposes read-only lists. Only lists that were actually replaced are
      // wrapped; the others are still the immutable empty list.
      if (((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
        participants_ = Collections.unmodifiableList(participants_);
      }
      if (((mutable_bitField0_ & 0x04000000) == 0x04000000)) {
        batchOfChildren_ = Collections.unmodifiableList(batchOfChildren_);
      }
      // Built in finally, so the partial message handed out on error still carries the unknown
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ServerProtobuf.internal_static_SessionInfo_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ServerProtobuf.internal_static_SessionInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerProtobuf$SessionInfo.class, ServerProtobuf$SessionInfo$Builder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload goes through this parser.
   */
  public static Parser<ServerProtobuf$SessionInfo> PARSER = new ServerProtobuf$SessionInfo$1();

  @Override
  public Parser<ServerProtobuf$SessionInfo> getParserForType() {
    return PARSER;
  }

  /**
   * One presence bit per singular field, assigned in declaration order rather than field-number
   * order. For example sessionNamePinyin (23) is 0x10, which moves portraitPath (5) to 0x20, and
   * lastMessageTime (22) is 0x1000, before ackMessageId (12) at 0x4000. The parser, the has
   * method, writeTo and getSerializedSize must all use the same mask for a given field. The two
   * repeated fields have no bit, so 25 bits are in use, up to 0x01000000.
   */
  int bitField0_;
  // required string sessionId = 1;
  public static final int SESSIONID_FIELD_NUMBER = 1;
  Object sessionId_;
  /**
   * <code>required string sessionId = 1;</code>
   */
  @Override
  public boolean hasSessionId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>required string sessionId = 1;</code>
   */
  @Override
  public String getSessionId() {
    // The field holds either a String or the raw ByteString read from the wire. The decoded String
    // is cached only when the bytes are valid UTF-8. Otherwise every call decodes again, with
    // malformed sequences replaced, and the original bytes stay in place, so serialization writes
    // back exactly what was received.
    Object ref = sessionId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sessionId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string sessionId = 1;</code>
   */
  @Override
  public ByteString
      getSessionIdBytes() {
    // Caches the encoded bytes in place of the String, so the next getSessionId decodes again.
    // writeTo and getSerializedSize read through this method, so after the first size or write
    // call every set string field is held as bytes.
    Object ref = sessionId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sessionId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string sessionCategory = 2;
  public static final int SESSIONCATEGORY_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object sessionCategory_;
  /**
   * <code>required string sessionCategory = 2;</code>
   */
  @Override
  public boolean hasSessionCategory() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required string sessionCategory = 2;</code>
   */
  @Override
  public String getSessionCategory() {
    Object ref = sessionCategory_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sessionCategory_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string sessionCategory = 2;</code>
   */
  @Override
  public ByteString
      getSessionCategoryBytes() {
    Object ref = sessionCategory_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sessionCategory_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string sessionSubCategory = 3;
  public static final int SESSIONSUBCATEGORY_FIELD_NUMBER = 3;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object sessionSubCategory_;
  /**
   * <code>required string sessionSubCategory = 3;</code>
   */
  @Override
  public boolean hasSessionSubCategory() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required string sessionSubCategory = 3;</code>
   */
  @Override
  public String getSessionSubCategory() {
    Object ref = sessionSubCategory_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sessionSubCategory_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string sessionSubCategory = 3;</code>
   */
  @Override
  public ByteString
      getSessionSubCategoryBytes() {
    Object ref = sessionSubCategory_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sessionSubCategory_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string sessionName = 4;
  public static final int SESSIONNAME_FIELD_NUMBER = 4;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object sessionName_;
  /**
   * <code>required string sessionName = 4;</code>
   */
  @Override
  public boolean hasSessionName() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>required string sessionName = 4;</code>
   */
  @Override
  public String getSessionName() {
    Object ref = sessionName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sessionName_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string sessionName = 4;</code>
   */
  @Override
  public ByteString
      getSessionNameBytes() {
    Object ref = sessionName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sessionName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string sessionNamePinyin = 23;
  public static final int SESSIONNAMEPINYIN_FIELD_NUMBER = 23;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object sessionNamePinyin_;
  /**
   * <code>optional string sessionNamePinyin = 23;</code>
   */
  @Override
  public boolean hasSessionNamePinyin() {
    // Optional. When absent the getter returns "".
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional string sessionNamePinyin = 23;</code>
   */
  @Override
  public String getSessionNamePinyin() {
    Object ref = sessionNamePinyin_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sessionNamePinyin_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string sessionNamePinyin = 23;</code>
   */
  @Override
  public ByteString
      getSessionNamePinyinBytes() {
    Object ref = sessionNamePinyin_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sessionNamePinyin_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string portraitPath = 5;
  public static final int PORTRAITPATH_FIELD_NUMBER = 5;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object portraitPath_;
  /**
   * <code>required string portraitPath = 5;</code>
   *
   * <pre>
   * 头像
   * </pre>
   */
  @Override
  public boolean hasPortraitPath() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>required string portraitPath = 5;</code>
   *
   * <pre>
   * 头像
   * </pre>
   */
  @Override
  public String getPortraitPath() {
    Object ref = portraitPath_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        portraitPath_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string portraitPath = 5;</code>
   *
   * <pre>
   * 头像
   * </pre>
   */
  @Override
  public ByteString
      getPortraitPathBytes() {
    Object ref = portraitPath_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      portraitPath_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required int64 updateTime = 6;
  public static final int UPDATETIME_FIELD_NUMBER = 6;
  long updateTime_;
  /**
   * <code>required int64 updateTime = 6;</code>
   *
   * <pre>
   * 更新时间
   * </pre>
   */
  @Override
  public boolean hasUpdateTime() {
    // The getter returns 0 when the field is absent, so this is the only way to tell unset from
    // zero.
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>required int64 updateTime = 6;</code>
   *
   * <pre>
   * 更新时间
   * </pre>
   */
  @Override
  public long getUpdateTime() {
    return updateTime_;
  }

  // required int64 epochMessageId = 7;
  public static final int EPOCHMESSAGEID_FIELD_NUMBER = 7;
  long epochMessageId_;
  /**
   * <code>required int64 epochMessageId = 7;</code>
   *
   * <pre>
   * 服务端epoch消息id
   * </pre>
   */
  @Override
  public boolean hasEpochMessageId() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>required int64 epochMessageId = 7;</code>
   *
   * <pre>
   * 服务端epoch消息id
   * </pre>
   */
  @Override
  public long getEpochMessageId() {
    return epochMessageId_;
  }

  // required int64 lastMessageId = 8;
  public static final int LASTMESSAGEID_FIELD_NUMBER = 8;
  long lastMessageId_;
  /**
   * <code>required int64 lastMessageId = 8;</code>
   *
   * <pre>
   * 服务端最后一条消息的id
   * </pre>
   */
  @Override
  public boolean hasLastMessageId() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>required int64 lastMessageId = 8;</code>
   *
   * <pre>
   * 服务端最后一条消息的id
   * </pre>
   */
  @Override
  public long getLastMessageId() {
    return lastMessageId_;
  }

  // required string lastMessageSenderId = 9;
  public static final int LASTMESSAGESENDERID_FIELD_NUMBER = 9;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object lastMessageSenderId_;
  /**
   * <code>required string lastMessageSenderId = 9;</code>
   */
  @Override
  public boolean hasLastMessageSenderId() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  /**
   * <code>required string lastMessageSenderId = 9;</code>
   */
  @Override
  public String getLastMessageSenderId() {
    Object ref = lastMessageSenderId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        lastMessageSenderId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string lastMessageSenderId = 9;</code>
   */
  @Override
  public ByteString
      getLastMessageSenderIdBytes() {
    Object ref = lastMessageSenderId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      lastMessageSenderId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string lastMessageType = 10;
  public static final int LASTMESSAGETYPE_FIELD_NUMBER = 10;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object lastMessageType_;
  /**
   * <code>required string lastMessageType = 10;</code>
   */
  @Override
  public boolean hasLastMessageType() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  /**
   * <code>required string lastMessageType = 10;</code>
   */
  @Override
  public String getLastMessageType() {
    Object ref = lastMessageType_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        lastMessageType_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string lastMessageType = 10;</code>
   */
  @Override
  public ByteString
      getLastMessageTypeBytes() {
    Object ref = lastMessageType_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      lastMessageType_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string lastMessageSummary = 11;
  public static final int LASTMESSAGESUMMARY_FIELD_NUMBER = 11;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object lastMessageSummary_;
  /**
   * <code>required string lastMessageSummary = 11;</code>
   *
   * <pre>
   * 会话的摘要内容
   * </pre>
   */
  @Override
  public boolean hasLastMessageSummary() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }
  /**
   * <code>required string lastMessageSummary = 11;</code>
   *
   * <pre>
   * 会话的摘要内容
   * </pre>
   */
  @Override
  public String getLastMessageSummary() {
    Object ref = lastMessageSummary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        lastMessageSummary_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string lastMessageSummary = 11;</code>
   *
   * <pre>
   * 会话的摘要内容
   * </pre>
   */
  @Override
  public ByteString
      getLastMessageSummaryBytes() {
    Object ref = lastMessageSummary_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      lastMessageSummary_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required int64 ackMessageId = 12;
  public static final int ACKMESSAGEID_FIELD_NUMBER = 12;
  long ackMessageId_;
  /**
   * <code>required int64 ackMessageId = 12;</code>
   *
   * <pre>
   * 服务器已经确认的消息id
   * </pre>
   */
  @Override
  public boolean hasAckMessageId() {
    return ((bitField0_ & 0x00004000) == 0x00004000);
  }
  /**
   * <code>required int64 ackMessageId = 12;</code>
   *
   * <pre>
   * 服务器已经确认的消息id
   * </pre>
   */
  @Override
  public long getAckMessageId() {
    return ackMessageId_;
  }

  // required int64 ackMessageTime = 13;
  public static final int ACKMESSAGETIME_FIELD_NUMBER = 13;
  long ackMessageTime_;
  /**
   * <code>required int64 ackMessageTime = 13;</code>
   *
   * <pre>
   * 服务器已经确认的消息接收时间
   * </pre>
   */
  @Override
  public boolean hasAckMessageTime() {
    return ((bitField0_ & 0x00008000) == 0x00008000);
  }
  /**
   * <code>required int64 ackMessageTime = 13;</code>
   *
   * <pre>
   * 服务器已经确认的消息接收时间
   * </pre>
   */
  @Override
  public long getAckMessageTime() {
    return ackMessageTime_;
  }

  // required int64 readMessageId = 14;
  public static final int READMESSAGEID_FIELD_NUMBER = 14;
  long readMessageId_;
  /**
   * <code>required int64 readMessageId = 14;</code>
   *
   * <pre>
   * 用户已读的消息id
   * </pre>
   */
  @Override
  public boolean hasReadMessageId() {
    return ((bitField0_ & 0x00010000) == 0x00010000);
  }
  /**
   * <code>required int64 readMessageId = 14;</code>
   *
   * <pre>
   * 用户已读的消息id
   * </pre>
   */
  @Override
  public long getReadMessageId() {
    return readMessageId_;
  }

  // required int32 notReadCount = 15;
  public static final int NOTREADCOUNT_FIELD_NUMBER = 15;
  int notReadCount_;
  /**
   * <code>required int32 notReadCount = 15;</code>
   *
   * <pre>
   * 总未读数
   * </pre>
   */
  @Override
  public boolean hasNotReadCount() {
    return ((bitField0_ & 0x00020000) == 0x00020000);
  }
  /**
   * <code>required int32 notReadCount = 15;</code>
   *
   * <pre>
   * 总未读数
   * </pre>
   */
  @Override
  public int getNotReadCount() {
    return notReadCount_;
  }

  // required bool notReadFlag = 16;
  public static final int NOTREADFLAG_FIELD_NUMBER = 16;
  boolean notReadFlag_;
  /**
   * <code>required bool notReadFlag = 16;</code>
   */
  @Override
  public boolean hasNotReadFlag() {
    return ((bitField0_ & 0x00040000) == 0x00040000);
  }
  /**
   * <code>required bool notReadFlag = 16;</code>
   */
  @Override
  public boolean getNotReadFlag() {
    return notReadFlag_;
  }

  // optional int32 passiveFlags = 24;
  public static final int PASSIVEFLAGS_FIELD_NUMBER = 24;
  int passiveFlags_;
  /**
   * <code>optional int32 passiveFlags = 24;</code>
   */
  @Override
  public boolean hasPassiveFlags() {
    // Optional. When absent the getter returns 0.
    return ((bitField0_ & 0x00080000) == 0x00080000);
  }
  /**
   * <code>optional int32 passiveFlags = 24;</code>
   */
  @Override
  public int getPassiveFlags() {
    return passiveFlags_;
  }

  // optional string sessionSummary = 26;
  public static final int SESSIONSUMMARY_FIELD_NUMBER = 26;
  /**
   * Holds a String or a ByteString, with the same caching rules as sessionId_.
   */
  Object sessionSummary_;
  /**
   * <code>optional string sessionSummary = 26;</code>
   */
  @Override
  public boolean hasSessionSummary() {
    // Optional. When absent the getter returns "".
    return ((bitField0_ & 0x00100000) == 0x00100000);
  }
  /**
   * <code>optional string sessionSummary = 26;</code>
   */
  @Override
  public String getSessionSummary() {
    Object ref = sessionSummary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sessionSummary_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string sessionSummary = 26;</code>
   */
  @Override
  public ByteString
      getSessionSummaryBytes() {
    Object ref = sessionSummary_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      sessionSummary_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required int32 status = 17;
  public static final int STATUS_FIELD_NUMBER = 17;
  int status_;
  /**
   * <code>required int32 status = 17;</code>
   */
  @Override
  public boolean hasStatus() {
    return ((bitField0_ & 0x00200000) == 0x00200000);
  }
  /**
   * <code>required int32 status = 17;</code>
   */
  @Override
  public int getStatus() {
    return status_;
  }

  // repeated .SessionParticipant participants = 18;
  public static final int PARTICIPANTS_FIELD_NUMBER = 18;
  List<ServerProtobuf$SessionParticipant> participants_;
  /**
   * <code>repeated .SessionParticipant participants = 18;</code>
   */
  @Override
  public List<ServerProtobuf$SessionParticipant> getParticipantsList() {
    // For a parsed message this is the read-only list from the parsing constructor, or the shared
    // empty list when no field 18 arrived.
    return participants_;
  }
  /**
   * <code>repeated .SessionParticipant participants = 18;</code>
   */
  @Override
  public List<? extends ServerProtobuf$SessionParticipantOrBuilder> 
      getParticipantsOrBuilderList() {
    return participants_;
  }
  /**
   * <code>repeated .SessionParticipant participants = 18;</code>
   */
  @Override
  public int getParticipantsCount() {
    return participants_.size();
  }
  /**
   * <code>repeated .SessionParticipant participants = 18;</code>
   */
  @Override
  public ServerProtobuf$SessionParticipant getParticipants(int index) {
    // Valid indexes are 0 to getParticipantsCount() - 1. Anything else throws
    // IndexOutOfBoundsException.
    return participants_.get(index);
  }
  /**
   * <code>repeated .SessionParticipant participants = 18;</code>
   */
  @Override
  public ServerProtobuf$SessionParticipantOrBuilder getParticipantsOrBuilder(
      int index) {
    return participants_.get(index);
  }

  // optional bool setAsSticky = 19;
  public static final int SETASSTICKY_FIELD_NUMBER = 19;
  boolean setAsSticky_;
  /**
   * <code>optional bool setAsSticky = 19;</code>
   *
   * <pre>
   * 是否置顶
   * </pre>
   */
  @Override
  public boolean hasSetAsSticky() {
    // The getter returns false when unset, so use this to tell "not sent" from "sent as false".
    return ((bitField0_ & 0x00400000) == 0x00400000);
  }
  /**
   * <code>optional bool setAsSticky = 19;</code>
   *
   * <pre>
   * 是否置顶
   * </pre>
   */
  @Override
  public boolean getSetAsSticky() {
    return setAsSticky_;
  }

  // optional bool setShowNames = 20;
  public static final int SETSHOWNAMES_FIELD_NUMBER = 20;
  boolean setShowNames_;
  /**
   * <code>optional bool setShowNames = 20;</code>
   *
   * <pre>
   * 是否显示昵称（群设置）
   * </pre>
   */
  @Override
  public boolean hasSetShowNames() {
    return ((bitField0_ & 0x00800000) == 0x00800000);
  }
  /**
   * <code>optional bool setShowNames = 20;</code>
   *
   * <pre>
   * 是否显示昵称（群设置）
   * </pre>
   */
  @Override
  public boolean getSetShowNames() {
    return setShowNames_;
  }

  // optional bool setNoStrongNotification = 21;
  public static final int SETNOSTRONGNOTIFICATION_FIELD_NUMBER = 21;
  boolean setNoStrongNotification_;
  /**
   * <code>optional bool setNoStrongNotification = 21;</code>
   *
   * <pre>
   * 是否不提醒（群设置）
   * </pre>
   */
  @Override
  public boolean hasSetNoStrongNotification() {
    return ((bitField0_ & 0x01000000) == 0x01000000);
  }
  /**
   * <code>optional bool setNoStrongNotification = 21;</code>
   *
   * <pre>
   * 是否不提醒（群设置）
   * </pre>
   */
  @Override
  public boolean getSetNoStrongNotification() {
    return setNoStrongNotification_;
  }

  // optional int64 lastMessageTime = 22;
  public static final int LASTMESSAGETIME_FIELD_NUMBER = 22;
  long lastMessageTime_;
  /**
   * <code>optional int64 lastMessageTime = 22;</code>
   *
   * <pre>
   * 消息最后一次的发送时间， 时间戳
   * </pre>
   */
  @Override
  public boolean hasLastMessageTime() {
    // Optional. When absent the getter returns 0, which is not a real timestamp.
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }
  /**
   * <code>optional int64 lastMessageTime = 22;</code>
   *
   * <pre>
   * 消息最后一次的发送时间， 时间戳
   * </pre>
   */
  @Override
  public long getLastMessageTime() {
    return lastMessageTime_;
  }

  // optional int64 orderingTime = 25;
  public static final int ORDERINGTIME_FIELD_NUMBER = 25;
  long orderingTime_;
  /**
   * <code>optional int64 orderingTime = 25;</code>
   *
   * <pre>
   * 排序时间
   * </pre>
   */
  @Override
  public boolean hasOrderingTime() {
    // Optional. When absent the getter returns 0.
    return ((bitField0_ & 0x00002000) == 0x00002000);
  }
  /**
   * <code>optional int64 orderingTime = 25;</code>
   *
   * <pre>
   * 排序时间
   * </pre>
   */
  @Override
  public long getOrderingTime() {
    return orderingTime_;
  }

  // repeated .BatchOfChildrenItem batchOfChildren = 27;
  public static final int BATCHOFCHILDREN_FIELD_NUMBER = 27;
  List<ServerProtobuf$BatchOfChildrenItem> batchOfChildren_;
  /**
   * <code>repeated .BatchOfChildrenItem batchOfChildren = 27;</code>
   */
  @Override
  public List<ServerProtobuf$BatchOfChildrenItem> getBatchOfChildrenList() {
    // For a parsed message this is read-only, or the shared empty list when no field 27 arrived.
    return batchOfChildren_;
  }
  /**
   * <code>repeated .BatchOfChildrenItem batchOfChildren = 27;</code>
   */
  @Override
  public List<? extends ServerProtobuf$BatchOfChildrenItemOrBuilder> 
      getBatchOfChildrenOrBuilderList() {
    return batchOfChildren_;
  }
  /**
   * <code>repeated .BatchOfChildrenItem batchOfChildren = 27;</code>
   */
  @Override
  public int getBatchOfChildrenCount() {
    return batchOfChildren_.size();
  }
  /**
   * <code>repeated .BatchOfChildrenItem batchOfChildren = 27;</code>
   */
  @Override
  public ServerProtobuf$BatchOfChildrenItem getBatchOfChildren(int index) {
    // Valid indexes are 0 to getBatchOfChildrenCount() - 1. Anything else throws
    // IndexOutOfBoundsException.
    return batchOfChildren_.get(index);
  }
  /**
   * <code>repeated .BatchOfChildrenItem batchOfChildren = 27;</code>
   */
  @Override
  public ServerProtobuf$BatchOfChildrenItemOrBuilder getBatchOfChildrenOrBuilder(
      int index) {
    return batchOfChildren_.get(index);
  }

  private void initFields() {
    // Strings start as "" and numbers as 0, so getters never return null even when the has method
    // is false. Repeated fields share the immutable empty list; the parser replaces it before
    // adding.
    sessionId_ = "";
    sessionCategory_ = "";
    sessionSubCategory_ = "";
    sessionName_ = "";
    sessionNamePinyin_ = "";
    portraitPath_ = "";
    updateTime_ = 0L;
    epochMessageId_ = 0L;
    lastMessageId_ = 0L;
    lastMessageSenderId_ = "";
    lastMessageType_ = "";
    lastMessageSummary_ = "";
    lastMessageTime_ = 0L;
    orderingTime_ = 0L;
    ackMessageId_ = 0L;
    ackMessageTime_ = 0L;
    readMessageId_ = 0L;
    notReadCount_ = 0;
    notReadFlag_ = false;
    passiveFlags_ = 0;
    sessionSummary_ = "";
    status_ = 0;
    participants_ = Collections.emptyList();
    setAsSticky_ = false;
    setShowNames_ = false;
    setNoStrongNotification_ = false;
    batchOfChildren_ = Collections.emptyList();
  }
  /**
   * -1 means not yet computed, 0 means false and 1 means true. Caching the answer only holds
   * because fields do not change after construction.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Required fields are checked in declaration order. The first missing one caches false and
    // returns.
    if (!hasSessionId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSessionCategory()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSessionSubCategory()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSessionName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPortraitPath()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasUpdateTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasEpochMessageId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLastMessageId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLastMessageSenderId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLastMessageType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLastMessageSummary()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAckMessageId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAckMessageTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasReadMessageId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasNotReadCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasNotReadFlag()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // required int32 status = 17;
    if (hasStatus()) {
      // Reaching this point means every required field before status is present. Each participant
      // and batch item must also have its own required fields, or this message counts as
      // uninitialized too. Empty lists pass.
      for (int i = 0; i < getParticipantsCount(); i++) {
        if (!getParticipants(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getBatchOfChildrenCount(); i++) {
        if (!getBatchOfChildren(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    } else {
      memoizedIsInitialized = 0;
      return false;
    }
  }

  /**
   * Writes fields in ascending field number (1 to 27), not in presence-bit order. Fields whose bit
   * is clear are skipped. isInitialized is not consulted here, so unset required fields are simply
   * missing from the output.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Called for its side effect. It fills memoizedSerializedSize and, through computeMessageSize,
    // the cached sizes of every participant and batch item. writeMessage reads those cached sizes
    // again when it writes their length prefixes.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getSessionIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getSessionCategoryBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getSessionSubCategoryBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getSessionNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(5, getPortraitPathBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeInt64(6, updateTime_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeInt64(7, epochMessageId_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeInt64(8, lastMessageId_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(9, getLastMessageSenderIdBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeBytes(10, getLastMessageTypeBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      output.writeBytes(11, getLastMessageSummaryBytes());
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      output.writeInt64(12, ackMessageId_);
    }
    if (((bitField0_ & 0x00008000) == 0x00008000)) {
      output.writeInt64(13, ackMessageTime_);
    }
    if (((bitField0_ & 0x00010000) == 0x00010000)) {
      output.writeInt64(14, readMessageId_);
    }
    if (((bitField0_ & 0x00020000) == 0x00020000)) {
      output.writeInt32(15, notReadCount_);
    }
    if (((bitField0_ & 0x00040000) == 0x00040000)) {
      output.writeBool(16, notReadFlag_);
    }
    if (((bitField0_ & 0x00200000) == 0x00200000)) {
      output.writeInt32(17, status_);
    }
    // An empty list writes nothing. Each element becomes its own tag-18 record with a length
    // prefix, and list order is kept.
    for (int i = 0; i < participants_.size(); i++) {
      output.writeMessage(18, participants_.get(i));
    }
    if (((bitField0_ & 0x00400000) == 0x00400000)) {
      output.writeBool(19, setAsSticky_);
    }
    if (((bitField0_ & 0x00800000) == 0x00800000)) {
      output.writeBool(20, setShowNames_);
    }
    if (((bitField0_ & 0x01000000) == 0x01000000)) {
      output.writeBool(21, setNoStrongNotification_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      output.writeInt64(22, lastMessageTime_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(23, getSessionNamePinyinBytes());
    }
    if (((bitField0_ & 0x00080000) == 0x00080000)) {
      output.writeInt32(24, passiveFlags_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      output.writeInt64(25, orderingTime_);
    }
    if (((bitField0_ & 0x00100000) == 0x00100000)) {
      output.writeBytes(26, getSessionSummaryBytes());
    }
    // Same as participants. Each batch item is a separate tag-27 record, and none are written for
    // an empty list.
    for (int i = 0; i < batchOfChildren_.size(); i++) {
      output.writeMessage(27, batchOfChildren_.get(i));
    }
    // Unknown fields go last, after field 27, regardless of where they appeared in the input.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed. Caching relies on the message not changing after construction.
   */
  private int memoizedSerializedSize = -1;
  /**
   * This must test exactly the same bits and fields as writeTo. Any mismatch makes the length
   * prefix written by an enclosing message disagree with the bytes actually written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeBytesSize(1, getSessionIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getSessionCategoryBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getSessionSubCategoryBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getSessionNameBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeBytesSize(5, getPortraitPathBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      // int64 values are varints, so a negative value such as -1 takes 10 bytes while 0 takes 1.
      size += CodedOutputStream
        .computeInt64Size(6, updateTime_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeInt64Size(7, epochMessageId_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream
        .computeInt64Size(8, lastMessageId_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += CodedOutputStream
        .computeBytesSize(9, getLastMessageSenderIdBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += CodedOutputStream
        .computeBytesSize(10, getLastMessageTypeBytes());
    }
    if (((bitField0_ & 0x00000800) == 0x00000800)) {
      size += CodedOutputStream
        .computeBytesSize(11, getLastMessageSummaryBytes());
    }
    if (((bitField0_ & 0x00004000) == 0x00004000)) {
      size += CodedOutputStream
        .computeInt64Size(12, ackMessageId_);
    }
    if (((bitField0_ & 0x00008000) == 0x00008000)) {
      size += CodedOutputStream
        .computeInt64Size(13, ackMessageTime_);
    }
    if (((bitField0_ & 0x00010000) == 0x00010000)) {
      size += CodedOutputStream
        .computeInt64Size(14, readMessageId_);
    }
    if (((bitField0_ & 0x00020000) == 0x00020000)) {
      // Negative int32 values are sign-extended, so -1 here also takes 10 bytes.
      size += CodedOutputStream
        .computeInt32Size(15, notReadCount_);
    }
    if (((bitField0_ & 0x00040000) == 0x00040000)) {
      size += CodedOutputStream
        .computeBoolSize(16, notReadFlag_);
    }
    if (((bitField0_ & 0x00200000) == 0x00200000)) {
      size += CodedOutputStream
        .computeInt32Size(17, status_);
    }
    for (int i = 0; i < participants_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(18, participants_.get(i));
    }
    if (((bitField0_ & 0x00400000) == 0x00400000)) {
      size += CodedOutputStream
        .computeBoolSize(19, setAsSticky_);
    }
    if (((bitField0_ & 0x00800000) == 0x00800000)) {
      size += CodedOutputStream
        .computeBoolSize(20, setShowNames_);
    }
    if (((bitField0_ & 0x01000000) == 0x01000000)) {
      size += CodedOutputStream
        .computeBoolSize(21, setNoStrongNotification_);
    }
    if (((bitField0_ & 0x00001000) == 0x00001000)) {
      size += CodedOutputStream
        .computeInt64Size(22, lastMessageTime_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(23, getSessionNamePinyinBytes());
    }
    if (((bitField0_ & 0x00080000) == 0x00080000)) {
      size += CodedOutputStream
        .computeInt32Size(24, passiveFlags_);
    }
    if (((bitField0_ & 0x00002000) == 0x00002000)) {
      size += CodedOutputStream
        .computeInt64Size(25, orderingTime_);
    }
    if (((bitField0_ & 0x00100000) == 0x00100000)) {
      size += CodedOutputStream
        .computeBytesSize(26, getSessionSummaryBytes());
    }
    for (int i = 0; i < batchOfChildren_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(27, batchOfChildren_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws java.io.ObjectStreamException {
    // Java serialization goes through the superclass's replacement object instead of writing these
    // fields directly.
    return super.writeReplace();
  }

  public static ServerProtobuf$SessionInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$SessionInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$SessionInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerProtobuf$SessionInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerProtobuf$SessionInfo parseFrom(InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$SessionInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$SessionInfo parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    // Expects a varint length prefix before the message bytes, in the form written by
    // writeDelimitedTo.
    return PARSER.parseDelimitedFrom(input);
  }
  public static ServerProtobuf$SessionInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ServerProtobuf$SessionInfo parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static ServerProtobuf$SessionInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Starts with no fields set. build checks the required fields.
   */
  public static ServerProtobuf$SessionInfo$Builder newBuilder() { return ServerProtobuf$SessionInfo$Builder.create(); }
  public ServerProtobuf$SessionInfo$Builder newBuilderForType() { return newBuilder(); }
  public static ServerProtobuf$SessionInfo$Builder newBuilder(ServerProtobuf$SessionInfo prototype) {
    // Starts from an empty builder and merges in the prototype's fields.
    return newBuilder().mergeFrom(prototype);
  }
  public ServerProtobuf$SessionInfo$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected ServerProtobuf$SessionInfo$Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // The parent link is used when this message is edited as a nested field of another builder.
    ServerProtobuf$SessionInfo$Builder builder = new ServerProtobuf$SessionInfo$Builder(parent);
    return builder;
  }

  static {
    // The noInit constructor leaves fields null until initFields runs. No presence bits are set,
    // so the default instance fails isInitialized because its required fields are absent.
    defaultInstance = new ServerProtobuf$SessionInfo(true);
    defaultInstance.initFields();
  }
}
