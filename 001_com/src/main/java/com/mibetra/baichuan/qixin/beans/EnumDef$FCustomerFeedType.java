package com.mibetra.baichuan.qixin.beans;

public class EnumDef$FCustomerFeedType extends EnumDef {
    /**
     * 0 selects every type. 2 is 事件, as in FCustomerFeedSource, but 3 here is a customer state
     * change.
     */
    public static final EnumDef$FCustomerFeedType All = new EnumDef$FCustomerFeedType(0, "全部");
    public static final EnumDef$FCustomerFeedType ContactChanged = new EnumDef$FCustomerFeedType(1, "联系人变更");
    public static final EnumDef$FCustomerFeedType Event = new EnumDef$FCustomerFeedType(2, "事件");
    public static final EnumDef$FCustomerFeedType CustomerStateChanged = new EnumDef$FCustomerFeedType(3, "客户状态变化");

    EnumDef$FCustomerFeedType(int value, String name) {
        super(value, name);
    }
}
