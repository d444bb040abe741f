package com.mibetra.baichuan.qixin.beans;

//短信数据类型
public final class EnumDef$SmsUserDataType extends EnumDef
{
    /**
     * 工作提醒短信
     */
	public static final EnumDef$SmsUserDataType FeedWork = new EnumDef$SmsUserDataType(1, "工作提醒短信");
    /**
     * 日志提醒短信
     */
	public static final EnumDef$SmsUserDataType FeedPlan = new EnumDef$SmsUserDataType(2, "日志提醒短信");
    /**
     * 日程提醒短信
     */
	public static final EnumDef$SmsUserDataType Schedule = new EnumDef$SmsUserDataType(3, "日程提醒短信");
    /**
     * 交互短信
     */
	public static final EnumDef$SmsUserDataType Interactive = new EnumDef$SmsUserDataType(4, "交互短信");

    /**
     * Package-private, so only this package can add SMS data types; the four shown are numbered 1
     * to 4.
     */
    EnumDef$SmsUserDataType(int id, String text)
    {
        super(id, text);
    }
}
