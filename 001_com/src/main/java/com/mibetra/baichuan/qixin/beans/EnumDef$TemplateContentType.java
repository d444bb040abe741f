package com.mibetra.baichuan.qixin.beans;

//模板内容类型
public final class EnumDef$TemplateContentType extends EnumDef
{
    /**
     * 超长文本
     */
	public static final EnumDef$TemplateContentType LargeText = new EnumDef$TemplateContentType(1, "超长文本");
    /**
     * 图片
     */
	public static final EnumDef$TemplateContentType Image = new EnumDef$TemplateContentType(2, "图片");
    /**
     * 附件
     */
	public static final EnumDef$TemplateContentType Attachment = new EnumDef$TemplateContentType(3, "附件");
    /**
     * 短信文本
     */
	public static final EnumDef$TemplateContentType SmsText = new EnumDef$TemplateContentType(4, "短信文本");

    /**
     * Package-private; LargeText, Image, Attachment and SmsText are numbered 1 to 4, and the id is
     * what tells them apart.
     */
    EnumDef$TemplateContentType(int id, String text)
    {
        super(id, text);
    }
}
