/*
 * Wraps the Gaode location service behind FSLocation. start takes the shared LocationManagerProxy
 * and registers a new AMapLocListener for "lbs" updates; stop removes that listener and destroys
 * the proxy. Each AMapLocation fix becomes an FSAddress whose feature name is the "desc" extra
 * with its spaces removed. The coordinates are copied to the owner before the FXLocationListener
 * is called.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.mibetra.baichuan.App;

import java.util.Locale;

/**
 * 
 * 高德地图定位接口
 */
public class GdLocation extends FSLocation {

    /**
     * Kept from start to stop; stop needs it, together with locationListener, to remove the same
     * registration.
     */
    protected LocationManagerProxy locationManager;

	private AMapLocationListener locationListener; //接口回调监听类

    public GdLocation(FXLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context) {
        locationManager = LocationManagerProxy.getInstance(App.getInstance());
        if (locationManager != null) {
            locationListener = new AMapLocListener(this);
            // Updates are requested with a 10 * 1000 ms interval and a distance threshold of 10.
            locationManager.requestLocationUpdates(
                    "lbs", 10 * 1000, 10,
                    locationListener);
        }
    }

    @Override
    public void stop() {

        // Does nothing if start never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);//移除定位请求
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

    static class AMapLocListener implements AMapLocationListener {

        final GdLocation owner;

        AMapLocListener(GdLocation gdLocation) {
            this.owner = gdLocation;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        /**
         * Plain Location callbacks are ignored; only the AMapLocation overload below reports
         * fixes.
         */
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (owner.listener != null) {
                FSAddress fsAddress = new FSAddress(Locale.CHINA);
                fsAddress.setLatitude(location.getLatitude());
                fsAddress.setLongitude(location.getLongitude());
                // The accuracy is truncated to int, e.g. 18.9 becomes 18.
                fsAddress.setAccuracy((int) location.getAccuracy());
                fsAddress.setProvider(location.getProvider());

                Bundle bundle = location.getExtras();
                // Without extras the feature name is never set; spaces are removed from desc, e.g.
                // "A 路 1号" becomes "A路1号".
                if (bundle != null) {
                    String desc = bundle.getString("desc");
                    if (desc != null) {
                        desc = desc.replaceAll(" ", "");
                    }
                    fsAddress.setFeatureName(desc);
                }

                owner.longitude = location.getLongitude();
                owner.latitude = location.getLatitude();
                owner.listener.onLocationSuccess(location, fsAddress);
            }
        }

    }
}
