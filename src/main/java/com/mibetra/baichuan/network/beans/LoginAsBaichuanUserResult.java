/*
 * Bundles the two parts of a login response, the user record under M1 and the proxy entry under
 * M2, in mutable public fields.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 百川商家登录接口返回结果参数vo
 */
public class LoginAsBaichuanUserResult {

	/**
	 * 用户信息
	 */
	@JsonProperty("M1")
	public GetBaichuanUserByIDResult UserInfo;

	/**
	 * 代理入口
	 */
	@JsonProperty("M2")
	public BaichuanProxyEntry ProxyEntry;
	
	/**
	 * Jackson uses this annotated constructor, not the no-argument one, when it reads a response.
	 */
	@JsonCreator
	public LoginAsBaichuanUserResult(@JsonProperty("M1") GetBaichuanUserByIDResult UserInfo,
			@JsonProperty("M2") BaichuanProxyEntry ProxyEntry) {
		this.UserInfo = UserInfo;
		this.ProxyEntry = ProxyEntry;
	}
	
	/**
	 * Leaves both fields null, so code that builds a result by hand must assign them.
	 */
	public LoginAsBaichuanUserResult() {}
}
