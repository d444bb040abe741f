package com.mibetra.baichuan.qixin.beans;

public final class EnumDef$Rate extends EnumDef {
	EnumDef$Rate(int val, String name) {
		super(val, name);
	}
	
	/**
	 * Scores run from 1 (worst) to 5 (best), as the labels state; there is no 0.
	 */
	public final static EnumDef$Rate Score1 = new EnumDef$Rate(1, "一分：严重批评");

	public final static EnumDef$Rate Score2 = new EnumDef$Rate(2, "二分：不合格");

	public final static EnumDef$Rate Score3 = new EnumDef$Rate(3, "三分：符合要求");

	public final static EnumDef$Rate Score4 = new EnumDef$Rate(4, "四分：超过预期");

	public final static EnumDef$Rate Score5 = new EnumDef$Rate(5, "五分：非常满意");
}
