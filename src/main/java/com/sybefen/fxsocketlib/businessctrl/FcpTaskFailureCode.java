/*
 * Integer codes kept in a task's failure code; the task base itself sets the cancel, timeout and
 * network values.
 */
package com.sybefen.fxsocketlib.businessctrl;

public class FcpTaskFailureCode {

	public static final int DefaultServerError = 0;//不等于零都是服务器错误
	public static final int	GroupMemberMaxed = 10;//超过群成员之后创建会话错误
	public static final int TaskCancel = 128 ;//任务被取消
	public static final int TaskTimeout = 129;//任务超时
	public static final int NetError = 130 ; //网络不通了
}
