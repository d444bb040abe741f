/*
 * Gives two counts for one file notice: how many people have read it (M1) and how many must read
 * it (M2), for example 3 of 10. No ratio is computed here, so a caller dividing the two must
 * handle an amount of 0.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 类描述：通过文件公告的ID获取的阅读状态
 */
public class GetNoticeReadStatusByIDOfBCResult {
    /**
     *通过文件公告的ID获取的 阅读人数
     */
    @JsonProperty("M1")
    public final int ReadCount;

    /**
     *通过文件公告的ID获取所有需要阅读的人数
     */
    @JsonProperty("M2")
    public final int NoticeAmount;

    @JsonCreator
    public GetNoticeReadStatusByIDOfBCResult(@JsonProperty("M1") int readCount, @JsonProperty("M2") int noticeAmount) {
        ReadCount = readCount;
        NoticeAmount = noticeAmount;
    }

}
