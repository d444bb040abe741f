/*
 * Holds notices under M1 and the ids of unread notices under M2. A notice's unread state comes
 * from matching its id against the second list, which is not merged into the notices here.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 类描述：获取公告列表的结果
 */
public class GetNoticeListResult {

    /**
     * 公告信息列表
     */
    @JsonProperty("M1")
    public final List<NoticeInfo> Notices;

    /**
     * 未读公告Ids列表
     */
    @JsonProperty("M2")
    public final List<String> UnReadNoticeIDs;

    @JsonCreator
    public GetNoticeListResult(@JsonProperty("M1") List<NoticeInfo> notices, @JsonProperty("M2") List<String> unReadNoticeIDs) {
        Notices = notices;
        UnReadNoticeIDs = unReadNoticeIDs;
    }
}
