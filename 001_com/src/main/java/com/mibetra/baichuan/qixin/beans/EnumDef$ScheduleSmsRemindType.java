package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$ScheduleSmsRemindType extends EnumDef {
    EnumDef$ScheduleSmsRemindType(int val, String name) {
        super(val, name);
    }

    /**
     * SMS has no on-time or 5-minute option, so the codes shift. 2 here is 15 minutes ahead, where
     * the push type uses 4.
     */
    public final static EnumDef$ScheduleSmsRemindType Silent = new EnumDef$ScheduleSmsRemindType(
            1, "不提醒");

    public final static EnumDef$ScheduleSmsRemindType FifteenMinutesAhead = new EnumDef$ScheduleSmsRemindType(
            2, "提前15分钟");

    /**
     * Half an hour is the same lead time as the push type's 30 minutes, which is code 5 there.
     */
    public final static EnumDef$ScheduleSmsRemindType ThirtyMinutesAhead = new EnumDef$ScheduleSmsRemindType(
            3, "提前半小时");

    public final static EnumDef$ScheduleSmsRemindType OneHourAhead = new EnumDef$ScheduleSmsRemindType(
            4, "提前1小时");

    public final static EnumDef$ScheduleSmsRemindType TwoHoursAhead = new EnumDef$ScheduleSmsRemindType(
            5, "提前2小时");

    public final static EnumDef$ScheduleSmsRemindType SixHoursAhead = new EnumDef$ScheduleSmsRemindType(
            6, "提前6小时");

    public final static EnumDef$ScheduleSmsRemindType OneDayAhead = new EnumDef$ScheduleSmsRemindType(
            7, "提前1天");
}
