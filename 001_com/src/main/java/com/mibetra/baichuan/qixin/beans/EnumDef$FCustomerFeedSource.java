package com.mibetra.baichuan.qixin.beans;

public class EnumDef$FCustomerFeedSource extends EnumDef {
    /**
     * 0 selects every source. Event is 2 here, as it is in FCustomerFeedType, while FCustomer is
     * 3.
     */
    public static final EnumDef$FCustomerFeedSource All = new EnumDef$FCustomerFeedSource(0, "全部");
    public static final EnumDef$FCustomerFeedSource Contact = new EnumDef$FCustomerFeedSource(1, "联系人");
    public static final EnumDef$FCustomerFeedSource Event = new EnumDef$FCustomerFeedSource(2, "事件");
    public static final EnumDef$FCustomerFeedSource FCustomer = new EnumDef$FCustomerFeedSource(3, "客户");

    EnumDef$FCustomerFeedSource(int value, String name) {
        super(value, name);
    }
}
