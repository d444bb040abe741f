/*
 * Lists the sub-types used when pulling timed reminder messages, each an int id with a Chinese
 * label passed to EnumDef. Ids run from 0 to 7, and 0 is labelled as covering all sub-types rather
 * than naming one.
 */
package com.mibetra.baichuan.qixin.beans;

//拉取定时提醒消息子类型
public class EnumDef$TimingMessageRemaindSubType extends EnumDef
{
    /**
     * Public, unlike the private constructors of the other EnumDef subclasses here, so code
     * elsewhere can create instances beyond the eight constants below.
     */
    public EnumDef$TimingMessageRemaindSubType(int id, String text)
    {
        super(id, text);
    }
	public static final EnumDef$TimingMessageRemaindSubType All=new EnumDef$TimingMessageRemaindSubType(0, "全部");
	public static final EnumDef$TimingMessageRemaindSubType Manual=new EnumDef$TimingMessageRemaindSubType(1, "纯手工提醒");//手工添加的，到时间了
	public static final EnumDef$TimingMessageRemaindSubType Share=new EnumDef$TimingMessageRemaindSubType(2, "分享");//分享
	public static final EnumDef$TimingMessageRemaindSubType Plan=new EnumDef$TimingMessageRemaindSubType(3, "日志");//日志
	public static final EnumDef$TimingMessageRemaindSubType FeedWork=new EnumDef$TimingMessageRemaindSubType(4, "指令");//指令
	public static final EnumDef$TimingMessageRemaindSubType FeedApprove=new EnumDef$TimingMessageRemaindSubType(5, "审批");//审批
    public static final EnumDef$TimingMessageRemaindSubType Event=new EnumDef$TimingMessageRemaindSubType(6, "销售记录");//销售记录
    public static final EnumDef$TimingMessageRemaindSubType QixinNotify=new EnumDef$TimingMessageRemaindSubType(7, "群通知");//群通知
}
