package com.mibetra.baichuan.qixin.beans;

//子模块
public final class EnumDef$SubModule extends EnumDef
{
    public static final EnumDef$SubModule NetDisk = new EnumDef$SubModule(1, "网盘");

    /**
     * Package-private; NetDisk, id 1, is the only sub-module.
     */
    EnumDef$SubModule(int id, String text)
    {
        super(id, text);
    }
}
