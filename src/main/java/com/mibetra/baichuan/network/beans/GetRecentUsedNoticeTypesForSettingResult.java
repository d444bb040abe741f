/*
 * Wraps the recently used notice types returned under key M1. The list reference is kept as given,
 * and the assignment needs this because the parameter shares the field's name.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetRecentUsedNoticeTypesForSettingResult
{

    /**
     * 公告类型
     */
    @JsonProperty("M1")
    public final List<NoticeTypeInfo> NoticeTypes;

    @JsonCreator
    public GetRecentUsedNoticeTypesForSettingResult(@JsonProperty("M1") List<NoticeTypeInfo> NoticeTypes)
    {
        this.NoticeTypes = NoticeTypes;
    }
}
