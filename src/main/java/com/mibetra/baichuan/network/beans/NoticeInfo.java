/*
 * Holds one notice as twenty-five mutable public fields mapped to keys M1 to M25, including nested
 * lists of attachments, richtext items, NoticeJudgeInfo entries and NoticeTagInfo entries. Jackson
 * builds an instance through the annotated constructor. Afterwards copy lets an existing instance
 * take over every field of another, so any code that already holds that instance sees the new
 * values. The class implements Serializable, so its fields and serialVersionUID shape its
 * Java-serialized form.
 */
package com.mibetra.baichuan.network.beans;

import com.mibetra.baichuan.qixin.beans.AttachInfo;
import com.mibetra.baichuan.qixin.beans.RichtextInfo;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 公告info
 */
public class NoticeInfo implements Serializable{

	/**
	 * Java serialization compares this value with the one stored in a stream, and changing it
	 * makes existing streams fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 企业编号
	 */
	@JsonProperty("M1")
	public int EI;

	/**
	 * 公告编号
	 */
	@JsonProperty("M2")
	public String NoticeID;
	
	/**
	 * 公告内容
	 */
	@JsonProperty("M3")
	public String NoticeContent;

	/**
	 * 发布时间
	 */
	@JsonProperty("M4")
	public long CreateTime;

	/**
	 * 发布人
	 */
	@JsonProperty("M5")
	public int EmployeeID;
	
	/**
	 * 发布人名称
	 */
	@JsonProperty("M6")
	public String EmployeeName;
	
	/**
	 * 发布人头像
	 */
	@JsonProperty("M7")
	public String ProfileImage;

	/**
	 * 已读人数
	 */
	@JsonProperty("M8")
	public int ReadedCount;
	
	/**
	 * 公告人数
	 */
	@JsonProperty("M9")
	public int NoticePACount;

	/**
	 * 抄送人数
	 */
	@JsonProperty("M10")
	public int NoticeBCCount;

	/**
	 * 回复数
	 */
	@JsonProperty("M11")
	public int ReplyCount;
	
	/**
	 * 是否已撤销
	 */
	@JsonProperty("M12")
	public boolean IsCancel;
	
	/**
	 * 撤销时间
	 */
	@JsonProperty("M13")
	public long CancelTime;
	
	/**
	 * 公告来源
	 */
	@JsonProperty("M14")
	public int Source;
	
	/**
	 * 语音列表
	 */
	@JsonProperty("M15")
	public List<AttachInfo> AudioFiles;
	
	/**
	 * 图片列表
	 */
	@JsonProperty("M16")
	public List<AttachInfo> ImageFiles;
	
	/**
	 * 文件列表
	 */
	@JsonProperty("M17")
	public List<AttachInfo> AttachFiles;
	
	/**
	 * 要点列表
	 */
	@JsonProperty("M18")
	public List<RichtextInfo> Richtexts;
	
	/**
	 * 所有者编号
	 */
	@JsonProperty("M19")
	public int OwnerID;
	
	/**
	 * 发布者是否有评论权
	 */
	@JsonProperty("M20")
	public boolean IsHasReplyRight;
	
	/**
	 * 发布者是否有撤回权
	 */
	@JsonProperty("M21")
	public boolean IsHasRecallRight;
	
	/**
	 * 判断器选择条件
	 */
	@JsonProperty("M22")
	public int JudgeSelectType;

	/**
	 * 公告类型名称
	 */
	@JsonProperty("M23")
	public String NoticeTypeContent;
	
	/**
	 * 当前公告下的判断器列表
	 */
	@JsonProperty("M24")
	public List<NoticeJudgeInfo> NoticeJudges;
		
	/**
	 * 当前公告下的标签回复列表
	 */
	@JsonProperty("M25")
	public List<NoticeTagInfo> NoticeTags;
	
	/**
	 * Each parameter binds by key, so its order need not match the JSON. Under Jackson's default
	 * settings, keys absent from the payload give null for lists and strings, and zero or false
	 * for primitives.
	 */
	@JsonCreator
	public NoticeInfo(@JsonProperty("M1") int EI, 
			@JsonProperty("M2") String NoticeID, 
			@JsonProperty("M3") String NoticeContent,
			@JsonProperty("M4") long CreateTime,
			@JsonProperty("M5") int EmployeeID,
			@JsonProperty("M6") String EmployeeName,
			@JsonProperty("M7") String ProfileImage,
			@JsonProperty("M8") int ReadedCount,
			@JsonProperty("M9") int NoticePACount,
			@JsonProperty("M10") int NoticeBCCount,
			@JsonProperty("M11") int ReplyCount,
			@JsonProperty("M12") boolean IsCancel,
			@JsonProperty("M13") long CancelTime,
			@JsonProperty("M14") int Source,
			@JsonProperty("M15") List<AttachInfo> AudioFiles,
			@JsonProperty("M16") List<AttachInfo> ImageFiles,
			@JsonProperty("M17") List<AttachInfo> AttachFiles,
			@JsonProperty("M18") List<RichtextInfo> Richtexts,
			@JsonProperty("M19") int OwnerID,
			@JsonProperty("M20") boolean IsHasReplyRight,
			@JsonProperty("M21") boolean IsHasRecallRight,
			@JsonProperty("M22") int JudgeSelectType,
			@JsonProperty("M23") String NoticeTypeContent,
			@JsonProperty("M24") List<NoticeJudgeInfo> NoticeJudges,
			@JsonProperty("M25") List<NoticeTagInfo> NoticeTags) {
		

		// Each argument is stored as is; the lists and nested objects are kept by reference, not
		// copied.
		this.EI = EI;
		this.NoticeID = NoticeID;
		this.NoticeContent = NoticeContent;
		this.CreateTime = CreateTime;
		this.EmployeeID = EmployeeID;
		this.EmployeeName = EmployeeName;
		this.ProfileImage = ProfileImage;
		this.ReadedCount = ReadedCount;
		this.NoticePACount = NoticePACount;
		this.NoticeBCCount = NoticeBCCount;
		this.ReplyCount = ReplyCount;
		this.IsCancel = IsCancel;
		this.CancelTime = CancelTime;
		this.Source = Source;
		this.AudioFiles = AudioFiles;
		this.ImageFiles = ImageFiles;
		this.AttachFiles = AttachFiles;
		this.Richtexts = Richtexts;
		this.OwnerID = OwnerID;
		this.IsHasReplyRight = IsHasReplyRight;
		this.IsHasRecallRight = IsHasRecallRight;
		this.JudgeSelectType = JudgeSelectType;
		this.NoticeTypeContent = NoticeTypeContent;
		this.NoticeJudges = NoticeJudges;
		this.NoticeTags = NoticeTags;
	}
	
	/**
	 * Overwrites all twenty-five fields of this instance with those of the given one, in
	 * constructor order, so an object already held elsewhere is refreshed in place. A null
	 * argument throws NullPointerException on the first read, before any field changes. Copying an
	 * instance onto itself leaves it unchanged.
	 */
	public void copy(NoticeInfo noticeInfo) {
		
		this.EI = noticeInfo.EI;
		this.NoticeID = noticeInfo.NoticeID;
		this.NoticeContent = noticeInfo.NoticeContent;
		this.CreateTime = noticeInfo.CreateTime;
		this.EmployeeID = noticeInfo.EmployeeID;
		this.EmployeeName = noticeInfo.EmployeeName;
		this.ProfileImage = noticeInfo.ProfileImage;
		this.ReadedCount = noticeInfo.ReadedCount;
		this.NoticePACount = noticeInfo.NoticePACount;
		this.NoticeBCCount = noticeInfo.NoticeBCCount;
		this.ReplyCount = noticeInfo.ReplyCount;
		this.IsCancel = noticeInfo.IsCancel;
		this.CancelTime = noticeInfo.CancelTime;
		this.Source = noticeInfo.Source;
		// From here on, the three attachment lists and the richtext list are shared with
		// noticeInfo, so a later change to a list through either object shows in both.
		this.AudioFiles = noticeInfo.AudioFiles;
		this.ImageFiles = noticeInfo.ImageFiles;
		this.AttachFiles = noticeInfo.AttachFiles;
		this.Richtexts = noticeInfo.Richtexts;
		this.OwnerID = noticeInfo.OwnerID;
		this.IsHasReplyRight = noticeInfo.IsHasReplyRight;
		this.IsHasRecallRight = noticeInfo.IsHasRecallRight;
		this.JudgeSelectType = noticeInfo.JudgeSelectType;
		this.NoticeTypeContent = noticeInfo.NoticeTypeContent;
		// NoticeJudges and NoticeTags are shared as well, so setting IsSelect on a NoticeTagInfo
		// through one object also shows through the other.
		this.NoticeJudges = noticeInfo.NoticeJudges;
		this.NoticeTags = noticeInfo.NoticeTags;
	}
}
