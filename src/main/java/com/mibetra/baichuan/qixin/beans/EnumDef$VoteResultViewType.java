/*
 * Fixes the three ways vote results can be shown, with ids 1 to 3. The class is final and its
 * constructor private, so no other values or subclasses can exist.
 */
package com.mibetra.baichuan.qixin.beans;

//投票结果可见类型
public final class EnumDef$VoteResultViewType extends EnumDef
{
	//几种类型请谨慎修改
    /**
     * 投票后投票人可见
     */
    public static final EnumDef$VoteResultViewType Voter = new EnumDef$VoteResultViewType(1,"投票后投票人可见");

    /**
     * 仅发出人可见
     */
    public static final EnumDef$VoteResultViewType OnlySender = new EnumDef$VoteResultViewType(2, "仅发出人可见");

    /**
     * 自定义范围
     */
    public static final EnumDef$VoteResultViewType UserDefined = new EnumDef$VoteResultViewType(3, "自定义范围");

    private EnumDef$VoteResultViewType(int id, String text)
    {
        super(id, text);
    }
}
