package com.mibetra.baichuan.qixin.beans;

/**
 * 圈子消息的模块类型
 * 
 * 
 */
public final class EnumDef$FeedModuleType extends EnumDef {
    /**
     * Only work management (1) and customer groups (2) are defined.
     */
    public static final EnumDef$FeedModuleType Work = new EnumDef$FeedModuleType(1, "工作管理");
    public static final EnumDef$FeedModuleType Customer = new EnumDef$FeedModuleType(2, "客群管理");
    
    
    EnumDef$FeedModuleType(int value, String name) {
	super(value, name);
    }
}
