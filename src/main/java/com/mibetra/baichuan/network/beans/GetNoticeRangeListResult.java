/*
 * Wraps the list of notice ranges returned under key M1. The constructor parameter shares the
 * field's name, so the assignment needs this to reach the field.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetNoticeRangeListResult
{

    /**
     * 公告范围列表
     */
    @JsonProperty("M1")
    public final List<NoticeRangeInfo> NoticeRanges;

    @JsonCreator
    public GetNoticeRangeListResult(@JsonProperty("M1") List<NoticeRangeInfo> NoticeRanges)
    {
        this.NoticeRanges = NoticeRanges;
    }
}
