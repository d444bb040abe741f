package com.mibetra.baichuan.qixin.beans;

/**
 * 功能的角色类型
 *
 */
public final class EnumDef$FeatureRole extends EnumDef {
    /**
     * Announcement and topic roles take 1 and 2. The customer-group (客群) roles start at 11, which
     * leaves 3 to 10 unassigned.
     */
    public static final EnumDef$FeatureRole AnnouncementManager = new EnumDef$FeatureRole(1, "公告管理员");
    public static final EnumDef$FeatureRole TopicManager = new EnumDef$FeatureRole(2, "话题管理员");
    public static final EnumDef$FeatureRole CustomerManager = new EnumDef$FeatureRole(11, "客群管理员");
    public static final EnumDef$FeatureRole CustomerStatsViewer = new EnumDef$FeatureRole(12, "客群统计查看人");
    public static final EnumDef$FeatureRole CustomerTemplateManager = new EnumDef$FeatureRole(13, "客群模版管理员");

    EnumDef$FeatureRole(int value, String name) {
        super(value, name);
    }

}
