/*
 * Holds one group record with its ID, name, name spelling, description, stop flag, member count,
 * creation date, sort position, parent ID and star flag. Jackson maps the short keys "a" through
 * "j" onto these fields, both when reading through the annotated constructor and when writing the
 * public fields, so a key letter changed in one place must also change in the other. The parent ID
 * field lets records refer to other records of this type by ID.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * 安全组模型
 */
public class CircleEntity {
    /**
     * Lets code build an empty record and fill the public fields directly; the ints start at 0,
     * the booleans at false, and the name strings and date at null.
     */
    public CircleEntity() {
    }

    /**
     * @param circleID
     *            安全组ID
     * @param name
     *            安全组名称
     * @param nameSpell
     *            安全组名称拼音
     * @param description
     *            安全组描述
     * @param isStop
     *            安全组是否被停用
     * @param memberCount
     *            安全组人员数量
     * @param createTime
     *            安全组创建日期
     * @param circleOrder
     *            安全组排序位置
     * @param parentID
     *            安全组父ID
     * @param isAsterisk
     *            是否加星标
     */
    @JsonCreator
    public CircleEntity(@JsonProperty("a") int circleID,
            @JsonProperty("b") String name,
            @JsonProperty("c") String nameSpell,
            @JsonProperty("d") String description,
            @JsonProperty("e") boolean isStop,
            @JsonProperty("f") int memberCount,
            @JsonProperty("g") Date createTime,
            @JsonProperty("h") int circleOrder,
            @JsonProperty("i") int parentID,
            @JsonProperty("j") boolean isAsterisk) {
        // Each argument is stored unchanged in the field of the same meaning, with no checks or
        // defaults applied.
        this.circleID = circleID;
        this.name = name;
        this.nameSpell = nameSpell;
        this.description = description;
        this.isStop = isStop;
        this.memberCount = memberCount;
        this.createTime = createTime;
        this.circleOrder = circleOrder;
        this.parentID = parentID;
        this.isAsterisk = isAsterisk;
    }

    /** 安全组ID */
    @JsonProperty("a")
    public int circleID;
    /** 安全组名称 */
    @JsonProperty("b")
    public String name;
    /** 安全组名称拼音 */
    @JsonProperty("c")
    public String nameSpell;
    /** 安全组描述 */
    @JsonProperty("d")
    public String description;
    /** 安全组是否被停用 */
    @JsonProperty("e")
    public boolean isStop;
    /** 安全组人员数量 */
    @JsonProperty("f")
    public int memberCount;
    /** 安全组创建时间 */
    @JsonProperty("g")
    public Date createTime;
    /** 安全组排列位置 */
    @JsonProperty("h")
    public int circleOrder;
    /** 安全组父ID */
    @JsonProperty("i")
    public int parentID;
    /** 是否加星标 */
    @JsonProperty("j")
    public boolean isAsterisk;
}
