package com.mibetra.baichuan.qixin.beans;

/**
 * Ids fall in three ranges: 0 to 15 are general filters, 101 to 105 filters for plans, works and
 * approvals, and 201 to 202 announcement filters. A new filter goes into the matching range with
 * an id that is not yet used.
 */
public final class EnumDef$WorkFeedFilterType extends EnumDef
{
    /**
     * 无过滤条件
     */
    public static final EnumDef$WorkFeedFilterType None = new EnumDef$WorkFeedFilterType(0, "");
    /**
     * 查看发出的工作
     */
    public static final EnumDef$WorkFeedFilterType ByOne = new EnumDef$WorkFeedFilterType(1, "某人发出的");
    /**
     * 查看客户相关工作
     */
    public static final EnumDef$WorkFeedFilterType ByCustomer = new EnumDef$WorkFeedFilterType(2, "涉及某客户的");
    /**
     * 查看搜索字相关工作
     */
    public static final EnumDef$WorkFeedFilterType ByKeyword = new EnumDef$WorkFeedFilterType(3, "涉及某关键字的");
    /**
     * 查看关注相关工作
     */
    public static final EnumDef$WorkFeedFilterType ByFollow = new EnumDef$WorkFeedFilterType(4, "我关注的工作");
    /**
     * 查看@我的工作
     */
    public static final EnumDef$WorkFeedFilterType AtMe = new EnumDef$WorkFeedFilterType(5, "@我的工作");
    /**
     * 查看待处理工作
     */
    public static final EnumDef$WorkFeedFilterType ToBeProcessed = new EnumDef$WorkFeedFilterType(6, "待处理");
    /**
     * 查看我发出的工作
     */
    public static final EnumDef$WorkFeedFilterType WorksSentByMe = new EnumDef$WorkFeedFilterType(7, "我发出的工作");
    /**
     * 查看我的部门发出的工作
     */
    public static final EnumDef$WorkFeedFilterType ByCircle = new EnumDef$WorkFeedFilterType(8, "部门发出的信息");
    /**
     * 查看收到的工作
     */
    public static final EnumDef$WorkFeedFilterType ToCircle = new EnumDef$WorkFeedFilterType(9, "部门收到的信息");
    /**
     * 查看需要回执的工作
     */
    public static final EnumDef$WorkFeedFilterType Receipt = new EnumDef$WorkFeedFilterType(10, "需要回执");
    /**
     * 未回执
     */
    public static final EnumDef$WorkFeedFilterType NewReceipt = new EnumDef$WorkFeedFilterType(11, "未回执");
    /**
     * 已回执
     */
    public static final EnumDef$WorkFeedFilterType HasReceipt = new EnumDef$WorkFeedFilterType(12, "已回执");
    /**
     * 待处理日志
     */
    public static final EnumDef$WorkFeedFilterType ToBeProcessedPlan = new EnumDef$WorkFeedFilterType(13, "日志");
    /**
     * 待处理指令
     */
    public static final EnumDef$WorkFeedFilterType ToBeProcessedWork = new EnumDef$WorkFeedFilterType(14, "指令");
    /**
     * 待处理审批
     */
    public static final EnumDef$WorkFeedFilterType ToBeProcessedApporve = new EnumDef$WorkFeedFilterType(15, "审批");
    
    //日志
    /**
     * 待我点评的日志
     */
    public static final EnumDef$WorkFeedFilterType CommentingPlansByMe = new EnumDef$WorkFeedFilterType(101, "待点评的日志");
    //指令
    /**
     * 我负责的指令 
     */
    public static final EnumDef$WorkFeedFilterType ExecutingWorksByMe = new EnumDef$WorkFeedFilterType(102, "执行中的指令");
    /**
     * 待我点评的指令 
     */
    public static final EnumDef$WorkFeedFilterType CommentingWorksByMe = new EnumDef$WorkFeedFilterType(103, "待点评的指令");
    //审批
    /**
     * 待我审批的审批
     */
    public static final EnumDef$WorkFeedFilterType CommentingApprovalsByMe = new EnumDef$WorkFeedFilterType(104, "待审批的事项");
    /**
     * 我发出的审批
     */
    public static final EnumDef$WorkFeedFilterType SentApprovalByMe = new EnumDef$WorkFeedFilterType(105, "我发出的审批");
    
    //公告
    /**
     * 我收到的公告
     */
    public static final EnumDef$WorkFeedFilterType WorkAnnouncements = new EnumDef$WorkFeedFilterType(201, "工作公告");
	/**
	 * 客群公告
	 */
	public static final EnumDef$WorkFeedFilterType CustomerAnnouncements = new EnumDef$WorkFeedFilterType(202, "客群公告");
    
    /**
     * Package-private. Judging by their texts, ids 11 and 12 split the receipt filter 10 into
     * unanswered and answered, and 13 to 15 split the to-be-processed filter 6 into plans, works
     * and approvals.
     */
    EnumDef$WorkFeedFilterType(int id, String text)
    {
        super(id, text);
    }
}
