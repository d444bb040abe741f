/*
 * Holds a tenant's id and name together with a Baichuan user's id and name, read from JSON whose
 * keys are the field names themselves rather than M codes.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BaichuanUserInfo {

	/**
	 * 租户Id
	 */
	@JsonProperty("EA")
	public String EA;
	/**
	 * 租户名称
	 */
	@JsonProperty("EnterpriseName")
	public String EnterpriseName;
	/**
	 * 百川userid
	 */
	@JsonProperty("BaichuanUserId")
	public String BaichuanUserId;
	/**
	 * 百川用户名
	 */
	@JsonProperty("BaichunUserName")
	public String BaichunUserName;
	

	/**
	 * The key BaichunUserName must match the server's spelling exactly; the Java names can change
	 * freely as long as both annotations keep that string.
	 */
	@JsonCreator
	public BaichuanUserInfo(@JsonProperty("EA") String eA,
			@JsonProperty("EnterpriseName") String enterpriseName,
			@JsonProperty("BaichuanUserId") String baichuanUserId,
			@JsonProperty("BaichunUserName") String baichunUserName) {
		super();
		this.EA = eA;
		this.EnterpriseName = enterpriseName;
		this.BaichuanUserId = baichuanUserId;
		this.BaichunUserName = baichunUserName;
	}

}
