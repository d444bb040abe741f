package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$UserFilterType extends EnumDef
{
    /**
     * Id 0 means no filter; 1 and 2 pick colleagues by sharing direction.
     */
    public static final EnumDef$UserFilterType None = new EnumDef$UserFilterType(0, "无");
    public static final EnumDef$UserFilterType SharedByMe = new EnumDef$UserFilterType(1, "我共享的同事");
    public static final EnumDef$UserFilterType SharedToMe = new EnumDef$UserFilterType(2, "共享给我的同事");

    EnumDef$UserFilterType(int id, String text)
    {
        super(id, text);
    }
}
