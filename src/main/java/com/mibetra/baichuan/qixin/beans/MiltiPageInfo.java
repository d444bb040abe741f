/*
 * Holds the paging counters of a paged list (page size, page number, page count and total count)
 * together with a filter type and three view strings. Every field is bound to a one-letter JSON
 * key. Jackson can build it through the annotated constructor, or through the no-argument
 * constructor and the public fields.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MiltiPageInfo {
    @JsonProperty("a")
    public int pageSize;
    @JsonProperty("b")
    public int pageNumber;
    @JsonProperty("c")
    public int pageCount;
    @JsonProperty("d")
    public int totalCount;
    // 筛选类型
    @JsonProperty("w")
    public int filterType;
    @JsonProperty("x")
    public String viewTitle;
    // tips 提示文本
    @JsonProperty("y")
    public String viewTips;
    // 错误提示
    @JsonProperty("z")
    public String viewError;

    /**
     * Jackson matches each JSON key to the constructor parameter with the same key. With default
     * settings, an int key missing from the input arrives as 0 and a missing string arrives as
     * null.
     */
    @JsonCreator
    public MiltiPageInfo(
            @JsonProperty("a") int pageSize,
            @JsonProperty("b") int pageNumber,
            @JsonProperty("c") int pageCount,
            @JsonProperty("d") int totalCount,
            @JsonProperty("w") int filterType,// 筛选类型
            @JsonProperty("x") String viewTitle,
            @JsonProperty("y") String viewTips,
            @JsonProperty("z") String viewError) {

        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.pageCount = pageCount;
        this.totalCount = totalCount;

        this.filterType = filterType;
        this.viewTitle = viewTitle;
        this.viewTips = viewTips;
        this.viewError = viewError;
    }

    /**
     * Leaves every int at 0 and every string null until the fields are assigned.
     */
    public MiltiPageInfo() {}
}
