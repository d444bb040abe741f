/*
 * Defines a closed set of system tag category codes as shared constants. The private constructor
 * lets only this class create instances, so the eleven values, numbered 101 through 111 in
 * declaration order, are the only ones that can exist. Each pairs an int code with a Chinese
 * display label and hands both to the EnumDef base constructor.
 */
package com.mibetra.baichuan.qixin.beans;

public class EnumDef$SystemTagCodeNo extends EnumDef
{
    /**
     * Private so no code outside this class can add codes beyond the eleven constants below.
     */
    private EnumDef$SystemTagCodeNo(int id, String text)
    {
        super(id, text);
    }

    // 系统分类 code定义
    public final static EnumDef$SystemTagCodeNo CustomerState = new EnumDef$SystemTagCodeNo(101, "客户状态");
    public final static EnumDef$SystemTagCodeNo RoleRelation = new EnumDef$SystemTagCodeNo(102, "角色关系");
    public final static EnumDef$SystemTagCodeNo SalesAction = new EnumDef$SystemTagCodeNo(103, "销售动作");
    public final static EnumDef$SystemTagCodeNo SalesOpportunitySource = new EnumDef$SystemTagCodeNo(104, "机会来源");
    public final static EnumDef$SystemTagCodeNo SalesOpportunityType = new EnumDef$SystemTagCodeNo(105, "机会类型");
    public final static EnumDef$SystemTagCodeNo CompetitorScale = new EnumDef$SystemTagCodeNo(106, "竞争对手规模");
    public final static EnumDef$SystemTagCodeNo ContractType = new EnumDef$SystemTagCodeNo(107, "合同类型");
    public final static EnumDef$SystemTagCodeNo MarketingEventType = new EnumDef$SystemTagCodeNo(108, "活动类型");
    public final static EnumDef$SystemTagCodeNo SalesClueSource = new EnumDef$SystemTagCodeNo(109, "线索来源");
    public final static EnumDef$SystemTagCodeNo ProductLine = new EnumDef$SystemTagCodeNo(110, "产品线");
    public final static EnumDef$SystemTagCodeNo Competitiveness = new EnumDef$SystemTagCodeNo(111, "竞争力");
}
