/*
 * Holds one dialing code and its country or region name as two final strings read from keys M1 and
 * M2; InternationalDialingCodes carries a list of these.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 国际电话号码
 */
public class InternationalDialingCode {

	/**
	 * 区号
	 */
	@JsonProperty("M1")
	public final String DialingCode;

	/**
	 * 国家（地区）
	 */
	@JsonProperty("M2")
	public final String Nation;
	
	@JsonCreator
	public InternationalDialingCode(@JsonProperty("M1") String DialingCode,
			@JsonProperty("M2") String Nation) {
		
		this.DialingCode = DialingCode;
		this.Nation = Nation;
	}

}
