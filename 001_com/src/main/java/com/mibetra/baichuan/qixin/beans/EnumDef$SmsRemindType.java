package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$SmsRemindType extends EnumDef {
    EnumDef$SmsRemindType(int val, String name) {
        super(val, name);
    }

    /**
     * The code minus one gives the number of reminders: 1 sends none, 4 sends three.
     */
    public final static EnumDef$SmsRemindType Silent = new EnumDef$SmsRemindType(1, "不提醒");

    public final static EnumDef$SmsRemindType Once = new EnumDef$SmsRemindType(2, "提醒一次");

    public final static EnumDef$SmsRemindType TwoTimes = new EnumDef$SmsRemindType(3, "提醒两次");

    public final static EnumDef$SmsRemindType ThreeTimes = new EnumDef$SmsRemindType(4, "提醒三次");
}
