/*
 * Defines a fixed set of function-number constants, each made by passing an integer code and a
 * display label to the EnumDef superclass constructor. The codes are not contiguous: they fall in
 * groups 1–4, 11–13, 21 and 31, so values between groups, such as 5 or 14, match no constant here.
 */
package com.mibetra.baichuan.qixin.beans;

/**
 * 机能服务编号： 1 公告管理员 2 话题管理员 3 财务审批管理员 4人事审批管理员 11客群管理员 12客群统计查看 13 客群营销工具库管理
 * 21 促销宝 31 客户管理员
 */
public final class EnumDef$FunctionNoType extends EnumDef {

    /**
     * Private, so the constants below are the only instances of this type that can exist.
     */
    private EnumDef$FunctionNoType(int val, String name) {
        super(val, name);
    }

    public static final EnumDef$FunctionNoType PublishAnnouncement = new EnumDef$FunctionNoType(
            1, "公告管理员");
    public static final EnumDef$FunctionNoType TopicManagement = new EnumDef$FunctionNoType(2,
            "话题管理员");
    public static final EnumDef$FunctionNoType AllApproveManagement = new EnumDef$FunctionNoType(
            3, "财务审批管理员");
    public static final EnumDef$FunctionNoType HRApproveManagement = new EnumDef$FunctionNoType(
            4, "人事审批管理员");
    public static final EnumDef$FunctionNoType CustomersOperator = new EnumDef$FunctionNoType(
            11, "客群管理员");
    public static final EnumDef$FunctionNoType CustomersManagement = new EnumDef$FunctionNoType(
            12, "客群统计查看");
    public static final EnumDef$FunctionNoType TemplateAdmin = new EnumDef$FunctionNoType(13,
            "客群营销工具库管理");
    public static final EnumDef$FunctionNoType MarketingAdmin = new EnumDef$FunctionNoType(21,
            "促销宝");
    public static final EnumDef$FunctionNoType FCustomerManagement = new EnumDef$FunctionNoType(
            31, "客户管理员");
}
