package com.mibetra.baichuan.qixin.message.location;

import com.tencent.tencentmap.lbssdk.TencentMapLBSApiListener;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;

import java.util.Locale;

/**
 * 
 * 定位回调接口
 */
public class TxLocation$LocListener extends TencentMapLBSApiListener {
    
    final TxLocation owner;

    public TxLocation$LocListener(TxLocation txLocation, int geoType, int level, int delay) {
        super(geoType, level, delay);
        this.owner = txLocation;
    }
    //接口返回定位结果
    @Override
    public void onLocationUpdate(TencentMapLBSApiResult result) {
        //定位结束
        if (owner.listener != null && result.Info == 1) {
            FSAddress fsAddress = new FSAddress(Locale.CHINA);
            fsAddress.setLatitude(result.Latitude);
            fsAddress.setLongitude(result.Longitude);
            fsAddress.setAccuracy((int) result.Accuracy);
            // LocType 0 is reported as "gps"; any other value as "lbs".
            fsAddress.setProvider(result.LocType == 0 ? "gps" : "lbs");
            // Null or "Unknown" parts become "", e.g. Address null and Name "X" gives "X".
            fsAddress.setFeatureName(owner.normalizeText(result.Address) + owner.normalizeText(result.Name));
            
            // Owner coordinates are set before the callback, so the listener can read them.
            owner.longitude = result.Longitude;
            owner.latitude = result.Latitude;
            
            owner.listener.onLocationSuccess(result, fsAddress);
        }
    }
    
    @Override
    public void onStatusUpdate(int state) {
    }
}
