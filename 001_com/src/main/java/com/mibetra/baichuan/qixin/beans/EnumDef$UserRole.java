package com.mibetra.baichuan.qixin.beans;

//用户身份
public final class EnumDef$UserRole extends EnumDef
{
    /**
     * 管理员
     */
	public static final EnumDef$UserRole Administrator = new EnumDef$UserRole(1, "管理员");
    public static final EnumDef$UserRole User = new EnumDef$UserRole(2, "员工");

    /**
     * Package-private; only Administrator (1) and User (2) exist.
     */
    EnumDef$UserRole(int id, String text)
    {
        super(id, text);
    }
}
