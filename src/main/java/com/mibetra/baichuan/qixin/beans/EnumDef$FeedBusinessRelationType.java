/*
 * Defines a fixed set of typed constants for the kinds of business record a feed can be linked to,
 * each pairing an integer code with a display label passed up to EnumDef.
 */
package com.mibetra.baichuan.qixin.beans;

public class EnumDef$FeedBusinessRelationType extends EnumDef {
    /**
     * Codes run from 1 to 8 in declaration order with no gaps, and each label is a Chinese display
     * string.
     */
    public static final EnumDef$FeedBusinessRelationType Customer = new EnumDef$FeedBusinessRelationType(1, "客户关联");
    public static final EnumDef$FeedBusinessRelationType Contact = new EnumDef$FeedBusinessRelationType(2, "联系人关联");
    public static final EnumDef$FeedBusinessRelationType SalesOpportunity = new EnumDef$FeedBusinessRelationType(3, "机会关联");
    public static final EnumDef$FeedBusinessRelationType Product = new EnumDef$FeedBusinessRelationType(4, "产品关联");
    public static final EnumDef$FeedBusinessRelationType Competitor = new EnumDef$FeedBusinessRelationType(5, "对手关联");
    public static final EnumDef$FeedBusinessRelationType Contract = new EnumDef$FeedBusinessRelationType(6, "合同关联");
    public static final EnumDef$FeedBusinessRelationType MarketingEvent = new EnumDef$FeedBusinessRelationType(7, "市场活动关联");
    public static final EnumDef$FeedBusinessRelationType SalesClue = new EnumDef$FeedBusinessRelationType(8, "销售线索关联");

    /**
     * The constructor is private, so the eight static instances above are the only ones; value and
     * name go to EnumDef unchanged.
     */
    private EnumDef$FeedBusinessRelationType(int value, String name) {
        super(value, name);
    }
}
