package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$SchedulePushRemindType extends EnumDef {
    EnumDef$SchedulePushRemindType(int val, String name) {
        super(val, name);
    }

    /**
     * 1 means no reminder and 2 fires at the event time. 3-10 are lead times that grow with the
     * code, from 5 minutes to 2 days.
     */
    public final static EnumDef$SchedulePushRemindType Silent = new EnumDef$SchedulePushRemindType(
            1, "不提醒");

    public final static EnumDef$SchedulePushRemindType JustIntime = new EnumDef$SchedulePushRemindType(
            2, "按时提醒");

    /**
     * These codes differ from ScheduleSmsRemindType's: 15 minutes ahead is 4 here but 2 there.
     */
    public final static EnumDef$SchedulePushRemindType FiveMinutesAhead = new EnumDef$SchedulePushRemindType(
            3, "提前5分钟");

    public final static EnumDef$SchedulePushRemindType FifteenMinutesAhead = new EnumDef$SchedulePushRemindType(
            4, "提前15分钟");

    public final static EnumDef$SchedulePushRemindType ThirtyMinutesAhead = new EnumDef$SchedulePushRemindType(
            5, "提前30分钟");

    public final static EnumDef$SchedulePushRemindType OneHourAhead = new EnumDef$SchedulePushRemindType(
            6, "提前1小时");

    public final static EnumDef$SchedulePushRemindType TwoHoursAhead = new EnumDef$SchedulePushRemindType(
            7, "提前2小时");

    public final static EnumDef$SchedulePushRemindType SixHoursAhead = new EnumDef$SchedulePushRemindType(
            8, "提前6小时");

    public final static EnumDef$SchedulePushRemindType OneDayAhead = new EnumDef$SchedulePushRemindType(
            9, "提前1天");

    public final static EnumDef$SchedulePushRemindType TwoDayAhead = new EnumDef$SchedulePushRemindType(
            10, "提前2天");
}
