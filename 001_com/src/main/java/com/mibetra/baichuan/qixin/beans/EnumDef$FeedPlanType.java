package com.mibetra.baichuan.qixin.beans;

/**
 * 计划消息的类别
 *
 */
public final class EnumDef$FeedPlanType extends EnumDef {
    /**
     * Daily has the label 日志, which is the same label as FeedType.Plan.
     */
    public static final EnumDef$FeedPlanType Daily = new EnumDef$FeedPlanType(1, "日志");
    public static final EnumDef$FeedPlanType Weekly = new EnumDef$FeedPlanType(2, "周计划");
    public static final EnumDef$FeedPlanType Monthly = new EnumDef$FeedPlanType(3, "月计划");

    EnumDef$FeedPlanType(int value, String name) {
        super(value, name);
    }

}
