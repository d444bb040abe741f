/*
 * Keeps the contact-sync timestamp in a preferences file named after the signed-in account's
 * signature, so each account has its own value; an unset value reads as 0.
 */
package com.mibetra.baichuan.fw.account;

import com.mibetra.baichuan.utils.SharedPreferencesUtil;

public class PartnerConfig {
    public static String getPrefsName()
    {
        return BaichuanAccountSignedIn.getSignature() + "_partner_config_file";
    }

    public static void setContactUpdateTimeStamp(long timeStamp) {
        SharedPreferencesUtil.putLong2(getPrefsName(), "contact_update_time_stamp", timeStamp);
    }

    public static long getContactUpdateTimeStamp() {
        return SharedPreferencesUtil.getLong2(getPrefsName(), "contact_update_time_stamp", 0l);
    }
}
