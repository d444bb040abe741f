package com.mibetra.baichuan.qixin.beans;

/**
 * 工作的操作类型
 * 
 * 
 */
public final class EnumDef$FeedWorkOperationType extends EnumDef {
    /**
     * These numbers differ from FeedWorkStatus: completing is 1 here, while the completed status
     * is 2. Only cancel uses 3 in both.
     */
    public static final EnumDef$FeedWorkOperationType Complete = new EnumDef$FeedWorkOperationType(1, "设置为已完成");
    public static final EnumDef$FeedWorkOperationType ChangeAsIncomplete = new EnumDef$FeedWorkOperationType(2, "设置为未完成");
    public static final EnumDef$FeedWorkOperationType Cancel = new EnumDef$FeedWorkOperationType(3, "设置为已取消");
    public static final EnumDef$FeedWorkOperationType Comment = new EnumDef$FeedWorkOperationType(4, "点评工作");
    /**
     * 5 hands the work to another executor and has no matching status.
     */
    public static final EnumDef$FeedWorkOperationType ChangeToOthers = new EnumDef$FeedWorkOperationType(5, "转他人执行");
    
    EnumDef$FeedWorkOperationType(int value, String name) {
        super(value, name);
    }

}
