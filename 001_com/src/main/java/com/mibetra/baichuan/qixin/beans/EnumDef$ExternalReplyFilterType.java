package com.mibetra.baichuan.qixin.beans;

/**
 * 回复的筛选类型
 *
 */
public final class EnumDef$ExternalReplyFilterType extends EnumDef {
    /**
     * This type shares 0 and 1 with CustomerReplyFilterType, but here 1 filters by one person's
     * customers and 2 by one customer.
     */
    public static final EnumDef$ExternalReplyFilterType None = new EnumDef$ExternalReplyFilterType(0, "无");
    public static final EnumDef$ExternalReplyFilterType ByOne = new EnumDef$ExternalReplyFilterType(1, "某人客户的");
    public static final EnumDef$ExternalReplyFilterType ByCustomer = new EnumDef$ExternalReplyFilterType(2, "某客户的");
    
    
    EnumDef$ExternalReplyFilterType(int value, String name) {
        super(value, name);
    }

}
