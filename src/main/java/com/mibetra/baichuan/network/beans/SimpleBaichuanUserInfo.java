/*
 * Holds an enterprise name, a user ID and a user name as three mutable strings from keys M1 to M3.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 简化百川账号信息
 */
public class SimpleBaichuanUserInfo {

	/**
	 * 企业名称
	 */
	@JsonProperty("M1")
	public String EnterpriseName;
	
	/**
	 * 百川用户ID
	 */
	@JsonProperty("M2")
	public String BaichuanUserId;
	
	/**
	 * 百川用户名称
	 */
	@JsonProperty("M3")
	public String BaichuanUserName;

	/**
	 * Jackson uses this annotated constructor, not the no-argument one, when it reads JSON.
	 */
	@JsonCreator
	public SimpleBaichuanUserInfo(@JsonProperty("M1") String EnterpriseName,
			@JsonProperty("M2") String BaichuanUserId,
			@JsonProperty("M3") String BaichuanUserName) {
		
		this.EnterpriseName = EnterpriseName;
		this.BaichuanUserId = BaichuanUserId;
		this.BaichuanUserName = BaichuanUserName;
	}

	/**
	 * Leaves all three fields null, for callers that assign them one by one.
	 */
	public SimpleBaichuanUserInfo() {
	}
	
}
