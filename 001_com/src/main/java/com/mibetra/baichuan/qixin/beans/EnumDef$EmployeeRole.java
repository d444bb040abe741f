package com.mibetra.baichuan.qixin.beans;

/**
 * 员工角色
 *
 */
public final class EnumDef$EmployeeRole extends EnumDef {
    /**
     * 0 means no role. From 1 to 4 the number rises as the level falls, with the senior leader
     * first.
     */
    public static final EnumDef$EmployeeRole None = new EnumDef$EmployeeRole(0, "无角色");
    public static final EnumDef$EmployeeRole SeniorManager = new EnumDef$EmployeeRole(1, "高层领导");
    public static final EnumDef$EmployeeRole MiddleManager = new EnumDef$EmployeeRole(2, "中层管理者"); 
    public static final EnumDef$EmployeeRole JuniorManager = new EnumDef$EmployeeRole(3, "基层管理者");
    public static final EnumDef$EmployeeRole Employee = new EnumDef$EmployeeRole(4, "基层员工");

    EnumDef$EmployeeRole(int value, String name) {
        super(value, name);
    }

}
