/*
 * Holds the per-reader read records of one notice and reorders them as soon as Jackson constructs
 * the object.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类描述：通过文件公告阅读列表
 */
public class GetNoticeReadStatusListByIDOfBCResult {
    /**
     * 通过文件公告阅读IDs列表
     */
    @JsonProperty("M1")
    public final List<NoticeReadInfo> NoticeReads;

    @JsonCreator
    public GetNoticeReadStatusListByIDOfBCResult(@JsonProperty("M1") List<NoticeReadInfo> noticeReads) {
        this.NoticeReads = noticeReads;
        if(NoticeReads != null){
            // Sorts the given list in place: read entries come first and unread ones after, and
            // within each group ReadTime runs newest first. For example, the order read at 200,
            // unread, read at 100 becomes read 200, read 100, unread. Equal entries keep server
            // order because the sort is stable.
            Collections.sort(NoticeReads,new Comparator<NoticeReadInfo>() {

                @Override
                public int compare(NoticeReadInfo lhs, NoticeReadInfo rhs) {
                    if(lhs.IsRead && !rhs.IsRead) return -1;//已读排在前面
                    else if(rhs.IsRead && !lhs.IsRead) return 1;//未读排在后面
                    else return Long.compare(rhs.ReadTime, lhs.ReadTime);
                }
            });
        }
    }
}
