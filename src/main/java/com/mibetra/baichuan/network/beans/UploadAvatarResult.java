/*
 * Holds one final string from key M1, kept exactly as received with no parsing.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 上传图片
 */
public class UploadAvatarResult {
	
	/**
	 * 上传后的文件名
	 */
	@JsonProperty("M1")
	public final String FileNPath;
	
	@JsonCreator
	public UploadAvatarResult(@JsonProperty("M1") String FileNPath) {
		this.FileNPath = FileNPath;
	}
}
