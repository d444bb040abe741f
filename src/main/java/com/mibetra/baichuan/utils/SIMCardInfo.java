/*
 * Reads the line number and the subscriber ID from the TelephonyManager obtained through the given
 * Context, and maps the ID's prefix to a carrier name.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {
    
    private TelephonyManager telephonyManager;
    private String subscriberId;
    
    public SIMCardInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
    
    public String getPhoneNumber() {
        String phoneNumber = telephonyManager.getLine1Number();
        // A null line number comes back as an empty string.
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /*
     * 获取运营商 
     */
    public String getOperatorName() {
        String operatorName = null;
        // 根据IMSI的前缀（MCC+MNC）判断运营商
        subscriberId = telephonyManager.getSubscriberId();
        // A null ID gives an empty string. An ID that matches none of the listed prefixes leaves
        // the result null. The field is overwritten on every call.
        if (subscriberId == null) {
            operatorName = "";
        } else if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
            operatorName = "中国移动";
        } else if (subscriberId.startsWith("46001")) {
            operatorName = "中国联通";
        } else if (subscriberId.startsWith("46003")) {
            operatorName = "中国电信";
        }
        
        return operatorName;
    }
    
}
