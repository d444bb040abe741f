package com.mibetra.baichuan.qixin.beans;

/**
 * 审批操作
 *
 */
public final class EnumDef$FeedApproveOperationType extends EnumDef {
    /**
     * Each value is one less than the like-named FeedApprovalStatus, for example Cancel 3 against
     * Cancelled 4, so do not mix the two.
     */
    public static final EnumDef$FeedApproveOperationType Agree = new EnumDef$FeedApproveOperationType(1, "同意");
    public static final EnumDef$FeedApproveOperationType Disagree = new EnumDef$FeedApproveOperationType(2, "不同意");
    public static final EnumDef$FeedApproveOperationType Cancel = new EnumDef$FeedApproveOperationType(3, "取消");

    EnumDef$FeedApproveOperationType(int value, String name) {
        super(value, name);
    }

}
