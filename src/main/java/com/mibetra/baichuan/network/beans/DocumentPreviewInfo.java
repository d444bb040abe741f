/*
 * Describes how a document can be previewed: its format, the preview format, page count and
 * content type. All four fields are final and set once by Jackson through the constructor.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 文档预览信息
 */
public class DocumentPreviewInfo {
	
	@JsonProperty("DocumentFormat")
	public final int documentFormat;

	@JsonProperty("PreviewFormat")
	public final int previewFormat;
	
	@JsonProperty("PageCount")
	public final int pageCount;
	
	@JsonProperty("ContentType")
	public final String contentType;
	
	/**
	 * Unlike the M-coded beans, these keys are full names such as PageCount, and each must match
	 * the server's key exactly.
	 */
	@JsonCreator
	public DocumentPreviewInfo(@JsonProperty("DocumentFormat") int documentFormat, @JsonProperty("PreviewFormat") int previewFormat,
	                           @JsonProperty("PageCount") int pageCount, @JsonProperty("ContentType") String contentType) {
		this.documentFormat = documentFormat;
		this.previewFormat = previewFormat;
		this.pageCount = pageCount;
		this.contentType = contentType;
	}

}
