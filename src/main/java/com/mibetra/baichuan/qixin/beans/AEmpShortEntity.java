package com.mibetra.baichuan.qixin.beans;

/**
 * A colleague's id, name and avatar, as EmpShortEntity copies them.
 */
public class AEmpShortEntity {
    public int employeeID;
    public String name;
    public String profileImage;
}
