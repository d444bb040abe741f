/*
 * Describes one uploaded attachment as four final fields mapped to keys M1 to M4.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 上传文件参数
 */
public class UploadAttachInfo {

	/**
	 * 时长
	 */
	@JsonProperty("M4") 
	public final int VoiceLength;
	/**
	 * 文件类别
	 */
	@JsonProperty("M1") 
	public final int AttachType;
	/**
	 * 文件原名
	 */
	@JsonProperty("M2") 
	public final String AttachName;
	/**
	 * 临时文件名
	 */
	@JsonProperty("M3") 
	public final String TempFileName;
	
	/**
	 * Java callers pass AttachType, AttachName, TempFileName and VoiceLength in that order, which
	 * differs from the field declaration order. Jackson matches by key, so the declaration order
	 * does not affect reading JSON.
	 */
	@JsonCreator
	public UploadAttachInfo(@JsonProperty("M1") int AttachType, @JsonProperty("M2") String AttachName,
			@JsonProperty("M3")  String TempFileName, @JsonProperty("M4") int VoiceLength) {
		
		this.VoiceLength = VoiceLength;
		this.AttachType = AttachType;
		this.AttachName = AttachName;
		this.TempFileName = TempFileName;
	}
}
