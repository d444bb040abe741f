package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.mibetra.baichuan.App;

/**
 * 
 * 高德地图定位接口
 */
public class GdLocation extends FSLocation {

    protected LocationManagerProxy locationManager;

	private AMapLocationListener locationListener; //接口回调监听类

    public GdLocation(FXLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context) {
        // The context argument is not used; the proxy comes from App.getInstance().
        locationManager = LocationManagerProxy.getInstance(App.getInstance());
        if (locationManager != null) {
            locationListener = new GdLocation$1(this);
            // 10 * 1000 = 10 000 ms between updates, with a minimum distance of 10.
            locationManager.requestLocationUpdates(
                    "lbs", 10 * 1000, 10,
                    locationListener);
        }
    }

    @Override
    public void stop() {

        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);//移除定位请求
            // The proxy is destroyed but the field still holds it. The next start calls
            // getInstance again.
            locationManager.destory();//销毁定位
        }

    }

    @Override
    public String getProviderName() {
        return "高德";
    }

    @Override
    public String getProviderCode() {
        return "gd";
    }

}
