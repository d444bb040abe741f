/*
 * Wraps the list of attachment history entries that a response carries under key M1, and Jackson
 * builds it through the annotated constructor.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 请求结果：获取会话历史（图片或文件）
 */
public class GetSessionAttachFilesHistoryResult {

	/**
	 * 历史记录
	 */
	@JsonProperty("M1")
	public List<AttachHistoryInfo> Items;
	
	@JsonCreator
	public GetSessionAttachFilesHistoryResult(
			@JsonProperty("M1") List<AttachHistoryInfo> Items) {

		// Keeps the list reference as given, so a null M1 leaves Items null rather than empty.
		this.Items = Items;
	}
	
}
