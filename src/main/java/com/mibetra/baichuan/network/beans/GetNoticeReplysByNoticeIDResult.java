/*
 * Wraps the replies to one notice under key M1 in a mutable field, storing the list Jackson passes
 * without sorting or copying it.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 类描述：公告回复的结果
 */
public class GetNoticeReplysByNoticeIDResult {

    /**
     * 公告回复列表
     */
    @JsonProperty("M1")
    public List<NoticeReplyInfo> NoticeReplyInfoList;

    @JsonCreator
    public GetNoticeReplysByNoticeIDResult(@JsonProperty("M1") List<NoticeReplyInfo> noticeReplyInfoList) {

        this.NoticeReplyInfoList = noticeReplyInfoList;
    }
}
