package com.mibetra.baichuan.qixin.beans;

/**
 * This type is not final, unlike most of these types, so a subclass in this package could add
 * constants.
 */
public class EnumDef$FBusinessTagType extends EnumDef {
    /**
     * 0 stands for all kinds.
     */
    public static final EnumDef$FBusinessTagType All = new EnumDef$FBusinessTagType(0, "全部");
    /**
     * The label gives the kind, not the field name: Manual is 1 (客户), Scanned is 2 (联系人) and
     * Copied is 3 (销售记录).
     */
    public static final EnumDef$FBusinessTagType Manual = new EnumDef$FBusinessTagType(1, "客户");
    public static final EnumDef$FBusinessTagType Scanned = new EnumDef$FBusinessTagType(2, "联系人");
    public static final EnumDef$FBusinessTagType Copied = new EnumDef$FBusinessTagType(3, "销售记录");
    public static final EnumDef$FBusinessTagType SalesOpportunity = new EnumDef$FBusinessTagType(4, "销售机会");
    public static final EnumDef$FBusinessTagType Product = new EnumDef$FBusinessTagType(5, "产品");
    public static final EnumDef$FBusinessTagType Competitor = new EnumDef$FBusinessTagType(6, "竞争对手");
    public static final EnumDef$FBusinessTagType Contract = new EnumDef$FBusinessTagType(7, "合同");
    public static final EnumDef$FBusinessTagType MarketingEvent = new EnumDef$FBusinessTagType(8, "市场活动");
    public static final EnumDef$FBusinessTagType SalesClue = new EnumDef$FBusinessTagType(9, "销售线索");

    EnumDef$FBusinessTagType(int value, String name) {
        super(value, name);
    }
}
