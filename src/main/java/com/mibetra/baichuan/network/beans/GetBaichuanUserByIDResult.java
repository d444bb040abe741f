/*
 * Holds the details of one Baichuan contact looked up by id: user and partner ids, mobile, name,
 * email, post, a stop flag and a profile image address. Its fields are public and mutable, unlike
 * the final fields of results such as FileInfo.
 */
package com.mibetra.baichuan.network.beans;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 类描述：百川通讯录用户详细信息
 */
public class GetBaichuanUserByIDResult {
    /*百川用户ID*/
    @JsonProperty("M1")
    public String BaichuanUserID;
    /*所属伙伴ID*/
    @JsonProperty("M2")
    public String PartnerID;
    /*手机号码*/
    @JsonProperty("M3")
    public String Mobile;
    /*姓名*/
    @JsonProperty("M4")
    public String Name;
    /*邮箱*/
    @JsonProperty("M5")
    public String EMail;
    /*职位*/
    @JsonProperty("M6")
    public String Post;
    /*是否停用*/
    @JsonProperty("M7")
    public boolean IsStop;
    /*头像地址*/
    @JsonProperty("M8")
    public String ProfileImage;


    /**
     * The assignments are unqualified because each parameter name differs from its field only in
     * case; for example, eMail sets EMail. Renaming a parameter to match its field exactly would
     * turn that line into a self-assignment and leave the field unset.
     */
    @JsonCreator
    public GetBaichuanUserByIDResult(@JsonProperty("M1") String baichuanUserID,
                                     @JsonProperty("M2") String partnerID,
                                     @JsonProperty("M3") String mobile,
                                     @JsonProperty("M4") String name,
                                     @JsonProperty("M5") String eMail,
                                     @JsonProperty("M6") String post,
                                     @JsonProperty("M7") boolean isStop,
                                     @JsonProperty("M8") String profileImage) {
        BaichuanUserID = baichuanUserID;
        PartnerID = partnerID;
        Mobile = mobile;
        Name = name;
        EMail = eMail;
        Post = post;
        IsStop = isStop;
        ProfileImage = profileImage;
    }
}
