/*
 * Holds the paging request for a session's attachment history as three mutable int fields, which
 * Jackson reads and writes under the short keys M1, M2 and M3.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 请求参数：获取会话历史（图片或文件）
 */
public class GetSessionAttachFilesHistoryArg {

	/**
	 * 类型
	 */
	@JsonProperty("M1")
	public int Type;
	
	/**
	 * 每页条数
	 */
	@JsonProperty("M2")
	public int PageSize;
	
	/**
	 * 页码
	 */
	@JsonProperty("M3")
	public int PageNumber;
	
	/**
	 * Jackson binds each parameter by its key, not its position, when it builds an instance from
	 * JSON.
	 */
	@JsonCreator
	public GetSessionAttachFilesHistoryArg(
			@JsonProperty("M1") int Type,
			@JsonProperty("M2") int PageSize,
			@JsonProperty("M3") int PageNumber) {

		this.Type = Type;
		this.PageSize = PageSize;
		this.PageNumber = PageNumber;
	}
}
