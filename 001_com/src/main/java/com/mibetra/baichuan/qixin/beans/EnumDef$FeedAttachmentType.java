package com.mibetra.baichuan.qixin.beans;

/**
 * 圈子消息的附件类型
 * 
 * 
 */
public final class EnumDef$FeedAttachmentType extends EnumDef {
    
    /**
     * Values run from 1 to 7, with no 0. Values 4 and 7 are coordinates, and 6 is an image tied to
     * a location.
     */
    public static final EnumDef$FeedAttachmentType AudioFile = new EnumDef$FeedAttachmentType(1, "录音");
    public static final EnumDef$FeedAttachmentType ImageFile = new EnumDef$FeedAttachmentType(2, "图片");
    public static final EnumDef$FeedAttachmentType AttachFile = new EnumDef$FeedAttachmentType(3, "文件");
    /**
     * This field name is lower case, and code refers to it as location, value 4.
     */
    public static final EnumDef$FeedAttachmentType location = new EnumDef$FeedAttachmentType(4, "位置坐标");
    public static final EnumDef$FeedAttachmentType CopyAttachFile = new EnumDef$FeedAttachmentType(5, "复制文件");
    public static final EnumDef$FeedAttachmentType LocationPic = new EnumDef$FeedAttachmentType(6, "定位图片");
    public static final EnumDef$FeedAttachmentType SignIn = new EnumDef$FeedAttachmentType(7, "签到坐标");
    
    
    EnumDef$FeedAttachmentType(int value, String name) {
	super(value, name);
    }
}
