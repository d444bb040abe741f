package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$RemindType extends EnumDef {
    /**
     * Codes start at 3, skip 19-21 and end at 44. The leading X, x or XX in a label stands for a
     * count, and its case is not uniform.
     */
    public static final EnumDef$RemindType Receipt = new EnumDef$RemindType(3,
            "x条已读回执请求，查看我收到的");
    public static final EnumDef$RemindType FeedLike = new EnumDef$RemindType(4, "x条新赞，查看我收到的赞");
    public static final EnumDef$RemindType NDFile = new EnumDef$RemindType(5, "X条新网盘文件，查看文件");
    public static final EnumDef$RemindType Notice = new EnumDef$RemindType(6, "X条新通知，查看消息");
    public static final EnumDef$RemindType FeedComment = new EnumDef$RemindType(7, "X条圈内新评论，查看评论");
    public static final EnumDef$RemindType FeedAt = new EnumDef$RemindType(8, "X条信息提到我，查看@我");
    /**
     * 9-11 split unread work by the user's role (executing, assigned, followed); 14-16 do the same
     * for approvals.
     */
    public static final EnumDef$RemindType IExecuteFeedWork = new EnumDef$RemindType(9,
            "X条工作未读，查看我执行的工作");
    public static final EnumDef$RemindType IAssignedFeedWork = new EnumDef$RemindType(10,
            "X条工作未读，查看我交待的工作");
    public static final EnumDef$RemindType IFollowedFeedWork = new EnumDef$RemindType(11,
            "X条工作未读，查看我关注的工作");
    public static final EnumDef$RemindType FeedWorkComment = new EnumDef$RemindType(12,
            "X条新工作回复，查看工作回复");
    public static final EnumDef$RemindType FeedWorkAt = new EnumDef$RemindType(13, "X条工作提到我，查看@我的工作");
    public static final EnumDef$RemindType FeedApproveToMe = new EnumDef$RemindType(14,
            "X条审批未读，查看待我审批的工作");
    public static final EnumDef$RemindType ISendFeedApprove = new EnumDef$RemindType(15,
            "X条新审批结果，查看我提交的审批");
    public static final EnumDef$RemindType IFollowedFeedApprove = new EnumDef$RemindType(16,
            "X条审批未读，查看我关注的审批");
    public static final EnumDef$RemindType FeedApproveComment = new EnumDef$RemindType(17,
            "X条新审批回复，查看审批回复");
    public static final EnumDef$RemindType FeedApproveAt = new EnumDef$RemindType(18,
            "X条审批提到我，查看@我的审批");
    /**
     * 19-21 are unused; plan reminders take 22-25.
     */
    public static final EnumDef$RemindType FeedPlanToMe = new EnumDef$RemindType(22,
            "X条日志未读，查看我审阅的");
    public static final EnumDef$RemindType ISendFeedPlan = new EnumDef$RemindType(23,
            "X条日志未读，查看我发出的");
    public static final EnumDef$RemindType FeedPlanComment = new EnumDef$RemindType(24,
            "X条新日志回复，查看日志回复");
    public static final EnumDef$RemindType FeedPlanAt = new EnumDef$RemindType(25,
            "X条日志提到我，查看@我的日志");
    public static final EnumDef$RemindType FeedReplyAt = new EnumDef$RemindType(26,
            "X条回复提到我，查看@我的回复");
    public static final EnumDef$RemindType CustomerShare = new EnumDef$RemindType(27,
            "X条客户共享通知，查看共享通知");
    /**
     * 28-31 are one kind of reminder, a new reply on a followed item, split by item kind (share,
     * work, plan, approve). 42 adds sales records later in the sequence.
     */
    public static final EnumDef$RemindType FollowedReplyShare = new EnumDef$RemindType(28,
            "X条新回复，查看关注的回复");
    public static final EnumDef$RemindType FollowedReplyWork = new EnumDef$RemindType(29,
            "X条新回复，查看关注的指令回复");
    public static final EnumDef$RemindType FollowedReplyPlan = new EnumDef$RemindType(30,
            "X条新回复，查看关注的日志回复");
    public static final EnumDef$RemindType FollowedReplyApprove = new EnumDef$RemindType(31,
            "X条新回复，查看关注的审批回复");
    public static final EnumDef$RemindType IFollowedFeedPlan = new EnumDef$RemindType(32,
            "X条日志未读，查看我关注的日志");
    public static final EnumDef$RemindType IFollowedFeedShare = new EnumDef$RemindType(33,
            "X条分享未读，查看我关注的");
    public static final EnumDef$RemindType FeedInteractiveComment = new EnumDef$RemindType(34,
            "X条新回复，查看回复");
    public static final EnumDef$RemindType FeedInteractiveCustomerComment = new EnumDef$RemindType(
            35, "X条客户新回复，查看回复");
    public static final EnumDef$RemindType InteractiveTemplate = new EnumDef$RemindType(36,
            "X个新模板发布，查看营销弹药库");
    public static final EnumDef$RemindType Schedule = new EnumDef$RemindType(37, "X个新日程，查看互动日程");
    /**
     * 38-43 belong to customer management, as their labels state.
     */
    public static final EnumDef$RemindType FCustomerChanged = new EnumDef$RemindType(38,
            "X个新客户变化（客户管理）");
    public static final EnumDef$RemindType FContactShare = new EnumDef$RemindType(39,
            "X个新联系人共享 （客户管理）");
    public static final EnumDef$RemindType EventReply = new EnumDef$RemindType(40,
            "x条事件的回复，查看回复（客户管理）");
    public static final EnumDef$RemindType EventAt = new EnumDef$RemindType(41,
            "x条销售记录提到我，查看@我的销售记录（客户管理）");
    public static final EnumDef$RemindType FollowedReplyEvent = new EnumDef$RemindType(42,
            "XX条新回复，查看关注的销售记录回复（客户管理）");
    public static final EnumDef$RemindType IFollowedFeedEvent = new EnumDef$RemindType(43,
            "x条销售记录未读，查看我关注的销售记录（客户管理）");
    /**
     * 44 is the highest code in this set.
     */
    public static final EnumDef$RemindType TimingMessage = new EnumDef$RemindType(44,
            "X个我的提醒，查看我的提醒");

    /**
     * Declared after the constants, but Java still runs it for each one during class
     * initialisation, so this order has no effect.
     */
    EnumDef$RemindType(int val, String name) {
        super(val, name);
    }
}
