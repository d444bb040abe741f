/*
 * Holds the short string codes that name session types as constants; the last code is named as a
 * sub-key of the OA code.
 */
package com.sybefen.fxdblib.beans;

public class SessionTypeKey {
	public static final String Session_Single_key ="S";// singleAIO
	public static final String Session_Group_key ="D";//groupAIO
	public static final String Session_Remind_key ="WR";//系统提醒
	public static final String Session_Notics="N";
	public static final String Session_Fshelper_key="Fshelper";//纷享助手
	public static final String Session_WorkNotice_key="WN";//工作通知
	public static final String Session_OpenApplication_key="OA";//订阅
	
	public static final String Session_OpenApplication_Baoshu_subkey="B";//报数
}
