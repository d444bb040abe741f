package com.mibetra.baichuan.qixin.beans;

public class EnumDef$ShowCRMType extends EnumDef {

	/**
	 * Public, and the class is not final, so code outside this package can create values beyond
	 * those listed.
	 */
	public EnumDef$ShowCRMType(int val, String name) {
		super(val, name);
	}

	/**
	 * 0 hides the CRM display; 1-8 each show one kind of record.
	 */
	public final static EnumDef$ShowCRMType None = new EnumDef$ShowCRMType(0, "不显示");

	public final static EnumDef$ShowCRMType Customer = new EnumDef$ShowCRMType(1, "显示客户");

	public final static EnumDef$ShowCRMType Contact = new EnumDef$ShowCRMType(2, "显示联系人");

	public final static EnumDef$ShowCRMType SalesOpportunity = new EnumDef$ShowCRMType(3, "显示机会");

	public final static EnumDef$ShowCRMType Product = new EnumDef$ShowCRMType(4, "显示产品");

	public final static EnumDef$ShowCRMType Competitor = new EnumDef$ShowCRMType(5, "显示对手");

	public final static EnumDef$ShowCRMType Contract = new EnumDef$ShowCRMType(6, "显示合同");

	public final static EnumDef$ShowCRMType MarketingEvent = new EnumDef$ShowCRMType(7, "显示市场活动");

	public final static EnumDef$ShowCRMType SalesClue = new EnumDef$ShowCRMType(8, "显示销售线索");
}
