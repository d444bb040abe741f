/*
 * Describes one member of a notice's range as seven final fields from keys M1 to M7. These pair
 * the user and partner IDs with a nested ShortBaichuanUserInfo and the partner name. Every field
 * here and in the nested record is final, so an instance does not change after Jackson builds it.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 公告范围info
 */
public class NoticeRangeInfo {

	/**
	 * 企业编号
	 */
	 @JsonProperty("M1")
	 public final int EI;

	/**
	 * 公告范围编号
	 */
	 @JsonProperty("M2")
	 public final String NoticeRangeID;

	/**
	 * 公告编号
	 */
	 @JsonProperty("M3")
	 public final String NoticeID;
	
	/**
	 * 百川编号
	 */
	 @JsonProperty("M4")
	 public final String BaichuanUserID;
	 
	/**
	 * 百川用户信息
	 */
	 @JsonProperty("M5")
	 public final ShortBaichuanUserInfo BaichuanUserInfo;

	/**
	 * 合作伙伴编号
	 */
	 @JsonProperty("M6")
	 public final String PartnerID;
	 
	/**
	 * 合作伙伴名称
	 */
	 @JsonProperty("M7")
	 public final String PartnerName;

	 @JsonCreator
	 public NoticeRangeInfo(@JsonProperty("M1") int EI,
			 @JsonProperty("M2") String NoticeRangeID,
			 @JsonProperty("M3") String NoticeID,
			 @JsonProperty("M4") String BaichuanUserID, 
			 @JsonProperty("M5") ShortBaichuanUserInfo BaichuanUserInfo,
			 @JsonProperty("M6") String PartnerID,
			 @JsonProperty("M7") String PartnerName) {

		 this.EI = EI;
		 this.NoticeRangeID = NoticeRangeID;
		 this.NoticeID = NoticeID;
		 // BaichuanUserID and the ID inside BaichuanUserInfo arrive under separate keys, and the
		 // constructor neither checks that they agree nor that BaichuanUserInfo is non-null.
		 this.BaichuanUserID = BaichuanUserID;
		 this.BaichuanUserInfo = BaichuanUserInfo;
		 this.PartnerID = PartnerID;
		 this.PartnerName = PartnerName;
	 }
}
