/*
 * Holds the replies the current user has received under M1 and the ids of those still unread under
 * M2. A reply's unread state is found by matching its id against the second list.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 类描述：我收到的公告回复
 */
public class GetNoticeReplysOfIReceiveResult {

    /**
     * 公告回复列表
     */
    @JsonProperty("M1")
    public final List<NoticeReplyInfo> NoticeReplyInfoList;

    /**
     * 未读公告回复列表
     */
    @JsonProperty("M2")
    public final List<String> UnReadReplyIDs;

    @JsonCreator
    public GetNoticeReplysOfIReceiveResult(@JsonProperty("M1") List<NoticeReplyInfo> noticeReplyInfoList, @JsonProperty("M2") List<String> unReadReplyIDs) {
        NoticeReplyInfoList = noticeReplyInfoList;
        UnReadReplyIDs = unReadReplyIDs;
    }
}
