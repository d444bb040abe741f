/*
 * Represents a person added during company registration: full name, mobile number or email, a
 * checked flag, and a one-letter list index. The constructor taking a name and contact derives the
 * index from the result of PingYinUtil.a(fullName). Equality and hashing use only the full name
 * and contact. Toggling the checked flag therefore never changes how an instance is found in a set
 * or map.
 */
package com.mibetra.baichuan.qixin.beans;

import com.mibetra.baichuan.utils.PingYinUtil;

import java.io.Serializable;

/**
 * 企业注册所用的成员类
 *
 */
public class EnterpriseRegistrationEmployee implements Serializable{

    /**
     * Index given when the spelling result is null or empty; public so list code can recognize
     * that group.
     */
    public static final String defaultValueSpell = "#";
    private static final long serialVersionUID = 3509532437927415228L;
    boolean isChecked = false;
    //名字拼音的首字母，用于列表索引标识
    String fullNameSpell;
    //用户全名
    String fullName;
    //用户手机号或者邮箱
    String mobileOrEMail;
    
    /**
     * Leaves every string null, including the index, which stays null rather than "#".
     */
    public EnterpriseRegistrationEmployee() {
        super();
    }

    /**
     * If PingYinUtil.a returns "abc", the index becomes "A"; if it returns null or "", the index
     * is "#".
     */
    public EnterpriseRegistrationEmployee(String fullName, String mobileOrEMail) {
        super();
        String fullNameSpell = PingYinUtil.a(fullName);
        if(fullNameSpell == null || fullNameSpell.length() == 0){
            this.fullNameSpell = defaultValueSpell;
        } else {
            // The length check above ensures substring(0, 1) has a character to take; toUpperCase
            // uses the default locale.
            this.fullNameSpell = fullNameSpell.substring(0, 1).toUpperCase();
        }
        this.fullName = fullName;
        this.mobileOrEMail = mobileOrEMail;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getFullNameSpell() {
        return fullNameSpell;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileOrEMail() {
        return mobileOrEMail;
    }

    /**
     * Null fields contribute 0; with both null the result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((fullName == null) ? 0 : fullName.hashCode());
        result = prime
                * result
                + ((mobileOrEMail == null) ? 0 : mobileOrEMail.hashCode());
        return result;
    }

    /**
     * Null-aware comparison: two instances with both name and contact null are equal, while a null
     * on one side only makes them unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EnterpriseRegistrationEmployee other = (EnterpriseRegistrationEmployee) obj;
        if (fullName == null) {
            if (other.fullName != null)
                return false;
        } else if (!fullName.equals(other.fullName))
            return false;
        if (mobileOrEMail == null) {
            if (other.mobileOrEMail != null)
                return false;
        } else if (!mobileOrEMail.equals(other.mobileOrEMail))
            return false;
        return true;
    }

    /**
     * The checked flag is not printed.
     */
    @Override
    public String toString() {
        return "EnterpriseRegistrationEmployee [fullName=" + fullName
                + ", fullNameSpell=" + fullNameSpell + ", mobileOrEMail="
                + mobileOrEMail + "]";
    }
}
