package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$NetworkDiskFileFilterType extends EnumDef {

    /**
     * Package-private, so other classes in this package can create further filter types.
     */
    EnumDef$NetworkDiskFileFilterType(int val, String name) {
        super(val, name);
    }

    /**
     * 0 means no filter is applied; real filters start at 1.
     */
    public static final EnumDef$NetworkDiskFileFilterType None = new EnumDef$NetworkDiskFileFilterType(
            0, "无");

    public static final EnumDef$NetworkDiskFileFilterType RemindMe = new EnumDef$NetworkDiskFileFilterType(
            1, "提醒我的文件");

    public static final EnumDef$NetworkDiskFileFilterType DownloadedByMe = new EnumDef$NetworkDiskFileFilterType(
            2, "我下载的文件");
}
