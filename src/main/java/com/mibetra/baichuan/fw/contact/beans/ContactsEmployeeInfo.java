/*
 * Employee counterpart of the user record, mapped to JSON by Jackson under keys M1 to M10, with an
 * integer EmployeeID in M1 and no partner field. The annotated constructor copies each argument
 * into the field with the same key, and all fields remain public and mutable.
 */
package com.mibetra.baichuan.fw.contact.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ContactsEmployeeInfo {
    @JsonProperty("M1")
    public int EmployeeID;
    @JsonProperty("M2")
    public String Name;           //姓名
    @JsonProperty("M3")
    public String NameSpell;      //姓名拼音
    @JsonProperty("M4")
    public String Mobile;         //手机号
    @JsonProperty("M5")
    public String Email;          //邮箱
    @JsonProperty("M6")
    public String Gender;         //性别
    @JsonProperty("M7")
    public String Post;           //职位
    @JsonProperty("M8")
    public String Department;     //部门
    @JsonProperty("M9")
    public String ProfileImage;   //头像
    @JsonProperty("M10")
    public boolean IsStop;

    /**
     * Under Jackson's default settings an absent M1 becomes 0 and an absent M10 becomes false, so
     * a zero EmployeeID cannot be told apart from a missing one.
     */
    @JsonCreator
    public ContactsEmployeeInfo(@JsonProperty("M1")int employeeID,
                         @JsonProperty("M2") String name,
                         @JsonProperty("M3") String nameSpell,
                         @JsonProperty("M4") String mobile,
                         @JsonProperty("M5") String email,
                         @JsonProperty("M6") String gender,
                         @JsonProperty("M7") String post,
                         @JsonProperty("M8") String department,
                         @JsonProperty("M9") String profileImage,
                         @JsonProperty("M10") boolean isStop) {
        this.EmployeeID = employeeID;
        this.Name = name;
        this.NameSpell = nameSpell;
        this.Mobile = mobile;
        this.Email = email;
        this.Gender = gender;
        this.Post = post;
        this.Department = department;
        this.ProfileImage = profileImage;
        this.IsStop = isStop;
    }
    /**
     * Leaves EmployeeID 0, IsStop false and all strings null.
     */
    public ContactsEmployeeInfo(){
    }
}
