package com.mibetra.baichuan.qixin.beans;

//企信回应过滤类型
public final class EnumDef$WorkReplyFilterType extends EnumDef
{
    /**
     * 我的回复
     */
    public static final EnumDef$WorkReplyFilterType None = new EnumDef$WorkReplyFilterType(0, "我的回复");
    /**
     * 查看发出的回复
     */
    public static final EnumDef$WorkReplyFilterType ByOne = new EnumDef$WorkReplyFilterType(1, "某人发出的");
    /**
     * 查看关注相关回复
     */
    public static final EnumDef$WorkReplyFilterType ByFollow = new EnumDef$WorkReplyFilterType(4, "我关注的回复");
    /**
     * 查看@我的回复
     */
    public static final EnumDef$WorkReplyFilterType AtMe = new EnumDef$WorkReplyFilterType(5, "@我的回复");

    /**
     * Ids 0, 1, 4 and 5 are the same as those of the same-named WorkFeedFilterType constants; 2
     * and 3 are not used for replies.
     */
    EnumDef$WorkReplyFilterType(int id, String text)
    {
        super(id, text);
    }
}
