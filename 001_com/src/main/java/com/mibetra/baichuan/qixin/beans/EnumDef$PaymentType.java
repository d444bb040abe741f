package com.mibetra.baichuan.qixin.beans;

/**
 * 付款方式，0 全部，1 支票，2 现金，3 邮政汇款，4 电汇，5 网上转账，6 其他
 */
public class EnumDef$PaymentType extends EnumDef {

    /**
     * Unlike most sibling types this class is not final, so subclasses in this package can add
     * values.
     */
    EnumDef$PaymentType(int val, String name) {
        super(val, name);
    }

    /**
     * 0 means all methods, not a single one; the real payment methods are 1 to 6.
     */
    public final static EnumDef$PaymentType All = new EnumDef$PaymentType(0, "全部");

    public final static EnumDef$PaymentType Check = new EnumDef$PaymentType(1, "支票");

    public final static EnumDef$PaymentType Cash = new EnumDef$PaymentType(2, "现金");

    public final static EnumDef$PaymentType PostalRemittance = new EnumDef$PaymentType(3, "邮政汇款");

    public final static EnumDef$PaymentType TelegraphicTransfer = new EnumDef$PaymentType(4, "电汇");

    public final static EnumDef$PaymentType NetTransfer = new EnumDef$PaymentType(5, "网上转账");

    public final static EnumDef$PaymentType Other = new EnumDef$PaymentType(6, "其他");

}
