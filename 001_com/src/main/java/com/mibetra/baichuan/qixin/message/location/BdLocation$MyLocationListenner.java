package com.mibetra.baichuan.qixin.message.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.Locale;

/**
 *  百度定位接口 回调
 */
public class BdLocation$MyLocationListenner implements BDLocationListener {

    final BdLocation owner;

    public BdLocation$MyLocationListenner(BdLocation bdLocation) {
        this.owner = bdLocation;
    }

    @Override
    public void a(BDLocation location) {
        // Results are handled only while a listener is set. Other type codes from d() are dropped
        // without a callback.
        if (owner.listener != null) {
            // 只处理这些定位结果类型，其中 61 为 GPS 定位，161 为网络定位
            if (location.d() == 65 || location.d() == 68
                    || location.d() == 61
                    || location.d() == 161) {

                FSAddress fsAddress = new FSAddress(Locale.CHINA);
                fsAddress.setAccuracy((int) location.c());
                fsAddress.setLatitude(location.a());
                fsAddress.setLongitude(location.b());
                fsAddress.setFeatureName(location.e());
                // For codes 65 and 68 the provider stays null.
                if (location.d() == 61) {
                    fsAddress.setProvider("gps");
                } else if (location.d() == 161) {
                    fsAddress.setProvider("lbs");
                }

                // Owner coordinates are updated before the callback, so the listener can read them
                // from the owner.
                owner.longitude = location.b();
                owner.latitude = location.a();
                owner.listener.onLocationSuccess(location, fsAddress);
            }
        }
    }

    @Override
    public void b(BDLocation location) {

    }
}
