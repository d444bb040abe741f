/*
 * Holds one tag option of a notice from keys M1 to M3. The ID and text are final, while IsSelect
 * stays mutable, so a selection can be toggled on an instance after Jackson builds it.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 公告标签info
 */
public class NoticeTagInfo implements Serializable {

	/**
	 * Changing this value makes Java-serialized streams written with the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 标签编号
	 */
	@JsonProperty("M1")
	public final String NoticeJudgeTagID;
	
	/**
	 * 标签内容
	 */
	@JsonProperty("M2")
	public final String TagContent;

	/**
	 * 是否选中
	 */
	@JsonProperty("M3")
	public boolean IsSelect;
	
	  @JsonCreator
	    public NoticeTagInfo( 
	            @JsonProperty("M1") String NoticeJudgeTagID,
	            @JsonProperty("M2") String TagContent,
	            @JsonProperty("M3") boolean IsSelect) {

		  this.NoticeJudgeTagID = NoticeJudgeTagID;
		  this.TagContent = TagContent;
		  this.IsSelect = IsSelect;
	  }
}
