package com.mibetra.baichuan.qixin.beans;

/**
 * 信息的权限分类
 *
 */
public final class EnumDef$FeedPermissionInfoType extends EnumDef {
    /**
     * Numbering starts at 2, and no constant in this type uses 0 or 1.
     */
    public static final EnumDef$FeedPermissionInfoType SendByMe = new EnumDef$FeedPermissionInfoType(2, "我发送的信息");
    public static final EnumDef$FeedPermissionInfoType InCircle = new EnumDef$FeedPermissionInfoType(3, "圈内信息");
    public static final EnumDef$FeedPermissionInfoType Inherited = new EnumDef$FeedPermissionInfoType(4, "继承信息");
    
    EnumDef$FeedPermissionInfoType(int value, String name) {
        super(value, name);
    }
}
