package com.mibetra.baichuan.qixin.beans;

/**
 * 圈子消息的类别
 * 
 * 
 */
public final class EnumDef$FeedType extends EnumDef {
    public static final EnumDef$FeedType All = new EnumDef$FeedType(0, "全部");
    public static final EnumDef$FeedType Share = new EnumDef$FeedType(1, "分享");
    public static final EnumDef$FeedType Plan = new EnumDef$FeedType(2, "日志");
    public static final EnumDef$FeedType Work = new EnumDef$FeedType(3, "指令");
    public static final EnumDef$FeedType Approval = new EnumDef$FeedType(4, "审批");
    
    /**
     * Labels are not unique: newEvent (5) and Event (2001) share 销售记录, and Share (1) and CRMShare
     * (2002) share 分享. Only the value tells them apart.
     */
    public static final EnumDef$FeedType newEvent = new EnumDef$FeedType(5, "销售记录");


    /**
     * From here on the values are neither contiguous nor in declaration order: 10000, 2003, 101,
     * 1001, 2001, 9998, 2002.
     */
    public static final EnumDef$FeedType Notice = new EnumDef$FeedType(10000, "公告");
    public static final EnumDef$FeedType WorkNotice = new EnumDef$FeedType(2003, "群通知");
    public static final EnumDef$FeedType Interactive = new EnumDef$FeedType(101, "互动");
    public static final EnumDef$FeedType Track = new EnumDef$FeedType(1001, "客户轨迹");
    public static final EnumDef$FeedType Event = new EnumDef$FeedType(2001, "销售记录");
    public static final EnumDef$FeedType CRM = new EnumDef$FeedType(9998, "CRM信息");
    public static final EnumDef$FeedType CRMShare = new EnumDef$FeedType(2002, "分享");


    EnumDef$FeedType(int value, String name) {
        super(value, name);
    }

}
