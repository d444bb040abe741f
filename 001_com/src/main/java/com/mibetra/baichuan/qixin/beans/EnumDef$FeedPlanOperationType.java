package com.mibetra.baichuan.qixin.beans;

/**
 * 计划操作
 *
 */
public final class EnumDef$FeedPlanOperationType extends EnumDef {
    /**
     * Comment is 1 here but 4 in FeedWorkOperationType, because numbering is separate for each
     * type.
     */
    public static final EnumDef$FeedPlanOperationType Comment = new EnumDef$FeedPlanOperationType(1, "点评");
    public static final EnumDef$FeedPlanOperationType Cancel = new EnumDef$FeedPlanOperationType(2, "取消");

    EnumDef$FeedPlanOperationType(int value, String name) {
        super(value, name);
    }

}
