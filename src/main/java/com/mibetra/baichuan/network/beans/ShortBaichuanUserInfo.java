/*
 * Holds a compact user card as seven final fields from keys M1 to M7, and the class implements
 * Serializable. NoticeRangeInfo and NoticeReplyInfo nest it. Since every field is final, an
 * instance cannot change after construction.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 百川用户（用户名片）信息
 */
public class ShortBaichuanUserInfo implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization read older streams after compatible field
	 * changes; changing this number makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 558446630710180761L;
	
	/**
	 * 百川用户ID
	 */
	@JsonProperty("M1")
	public final String BaichuanUserID;
	
	/**
	 * Partner ID
	 */
	@JsonProperty("M2")
	public final String PartnerID;
	
	/**
	 * 姓名
	 */
	@JsonProperty("M3")
	public final String Name;
	
	/**
	 * 姓名拼音
	 */
	@JsonProperty("M4")
	public final String NameSpell;
	
	/**
	 * 岗位
	 */
	@JsonProperty("M5")
	public final String Post;
	
	/**
	 * 头像
	 */
	@JsonProperty("M6")
	public final String ProfileImage;
	
	/**
	 * 是否停用
	 */
	@JsonProperty("M7")
	public final boolean IsStop;

	@JsonCreator
	public ShortBaichuanUserInfo(@JsonProperty("M1") String BaichuanUserID,
			@JsonProperty("M2") String PartnerID,
			@JsonProperty("M3") String Name,
			@JsonProperty("M4") String NameSpell,
			@JsonProperty("M5") String Post,
			@JsonProperty("M6") String ProfileImage,
			@JsonProperty("M7") boolean IsStop) {
		
		this.BaichuanUserID = BaichuanUserID;
		this.PartnerID = PartnerID;
		this.Name = Name;
		this.NameSpell = NameSpell;
		this.Post = Post;
		this.ProfileImage = ProfileImage;
		// IsStop is a plain boolean, so with Jackson's defaults an absent M7 reads as false.
		this.IsStop = IsStop;
	}
	
}
