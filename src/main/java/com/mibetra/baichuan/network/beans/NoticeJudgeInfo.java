/*
 * Holds one entry of NoticeInfo's NoticeJudges list, an ID, a text and an int count, as final
 * fields read from keys M1 to M3.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 判断器info
 */
public class NoticeJudgeInfo {

	/**
	 * 判断器编号
	 */
	@JsonProperty("M1")
	public final String NoticeJudgeTagID;
	
	/**
	 * 判断器内容
	 */
	@JsonProperty("M2")
	public final String TagContent;

	/**
	 * 判断器选择次数
	 */
	@JsonProperty("M3")
	public final int JudgeCount;
	
	  @JsonCreator
	    public NoticeJudgeInfo( 
	            @JsonProperty("M1") String NoticeJudgeTagID,
	            @JsonProperty("M2") String TagContent,
	            @JsonProperty("M3") int JudgeCount) {

		  this.NoticeJudgeTagID = NoticeJudgeTagID;
		  this.TagContent = TagContent;
		  // JudgeCount is stored as received; nothing here increments or recomputes it.
		  this.JudgeCount = JudgeCount;
	  }
}
