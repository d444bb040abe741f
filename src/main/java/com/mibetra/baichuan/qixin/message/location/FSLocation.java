/*
 * Common base for the Baidu, Gaode and Tencent locators: subclasses implement start, stop and the
 * provider names, report fixes through listener, and keep the latest coordinates in latitude and
 * longitude.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/**
 * 
 * 	定位类父类
 */
public abstract class FSLocation {

	/** 定位成功返回对象   */
    public FXLocationListener listener;
    public double latitude; //纬度
    public double longitude; //经度

    public abstract void stop();

    public abstract void start(Context context);

    /**
     * Maps null and "Unknown" in any case to "", e.g. "UNKNOWN" gives "", so joined pieces never
     * show "null".
     */
    public String normalizeText(String value) {
        if (value == null) {
            value = "";
        } else {
            if ("Unknown".equalsIgnoreCase(value))
                value = "";
        }
        return value;
    }

    /**
     * Always returns null in this class.
     */
    public LatLng getLatLng() {
		return null;
	}

    public abstract String getProviderName();

    public abstract String getProviderCode();

}
