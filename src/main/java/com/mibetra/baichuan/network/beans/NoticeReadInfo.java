/*
 * Records one reader's status on a notice as seven final fields from keys M1 to M7: the name,
 * post, partner name, read flag, read time, avatar and user ID.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 公告阅读info
 */
public class NoticeReadInfo {

	/**
	 * 用户名称
	 */
	@JsonProperty("M1")
	public final String UserName;
	
	/**
	 * 岗位名称
	 */
	@JsonProperty("M2")
	public final String Post;
	
	/**
	 * 合作伙伴名称
	 */
	@JsonProperty("M3")
	public final String PartnerName;
	
	/**
	 * 是否已读
	 */
	@JsonProperty("M4")
	public final boolean IsRead;
	
	/**
	 * 阅读时间
	 */
	@JsonProperty("M5")
	public final long ReadTime;
	
	/**
	 * 用户头像
	 */
	@JsonProperty("M6")
	public final String ProfileImage;
	
	/**
	 * 百川用户编号
	 */
	@JsonProperty("M7")
	public final String BaichuanUserID;

	 @JsonCreator
	    public NoticeReadInfo(@JsonProperty("M1") String UserName,
	    		@JsonProperty("M2") String Post,
	    		@JsonProperty("M3") String PartnerName,
	    		@JsonProperty("M4") boolean IsRead,
	    		@JsonProperty("M5") long ReadTime,
	    		@JsonProperty("M6") String ProfileImage,
	    		@JsonProperty("M7") String BaichuanUserID) {

		 this.UserName = UserName;
		 this.Post = Post;
		 this.PartnerName = PartnerName;
		 // IsRead and ReadTime are stored independently; with Jackson's defaults an absent M5
		 // gives ReadTime 0, and nothing here ties that value to IsRead.
		 this.IsRead = IsRead;
		 this.ReadTime = ReadTime;
		 this.ProfileImage = ProfileImage;
		 this.BaichuanUserID = BaichuanUserID;
	}
}
