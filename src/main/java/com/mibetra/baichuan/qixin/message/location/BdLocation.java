/*
 * Wraps the Baidu location SDK behind FSLocation. start builds one LocationClient the first time,
 * with a 10-second request interval and gcj02 coordinates, and then starts it; stop only stops it,
 * so a later start reuses the same client. Each fix reaches MyLocationListenner, which turns the
 * accepted result types into an FSAddress. It then copies the coordinates into the owner's
 * latitude and longitude fields and calls the FXLocationListener given to the constructor.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mibetra.baichuan.App;

import java.util.Locale;

/**
 * 
 * 百度定位接口
 */
public class BdLocation extends FSLocation {
    public LocationClient locationClient = null; //定位SDK官方类
    /**
     * Created with this object as its owner, so the callback can read listener and write the
     * coordinate fields of this instance.
     */
    public MyLocationListenner locationListener = new MyLocationListenner(this); //定义定位监听器

    public BdLocation(FXLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context) {
        // The client is built and configured only on the first call; later calls skip this block
        // and just start the existing client again. The client is built on App.getInstance(), not
        // on the context argument.
        if (locationClient == null) {
            locationClient = new LocationClient(App.getInstance());
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption(); //参数配置
            option.a(true);
            option.a("gcj02"); //定位后返回坐标对 可选：bd09ll(百度经纬度坐标) bd09(百度墨卡托坐标) gcj02(国测局加密经纬度坐标)
            option.b(true); // 返回位置信息
            option.b("all"); //返回地址信息
            option.a(10 * 1000);  //定位时间间隔
            option.b(1);
            option.c(1);
            option.c(true); // 定位时GPS是否打开，默认是false
            locationClient.setLocOption(option);
        }
        locationClient.start(); // 定位
    }

    @Override
    public void stop() {
        // Covers a stop that comes before any start, when no client exists yet.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public String getProviderName() {
        return "百度";
    }

    @Override
    public String getProviderCode() {
        return "bd";
    }

    /**
     *  百度定位接口 回调
     */
    public static class MyLocationListenner implements BDLocationListener {

        final BdLocation owner;

        public MyLocationListenner(BdLocation bdLocation) {
            this.owner = bdLocation;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results are handled only while a listener is set. Other type codes from getLocType() are
            // dropped without a callback.
            if (owner.listener != null) {
                // 只处理这些定位结果类型，其中 61 为 GPS 定位，161 为网络定位
                if (location.getLocType() == 65 || location.getLocType() == 68
                        || location.getLocType() == 61
                        || location.getLocType() == 161) {

                    FSAddress fsAddress = new FSAddress(Locale.CHINA);
                    // The radius is truncated to int, e.g. 25.7 becomes 25.
                    fsAddress.setAccuracy((int) location.getRadius());
                    fsAddress.setLatitude(location.getLatitude());
                    fsAddress.setLongitude(location.getLongitude());
                    fsAddress.setFeatureName(location.getAddrStr());
                    // The provider is set only for types 61 and 161; for 65 and 68 it stays null.
                    if (location.getLocType() == 61) {
                        fsAddress.setProvider("gps");
                    } else if (location.getLocType() == 161) {
                        fsAddress.setProvider("lbs");
                    }

                    // The owner's fields are updated before the callback, so the listener can
                    // already read the new coordinates from the location object.
                    owner.longitude = location.getLongitude();
                    owner.latitude = location.getLatitude();
                    owner.listener.onLocationSuccess(location, fsAddress);
                }
            }
        }

        /**
         * POI results are ignored.
         */
        @Override
        public void onReceivePoi(BDLocation location) {

        }
    }
}
