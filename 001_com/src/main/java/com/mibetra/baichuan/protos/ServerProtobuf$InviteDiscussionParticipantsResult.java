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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code InviteDiscussionParticipantsResult}
 */
public final class ServerProtobuf$InviteDiscussionParticipantsResult extends
		GeneratedMessage implements
		ServerProtobuf$InviteDiscussionParticipantsResultOrBuilder {
	// Use InviteDiscussionParticipantsResult.newBuilder() to construct.
	private ServerProtobuf$InviteDiscussionParticipantsResult(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private ServerProtobuf$InviteDiscussionParticipantsResult(
			boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ServerProtobuf$InviteDiscussionParticipantsResult defaultInstance;

	public static ServerProtobuf$InviteDiscussionParticipantsResult getDefaultInstance() {
		return defaultInstance;
	}

	public ServerProtobuf$InviteDiscussionParticipantsResult getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@java.lang.Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private ServerProtobuf$InviteDiscussionParticipantsResult(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults are set first so that fields absent from the input read as the default session
		// and an empty list.
		initFields();
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 means the input ended cleanly.
					case 0:
						done = true;
						break;
					default: {
						// Unrecognised tags are kept in unknownFields and written back by writeTo.
						// A false result means an end-group tag, which ends this message.
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If the session appears
					// twice in the input, the second copy is merged into the first instead of
					// replacing it.
					case 10: {
						ServerProtobuf$SessionInfo$Builder subBuilder = null;
						if (((bitField0_ & 0x00000001) == 0x00000001)) {
							subBuilder = session_.toBuilder();
						}
						session_ = input
								.readMessage(
										ServerProtobuf$SessionInfo.PARSER,
										extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(session_);
							session_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000001;
						break;
					}
					// Tag 18 is field 2 with wire type 2 (2 << 3 | 2). The default list from
					// initFields is immutable, so the first element allocates a fresh ArrayList
					// and sets bit 0x2 in the local mask.
					case 18: {
						if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
							employeeReferences_ = new ArrayList<ServerProtobuf$EmployeeReference>();
							mutable_bitField0_ |= 0x00000002;
						}
						employeeReferences_
								.add(input
										.readMessage(
												ServerProtobuf$EmployeeReference.PARSER,
												extensionRegistry));
						break;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e
					.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Plain I/O failures are rewrapped so callers only have to catch
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e
					.getMessage()).setUnfinishedMessage(this);
		} finally {
			// This runs even when parsing fails, so the unfinished message attached to the
			// exception also holds an unmodifiable list and the unknown fields read so far.
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				employeeReferences_ = Collections
						.unmodifiableList(employeeReferences_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return ServerProtobuf.internal_static_InviteDiscussionParticipantsResult_descriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ServerProtobuf.internal_static_InviteDiscussionParticipantsResult_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						ServerProtobuf$InviteDiscussionParticipantsResult.class,
						ServerProtobuf$InviteDiscussionParticipantsResult$Builder.class);
	}

	public static Parser<ServerProtobuf$InviteDiscussionParticipantsResult> PARSER = new AbstractParser<ServerProtobuf$InviteDiscussionParticipantsResult>() {
		// This does not check required fields. AbstractParser's parseFrom methods check them
		// afterwards and throw if the session is missing.
		public ServerProtobuf$InviteDiscussionParticipantsResult parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ServerProtobuf$InviteDiscussionParticipantsResult(
					input, extensionRegistry);
		}
	};

	@java.lang.Override
	public Parser<ServerProtobuf$InviteDiscussionParticipantsResult> getParserForType() {
		return PARSER;
	}

	int bitField0_;
	public static final int SESSION_FIELD_NUMBER = 1;
	ServerProtobuf$SessionInfo session_;

	/**
	 * <code>required .SessionInfo session = 1;</code>
	 *
	 * <pre>
	 * 群信息
	 * </pre>
	 */
	public boolean hasSession() {
		// Bit 0x1 is set only when a session was read or supplied. Without it, getSession still
		// returns the default instance rather than null.
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * <code>required .SessionInfo session = 1;</code>
	 *
	 * <pre>
	 * 群信息
	 * </pre>
	 */
	public ServerProtobuf$SessionInfo getSession() {
		return session_;
	}

	/**
	 * <code>required .SessionInfo session = 1;</code>
	 *
	 * <pre>
	 * 群信息
	 * </pre>
	 */
	public ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder() {
		return session_;
	}

	public static final int EMPLOYEEREFERENCES_FIELD_NUMBER = 2;
	List<ServerProtobuf$EmployeeReference> employeeReferences_;

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	public List<ServerProtobuf$EmployeeReference> getEmployeeReferencesList() {
		// After parsing, this list is either the shared empty list or an unmodifiable wrapper, so
		// callers cannot add to it.
		return employeeReferences_;
	}

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	public List<? extends ServerProtobuf$EmployeeReferenceOrBuilder> getEmployeeReferencesOrBuilderList() {
		return employeeReferences_;
	}

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	public int getEmployeeReferencesCount() {
		return employeeReferences_.size();
	}

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	public ServerProtobuf$EmployeeReference getEmployeeReferences(
			int index) {
		// An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
		return employeeReferences_.get(index);
	}

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	public ServerProtobuf$EmployeeReferenceOrBuilder getEmployeeReferencesOrBuilder(
			int index) {
		return employeeReferences_.get(index);
	}

	private void initFields() {
		session_ = ServerProtobuf$SessionInfo.getDefaultInstance();
		employeeReferences_ = Collections
				.emptyList();
	}

	/**
	 * Cached result: -1 means not yet computed, 0 means false and 1 means true. The cache is only
	 * valid because the message does not change after construction.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		// The session is required. An empty employee list passes, but every listed reference must
		// itself be initialized.
		if (!hasSession()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!getSession().isInitialized()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < getEmployeeReferencesCount(); i++) {
			if (!getEmployeeReferences(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Fills the size caches before writing, because each nested message is written with a
		// length prefix taken from its serialized size.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, session_);
		}
		for (int i = 0; i < employeeReferences_.size(); i++) {
			output.writeMessage(2, employeeReferences_.get(i));
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 marks the size as not yet computed. The sum includes unknown fields so that they
	 * round-trip.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, session_);
		}
		for (int i = 0; i < employeeReferences_.size(); i++) {
			size += CodedOutputStream
					.computeMessageSize(2, employeeReferences_.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	private static final long serialVersionUID = 0L;

	@java.lang.Override
	protected Object writeReplace()
			throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER
				.parseFrom(data, extensionRegistry);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER
				.parseFrom(data, extensionRegistry);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			InputStream input) throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseDelimitedFrom(
			InputStream input) throws java.io.IOException {
		return PARSER.parseDelimitedFrom(input);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER
				.parseDelimitedFrom(input, extensionRegistry);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			CodedInputStream input) throws java.io.IOException {
		return PARSER.parseFrom(input);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws java.io.IOException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult$Builder newBuilder() {
		return ServerProtobuf$InviteDiscussionParticipantsResult$Builder.create();
	}

	public ServerProtobuf$InviteDiscussionParticipantsResult$Builder newBuilderForType() {
		return newBuilder();
	}

	public static ServerProtobuf$InviteDiscussionParticipantsResult$Builder newBuilder(
			ServerProtobuf$InviteDiscussionParticipantsResult prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ServerProtobuf$InviteDiscussionParticipantsResult$Builder toBuilder() {
		return newBuilder(this);
	}

	@java.lang.Override
	protected ServerProtobuf$InviteDiscussionParticipantsResult$Builder newBuilderForType(
			BuilderParent parent) {
		ServerProtobuf$InviteDiscussionParticipantsResult$Builder builder = new ServerProtobuf$InviteDiscussionParticipantsResult$Builder(parent);
		return builder;
	}

	static {
		// The noInit constructor leaves the fields null, so initFields must run before the default
		// instance is handed out.
		defaultInstance = new ServerProtobuf$InviteDiscussionParticipantsResult(
				true);
		defaultInstance.initFields();
	}

	// @@protoc_insertion_point(class_scope:InviteDiscussionParticipantsResult)
}
