/*
 * Carries paging details from a response, the page size, current page, page count and total count,
 * as four final ints from keys M1 to M4.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 分页信息
 */
public class PageInfo {
	/**
	 * 每页条数
	 */
	@JsonProperty("M1")
	public final int PageSize;
	
	/**
	 * 当前页
	 */
	@JsonProperty("M2")
	public final int PageNumber;
	
	/**
	 * 总页数
	 */
	@JsonProperty("M3")
	public final int PageCount;
	
	/**
	 * 总条数
	 */
	@JsonProperty("M4")
	public final int TotalCount;

	@JsonCreator
	public PageInfo(@JsonProperty("M1") int PageSize, 
			@JsonProperty("M2") int PageNumber, 
			@JsonProperty("M3") int PageCount,
			@JsonProperty("M4") int TotalCount) {
		// Values are stored as received; nothing here derives PageCount from TotalCount and
		// PageSize or checks that they agree.
		this.PageSize = PageSize;
		this.PageNumber = PageNumber;
		this.PageCount = PageCount;
		this.TotalCount = TotalCount;
	}
}
