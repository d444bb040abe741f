package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$NoticeType extends EnumDef {

    /**
     * Package-private, so classes in this package can create more notice types.
     */
    EnumDef$NoticeType(int val, String name) {
        super(val, name);
    }

    /**
     * Codes start at 1; there is no 0 value.
     */
    public final static EnumDef$NoticeType System = new EnumDef$NoticeType(1, "系统通知");

    public final static EnumDef$NoticeType FeedbackReply = new EnumDef$NoticeType(2, "反馈意见回复");
}
