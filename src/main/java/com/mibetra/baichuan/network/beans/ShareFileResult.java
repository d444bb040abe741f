/*
 * Holds one final string read from key M1, stored as received without being parsed or checked as a
 * URL.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 分享资料
 */
public class ShareFileResult {

	/**
	 * 资料Url
     */
	@JsonProperty("M1")
	public final String URL;


	@JsonCreator
	public ShareFileResult(@JsonProperty("M1") String URL) {
		this.URL = URL;
	}
}
