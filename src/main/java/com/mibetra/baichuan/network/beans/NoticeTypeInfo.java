/*
 * Holds one notice type as six final fields from keys M1 to M6, plus a mutable isSelectedItem
 * flag. Because of @JsonIgnore, Jackson neither reads nor writes that flag. It is not transient,
 * so Java serialization still keeps it.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 公告类型
 */
public class NoticeTypeInfo implements Serializable{
	/**
	 * Changing this value makes streams written with the old value fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 辅助字段，用于选中类型
	 */
	@JsonIgnore
	public boolean isSelectedItem = false;

	/**
	 * 企业编号
	 */
	@JsonProperty("M1")
	public final int EI;

	/**
	 * 类型编号
	 */
	@JsonProperty("M2")
	public final String NoticeTypeID;
	
	/**
	 * 类型内容
	 */
	@JsonProperty("M3")
	public final String NoticeTypeContent;

	/**
	 * 创建时间
	 */
	@JsonProperty("M4")
	public final long CreateTime;

	/**
	 * 创建人
	 */
	@JsonProperty("M5")
	public final int CreatorID;
	
	/**
	 * 最后一次使用时间
	 */
	@JsonProperty("M6")
	public final long LastUseTime;

    @JsonCreator
    public NoticeTypeInfo(
    		@JsonProperty("M1") int EI,
    		@JsonProperty("M2") String NoticeTypeID,
    		@JsonProperty("M3") String NoticeTypeContent,
    		@JsonProperty("M4") long CreateTime,
    		@JsonProperty("M5") int CreatorID,
    		@JsonProperty("M6") long LastUseTime) {

    	// isSelectedItem is not a parameter, so every instance Jackson builds starts with it
    	// false.
    	this.EI = EI;
        this.NoticeTypeID = NoticeTypeID;
        this.NoticeTypeContent = NoticeTypeContent;
        this.CreateTime = CreateTime;
        this.CreatorID = CreatorID;
        this.LastUseTime = LastUseTime;
    }
}
