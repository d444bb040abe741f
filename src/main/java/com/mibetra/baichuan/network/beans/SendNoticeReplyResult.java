/*
 * Wraps the NoticeReplyInfo returned under key M1, which Jackson builds through that class's own
 * creator before passing it here.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 公告回复返回参数
 */
public class SendNoticeReplyResult {

	/**
	 * 公告回复
	 */
	@JsonProperty("M1")
	public final NoticeReplyInfo NoticeReply;
	

	 @JsonCreator
	 public SendNoticeReplyResult( 
			 @JsonProperty("M1") NoticeReplyInfo NoticeReply) {

		 this.NoticeReply = NoticeReply;
	 }
}
