/*
 * Defines seven message-type constants with codes 1 through 7, each pairing its code with a
 * display label through the EnumDef constructor. Code 1 marks mixed text-and-attachment content,
 * while codes 2 to 6 each mark a single kind of content.
 */
package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$ShortMessageType extends EnumDef {

    /**
     * Private, so this class creates no codes beyond the seven listed below.
     */
    private EnumDef$ShortMessageType(int val, String name) {
        super(val, name);
    }

    public final static EnumDef$ShortMessageType All = new EnumDef$ShortMessageType(1, "文字附件混合");

    public final static EnumDef$ShortMessageType Text = new EnumDef$ShortMessageType(2, "纯文字");

    public final static EnumDef$ShortMessageType ImageFile = new EnumDef$ShortMessageType(3, "纯图片");

    public final static EnumDef$ShortMessageType AttachFile = new EnumDef$ShortMessageType(4, "纯附件");

    public final static EnumDef$ShortMessageType AudioFile = new EnumDef$ShortMessageType(5, "纯录音");

    public final static EnumDef$ShortMessageType Location = new EnumDef$ShortMessageType(6, "纯定位");

    public final static EnumDef$ShortMessageType ControlInfo = new EnumDef$ShortMessageType(7, "控制信息");
}
