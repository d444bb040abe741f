/*
 * Wraps the single NoticeInfo found by id, under key M1, in a public mutable field.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GetNoticeByIDResult {

    @JsonProperty("M1")
    public NoticeInfo NoticeInfo;

    @JsonCreator
    public GetNoticeByIDResult(@JsonProperty("M1") NoticeInfo noticeInfo) {
        NoticeInfo = noticeInfo;
    }
}
