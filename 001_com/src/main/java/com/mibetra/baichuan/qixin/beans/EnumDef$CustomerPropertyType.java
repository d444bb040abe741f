package com.mibetra.baichuan.qixin.beans;

/**
 * 属性类型：1日期，2数字，3单选，4多选，5文本
 *
 */
public final class EnumDef$CustomerPropertyType extends EnumDef {
    /**
     * Values follow the class comment's numbering, from 1 for a date to 5 for text. Renumbering
     * would break that listing.
     */
    public static final EnumDef$CustomerPropertyType DateTime = new EnumDef$CustomerPropertyType(1, "日期");
    public static final EnumDef$CustomerPropertyType Decimal = new EnumDef$CustomerPropertyType(2, "数字");
    public static final EnumDef$CustomerPropertyType SingleEnum = new EnumDef$CustomerPropertyType(3, "单选枚举");
    public static final EnumDef$CustomerPropertyType MultiEnum = new EnumDef$CustomerPropertyType(4, "多选枚举");
    public static final EnumDef$CustomerPropertyType Text = new EnumDef$CustomerPropertyType(5, "文本");

    EnumDef$CustomerPropertyType(int value, String name) {
        super(value, name);
    }

}
