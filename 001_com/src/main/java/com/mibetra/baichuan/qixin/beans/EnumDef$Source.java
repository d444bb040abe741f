package com.mibetra.baichuan.qixin.beans;

//来源
public final class EnumDef$Source extends EnumDef
{
    /**
     * Ids are grouped by platform: 1 to 3 are general, 2xx Apple devices, 3xx Android and 4xx
     * Windows Phone. FeedAttachEntity.source lists the same numbers, so keep both in step.
     */
    public static final EnumDef$Source System = new EnumDef$Source(1, "示例系统");
    public static final EnumDef$Source Mobile = new EnumDef$Source(2, "手机网页版");
    public static final EnumDef$Source Desktop = new EnumDef$Source(3, "桌面版");
    public static final EnumDef$Source iPhoneWeb = new EnumDef$Source(201, "iPhone网页版");
    public static final EnumDef$Source iPadWeb = new EnumDef$Source(202, "iPad网页版");
    public static final EnumDef$Source iPhone = new EnumDef$Source(203, "iPhone");
    public static final EnumDef$Source iPad = new EnumDef$Source(204, "iPad");
    public static final EnumDef$Source AndroidWeb = new EnumDef$Source(301, "Android网页版");
    public static final EnumDef$Source AndroidHDWeb = new EnumDef$Source(302, "Android HD网页版");
    public static final EnumDef$Source Android = new EnumDef$Source(303, "Android");
    public static final EnumDef$Source AndroidHD = new EnumDef$Source(304, "Android HD");
    public static final EnumDef$Source WindowsPhone = new EnumDef$Source(401, "Windows Phone");

    /**
     * Package-private; new sources can only come from this package.
     */
    EnumDef$Source(int id, String text)
    {
        super(id, text);
    }
}
