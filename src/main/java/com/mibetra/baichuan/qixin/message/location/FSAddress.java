/*
 * Android Address extended with an integer accuracy and a provider string, filled by the location
 * classes from each fix.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.location.Address;

import java.util.Locale;

/**
 * 
 *  地址实体类
 */
public class FSAddress extends Address {

	/**设置定位精度 **/
    private int accuracy;

    /**
     * Holds "gps" or "lbs" from Baidu and Tencent, or the SDK's own provider name from Gaode.
     */
    private String provider;

    public FSAddress(Locale locale) {
        super(locale);
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

}
