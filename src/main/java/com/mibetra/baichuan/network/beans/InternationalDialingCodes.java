/*
 * Wraps the InternationalDialingCode entries received under key M1, and Jackson builds each entry
 * through that class's own creator.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 国际电话号码对象
 */
public class InternationalDialingCodes {
	/**
	 * 国际电话号码列表
	 */
	@JsonProperty("M1")
	public final List<InternationalDialingCode> DialingCodes;

	@JsonCreator
	public InternationalDialingCodes(@JsonProperty("M1") List<InternationalDialingCode> DialingCodes) {
		// Final fixes only the reference, not the contents of the list.
		this.DialingCodes = DialingCodes;
	}
}
