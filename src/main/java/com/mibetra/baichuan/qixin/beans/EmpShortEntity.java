/*
 * Holds an employee's ID, name, profile image and name spelling, read and written as JSON keys "a"
 * to "d". An instance can also be filled from an AEmpShortEntity, which supplies the ID, name and
 * image only. Equality and hashing use the employee ID alone.
 */
package com.mibetra.baichuan.qixin.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用来定义前台返回当前用户信息的实体
 */
public class EmpShortEntity implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4115191781902400035L;

	@JsonCreator
    public EmpShortEntity(@JsonProperty("a") int employeeID,
            @JsonProperty("b") String name,
            @JsonProperty("c") String profileImage,
            @JsonProperty("d") String nameSpell) {
        this.employeeID = employeeID;
        this.name = name;
        this.profileImage = profileImage;
        this.nameSpell = nameSpell;
    }
	
	/** 用户ID */
    @JsonProperty("a")
    public int employeeID;
    /** 用户名 */
    @JsonProperty("b")
    public String name;
    /** 头像 */
    @JsonProperty("c")
    public String profileImage;
    /** 拼音 */
    @JsonProperty("d")
    public String nameSpell;

    @Override
    public String toString() {
        return "EmpShortEntity [employeeID=" + employeeID + ", name=" + name
                + ", profileImage=" + profileImage + ", nameSpell=" + nameSpell
                + "]";
    }
    
    /**
     * Leaves the ID at 0 and all three strings null.
     */
    public EmpShortEntity() {
        super();
    }

    /**
     * Builds through copy, so nameSpell stays null on this path.
     */
    public EmpShortEntity(AEmpShortEntity aEmpShortEntity) {
        copy(aEmpShortEntity);
    }

    /**
     * Overwrites ID, name and image but leaves nameSpell as it was; the argument's fields are read
     * directly, so passing null throws NullPointerException.
     */
    public void copy(AEmpShortEntity aEmpShortEntity) {
        this.employeeID = aEmpShortEntity.employeeID;
        this.name = aEmpShortEntity.name;
        this.profileImage = aEmpShortEntity.profileImage;
    }
    
    /**
     * For ID 12 this gives 31 * 1 + 12 = 43, consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + employeeID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpShortEntity other = (EmpShortEntity) obj;
        if (employeeID != other.employeeID)
            return false;
        return true;
    }


}
