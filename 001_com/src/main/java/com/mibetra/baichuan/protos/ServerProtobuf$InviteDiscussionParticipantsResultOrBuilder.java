package com.mibetra.baichuan.protos;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * This is the read view shared by the message and its builder. Use hasSession to tell whether
 * field 1 was set, because getSession returns a default value when it was not.
 */
public interface ServerProtobuf$InviteDiscussionParticipantsResultOrBuilder
		extends MessageOrBuilder {

	/**
	 * <code>required .SessionInfo session = 1;</code>
	 *
	 * <pre>
	 * 群信息
	 * </pre>
	 */
	boolean hasSession();

	/**
	 * <code>required .SessionInfo session = 1;</code>
	 *
	 * <pre>
	 * 群信息
	 * </pre>
	 */
	ServerProtobuf$SessionInfo getSession();

	/**
	 * <code>required .SessionInfo session = 1;</code>
	 *
	 * <pre>
	 * 群信息
	 * </pre>
	 */
	ServerProtobuf$SessionInfoOrBuilder getSessionOrBuilder();

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	List<ServerProtobuf$EmployeeReference> getEmployeeReferencesList();

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	ServerProtobuf$EmployeeReference getEmployeeReferences(int index);

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	int getEmployeeReferencesCount();

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	List<? extends ServerProtobuf$EmployeeReferenceOrBuilder> getEmployeeReferencesOrBuilderList();

	/**
	 * <code>repeated .EmployeeReference employeeReferences = 2;</code>
	 *
	 * <pre>
	 * 需要邀请的员工列表
	 * </pre>
	 */
	ServerProtobuf$EmployeeReferenceOrBuilder getEmployeeReferencesOrBuilder(
			int index);
}
