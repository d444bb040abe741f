package com.mibetra.baichuan.qixin.beans;

/**
 * 客户操作类型
 *
 */
public final class EnumDef$CustomerOperationType extends EnumDef {
    /**
     * Only values 1 and 2 exist, so any other int has no constant here.
     */
    public static final EnumDef$CustomerOperationType CustomerOwnerChanging = new EnumDef$CustomerOperationType(1, "客户归属调整");
    public static final EnumDef$CustomerOperationType CustomerShareSettings = new EnumDef$CustomerOperationType(2, "客户共享设置");

    EnumDef$CustomerOperationType(int value, String name) {
        super(value, name);
    }

}
