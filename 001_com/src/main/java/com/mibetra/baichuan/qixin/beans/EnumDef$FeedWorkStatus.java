package com.mibetra.baichuan.qixin.beans;

/**
 * 工作状态
 * 
 * 
 */
public final class EnumDef$FeedWorkStatus extends EnumDef {
    /**
     * Executing is 1, and there is no 0, so an int left at its default of 0 matches no status.
     */
    public static final EnumDef$FeedWorkStatus Executing = new EnumDef$FeedWorkStatus(1, "执行中");
    public static final EnumDef$FeedWorkStatus Complete = new EnumDef$FeedWorkStatus(2, "已完成");
    public static final EnumDef$FeedWorkStatus Cancel = new EnumDef$FeedWorkStatus(3, "已取消");

    EnumDef$FeedWorkStatus(int value, String name) {
        super(value, name);
    }

}
