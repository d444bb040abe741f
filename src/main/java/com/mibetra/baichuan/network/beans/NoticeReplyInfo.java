/*
 * Describes one reply to a notice as nineteen final fields from keys M1 to M19. The author and the
 * person replied to each appear twice: once by raw IDs, a string BaichuanUserID and an int
 * EmployeeID, and once by nested ShortBaichuanUserInfo and SimpleEmployeeInfo records. Attachments
 * come as three separate AttachInfo lists, and SendNoticeReplyResult wraps one instance.
 */
package com.mibetra.baichuan.network.beans;

import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 公告回复info
 */
public class NoticeReplyInfo {

	/**
	 * 公告编号
	 */
	@JsonProperty("M1")
	public final String NoticeID;
	
	/**
	 * 公告回复编号
	 */
	@JsonProperty("M2")
	public final String ReplyID;
	
	/**
	 * 回复内容
	 */
	@JsonProperty("M3")
	public final String ReplyContent;

	/**
	 * 百川用户编号
	 */
	@JsonProperty("M4")
	public final String BaichuanUserID;
	
	/**
	 * 回复人员工编号
	 */
	@JsonProperty("M5")
	public final int EmployeeID;
	
	/**
	 * 回复类型
	 */
	@JsonProperty("M6")
	public final int ReplyType;
	
	/**
	 * 被回复类型
	 */
	@JsonProperty("M7")
	public final int ReplyToType;

	/**
	 * 创建时间
	 */
	@JsonProperty("M8")
	public final long CreateTime;

	/**
	 * 被回复人百川用户编号
	 */
	@JsonProperty("M9")
	public final String ReplyToBaichuanUserID;

	/**
	 * 被回复人员工编号
	 */
	@JsonProperty("M10")
	public final int ReplyToEmployeeID;
	
	/**
	 * 发布来源
	 */
	@JsonProperty("M11")
	public final int Source;
	
	/**
	 * 被回复内容
	 */
	@JsonProperty("M12")
	public final String ReplyToContent;
	
	/**
	 * 回复人百川用户信息
	 */
	@JsonProperty("M13")
	public final ShortBaichuanUserInfo BaichuanUser;
	
	/**
	 * 回复人员工信息
	 */
	@JsonProperty("M14")
	public final SimpleEmployeeInfo Employee;

	/**
	 * 被回复人百川用户信息
	 */
	@JsonProperty("M15")
	public final ShortBaichuanUserInfo ReplyToBaichuanUser;

	/**
	 * 被回复人员工信息
	 */
	@JsonProperty("M16")
	public final SimpleEmployeeInfo ReplyToEmployee;
	
	/**
	 * 语音列表
	 */
	@JsonProperty("M17")
	public final List<AttachInfo> AudioFiles;
	
	/**
	 * 图片列表
	 */
	@JsonProperty("M18")
	public final List<AttachInfo> ImageFiles;
	
	/**
	 * 文件列表
	 */
	@JsonProperty("M19")
	public final List<AttachInfo> AttachFiles;

	/**
	 * Jackson binds by key, so reordering these parameters does not change how JSON maps. Java
	 * callers, however, must pass all nineteen in this exact order, because several neighbours
	 * share a type and a swapped pair would still compile.
	 */
	@JsonCreator
	public NoticeReplyInfo(           
			@JsonProperty("M1") String NoticeID,
			@JsonProperty("M2") String ReplyID, 
			@JsonProperty("M3") String ReplyContent,
			@JsonProperty("M4") String BaichuanUserID,
			@JsonProperty("M5") int EmployeeID,
			@JsonProperty("M6") int ReplyType,
			@JsonProperty("M7") int ReplyToType,
			@JsonProperty("M8") long CreateTime,
			@JsonProperty("M9") String ReplyToBaichuanUserID,
			@JsonProperty("M10") int ReplyToEmployeeID,
			@JsonProperty("M11") int Source,
			@JsonProperty("M12") String ReplyToContent,
			@JsonProperty("M13") ShortBaichuanUserInfo BaichuanUser,
			@JsonProperty("M14") SimpleEmployeeInfo Employee,
			@JsonProperty("M15") ShortBaichuanUserInfo ReplyToBaichuanUser,
			@JsonProperty("M16") SimpleEmployeeInfo ReplyToEmployee,
			@JsonProperty("M17") List<AttachInfo> AudioFiles,
			@JsonProperty("M18") List<AttachInfo> ImageFiles,
			@JsonProperty("M19") List<AttachInfo> AttachFiles) {
		this.NoticeID = NoticeID;
		this.ReplyID = ReplyID;
		this.ReplyContent = ReplyContent;
		// The author's string and int IDs are both stored as received, with no check that either
		// one is set.
		this.BaichuanUserID = BaichuanUserID;
		this.EmployeeID = EmployeeID;
		this.ReplyType = ReplyType;
		this.ReplyToType = ReplyToType;
		this.CreateTime = CreateTime;
		// The reply-to IDs are stored the same way, with no cross-check against
		// ReplyToBaichuanUser or ReplyToEmployee.
		this.ReplyToBaichuanUserID = ReplyToBaichuanUserID;
		this.ReplyToEmployeeID = ReplyToEmployeeID;
		this.Source = Source;
		this.ReplyToContent = ReplyToContent;
		this.BaichuanUser = BaichuanUser;
		this.Employee = Employee;
		this.ReplyToBaichuanUser = ReplyToBaichuanUser;
		this.ReplyToEmployee = ReplyToEmployee;
		// The attachment lists are kept by reference; final fixes the references but not what the
		// lists contain.
		this.AudioFiles = AudioFiles;
		this.ImageFiles = ImageFiles;
		this.AttachFiles = AttachFiles;
		
	}
}
