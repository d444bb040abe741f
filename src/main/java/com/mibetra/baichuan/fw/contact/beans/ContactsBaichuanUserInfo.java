/*
 * Data holder for one user record exchanged as JSON through Jackson, where each field is read and
 * written under a short key, M1 to M11, rather than its Java name. Jackson builds instances
 * through the annotated eleven-argument constructor, which copies each argument into the public
 * field with the same key. The fields stay public and mutable afterwards.
 */
package com.mibetra.baichuan.fw.contact.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ContactsBaichuanUserInfo {
    @JsonProperty("M1")
    public String BaichuanUserID;
    @JsonProperty("M2")
    public String PartnerID;
    @JsonProperty("M3")
    public String Name;           //姓名
    @JsonProperty("M4")
    public String NameSpell;      //姓名拼音
    @JsonProperty("M5")
    public String Mobile;         //手机号
    @JsonProperty("M6")
    public String Email;          //邮箱
    @JsonProperty("M7")
    public String Gender;         //性别
    @JsonProperty("M8")
    public String Post;           //职位
    @JsonProperty("M9")
    public String Department;     //部门
    @JsonProperty("M10")
    public String ProfileImage;   //头像
    @JsonProperty("M11")
    public boolean IsStop;

    /**
     * Parameter keys must match the field keys one for one; under Jackson's default settings a
     * missing M11 arrives as false and missing strings arrive as null.
     */
    @JsonCreator
    public ContactsBaichuanUserInfo(@JsonProperty("M1") String baichuanUserID,
                                    @JsonProperty("M2") String partnerID,
                                    @JsonProperty("M3") String name,
                                    @JsonProperty("M4") String nameSpell,
                                    @JsonProperty("M5") String mobile,
                                    @JsonProperty("M6") String email,
                                    @JsonProperty("M7") String gender,
                                    @JsonProperty("M8") String post,
                                    @JsonProperty("M9") String department,
                                    @JsonProperty("M10") String profileImage,
                                    @JsonProperty("M11") boolean isStop) {
        this.BaichuanUserID = baichuanUserID;
        this.PartnerID = partnerID;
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
     * Leaves every string null and IsStop false.
     */
    public ContactsBaichuanUserInfo(){
    }
}
