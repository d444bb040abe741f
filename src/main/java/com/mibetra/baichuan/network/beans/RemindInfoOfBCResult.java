/*
 * Holds a single final int count read from key M1; with Jackson's defaults an absent key gives 0.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 提醒信息
 */
public class RemindInfoOfBCResult {

    /**
     * 动态个数
     */
    @JsonProperty("M1")
    public final int DynamicCount;

    @JsonCreator
    public RemindInfoOfBCResult(@JsonProperty("M1") int DynamicCount) {
        this.DynamicCount = DynamicCount;
    }

}
