package com.mibetra.baichuan.qixin.beans;

/**
 * 客户日志字段类型
 *
 */
public final class EnumDef$CustomerLogFieldType extends EnumDef {
    /**
     * Each constant pairs a stored int with a label. Values 1 to 7 are used, and 0 is not assigned
     * in this type.
     */
    public static final EnumDef$CustomerLogFieldType Name = new EnumDef$CustomerLogFieldType(1, "姓名");
    public static final EnumDef$CustomerLogFieldType Company = new EnumDef$CustomerLogFieldType(2, "企业名称");
    public static final EnumDef$CustomerLogFieldType Department = new EnumDef$CustomerLogFieldType(3, "部门");
    public static final EnumDef$CustomerLogFieldType Post = new EnumDef$CustomerLogFieldType(4, "职务");
    public static final EnumDef$CustomerLogFieldType Phone = new EnumDef$CustomerLogFieldType(5, "手机号");
    public static final EnumDef$CustomerLogFieldType IsStop = new EnumDef$CustomerLogFieldType(6, "是否停用");
    public static final EnumDef$CustomerLogFieldType Heat = new EnumDef$CustomerLogFieldType(7, "热度");

    EnumDef$CustomerLogFieldType(int value, String name) {
        super(value, name);
    }

}
