package com.mibetra.baichuan.qixin.beans;

/**
 * 圈子消息的文本块类型
 * 
 * 
 */
public final class EnumDef$FeedTextBlockType extends EnumDef {

    /**
     * Plain text is 0. The other values mark special spans: a keyword, a URL, a topic, or a
     * mention of a department or an employee.
     */
    public static final EnumDef$FeedTextBlockType Plain = new EnumDef$FeedTextBlockType(0, "纯文本");
    public static final EnumDef$FeedTextBlockType Keyword = new EnumDef$FeedTextBlockType(1, "关键字");
    public static final EnumDef$FeedTextBlockType Url = new EnumDef$FeedTextBlockType(2, "Url");
    public static final EnumDef$FeedTextBlockType Topic = new EnumDef$FeedTextBlockType(3, "话题");
    public static final EnumDef$FeedTextBlockType AtCircle = new EnumDef$FeedTextBlockType(4, "@部门");
    public static final EnumDef$FeedTextBlockType AtEmployee = new EnumDef$FeedTextBlockType(5, "@员工");

    EnumDef$FeedTextBlockType(int value, String name) {
        super(value, name);
    }
}
