package com.mibetra.baichuan.qixin.beans;

/**
 * 每月应该提醒的类型，1：第一天，2：最后一天, 3：某天（日期）
 *
 */
public final class EnumDef$FeedPlanMonthlyRemindType extends EnumDef {
    public static final EnumDef$FeedPlanMonthlyRemindType FirstDay = new EnumDef$FeedPlanMonthlyRemindType(1, "第一天");
    public static final EnumDef$FeedPlanMonthlyRemindType LastDay = new EnumDef$FeedPlanMonthlyRemindType(2, "最后一天");
    /**
     * Only SomeDay needs a specific date in the month. FirstDay and LastDay are fixed positions in
     * each month.
     */
    public static final EnumDef$FeedPlanMonthlyRemindType SomeDay = new EnumDef$FeedPlanMonthlyRemindType(3, "某天");


    EnumDef$FeedPlanMonthlyRemindType(int value, String name) {
        super(value, name);
    }

}
