package com.mibetra.baichuan.qixin.beans;

/**
 * 审批状态
 *
 */
public final class EnumDef$FeedApprovalStatus extends EnumDef {
    /**
     * These numbers differ from FeedApproveOperationType: agreed is 2 here, but the agree
     * operation is 1, so never pass one for the other.
     */
    public static final EnumDef$FeedApprovalStatus ToBeApproved = new EnumDef$FeedApprovalStatus(1, "待审批");
    public static final EnumDef$FeedApprovalStatus Agreed = new EnumDef$FeedApprovalStatus(2, "同意");
    public static final EnumDef$FeedApprovalStatus Disagreed = new EnumDef$FeedApprovalStatus(3, "不同意");
    public static final EnumDef$FeedApprovalStatus Cancelled = new EnumDef$FeedApprovalStatus(4, "已取消");

    EnumDef$FeedApprovalStatus(int value, String name) {
	super(value, name);
    }

}
