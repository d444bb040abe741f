package com.mibetra.baichuan.qixin.beans;

/**
 * 回复的筛选类型
 *
 */
public final class EnumDef$CustomerReplyFilterType extends EnumDef {
    /**
     * 0 means no filter, and 1 limits the replies to those sent by one person.
     */
    public static final EnumDef$CustomerReplyFilterType None = new EnumDef$CustomerReplyFilterType(0, "无");
    public static final EnumDef$CustomerReplyFilterType ByOne = new EnumDef$CustomerReplyFilterType(1, "某人发出的");
    
    
    EnumDef$CustomerReplyFilterType(int value, String name) {
        super(value, name);
    }

}
