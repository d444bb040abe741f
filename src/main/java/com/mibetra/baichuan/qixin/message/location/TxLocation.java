/*
 * Wraps the Tencent LBS singleton behind FSLocation. start registers a new LocListener and sets a
 * 10-second GPS interval; stop removes the location updates from the same singleton. Results with
 * Info equal to 1 become an FSAddress whose feature name joins the normalized address and name.
 * The coordinates are stored on the owner before the FXLocationListener is called.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tencentmap.lbssdk.TencentMapLBSApi;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiListener;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;

import java.util.Locale;

/**
 * 
 * 腾讯地图定位接口
 */
public class TxLocation extends FSLocation {

    public TxLocation(FXLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void stop() {
        TencentMapLBSApi.getInstance().removeLocationUpdate();
    }

    @Override
    public void start(Context context) {
        // The three 1 values are passed unchanged to the SDK listener's constructor.
        TencentMapLBSApiListener listener = new LocListener(this, 1, 1, 1);

        int code = TencentMapLBSApi.getInstance().requestLocationUpdate(context.getApplicationContext(), listener);
        TencentMapLBSApi.getInstance().setGPSUpdateInterval(10 * 1000); //设置GPS定位请求间隔

        // Only code -2 gives the user feedback, as a short toast; any other code, success or
        // failure, passes silently.
        switch (code) {
            case -2:
                Toast.makeText(context, "Key不正确", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public String getProviderName() {
        return "腾讯";
    }

    @Override
    public String getProviderCode() {
        return "tx";
    }

    /**
     * 
     * 定位回调接口
     */
    public static class LocListener extends TencentMapLBSApiListener {

        final TxLocation owner;

        public LocListener(TxLocation txLocation, int geoType, int level, int delay) {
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
                // The accuracy is truncated to int.
                fsAddress.setAccuracy((int) result.Accuracy);
                // LocType 0 is reported as "gps", any other value as "lbs".
                fsAddress.setProvider(result.LocType == 0 ? "gps" : "lbs");
                // normalizeText turns null or "Unknown" into "", e.g. Address "Unknown" and Name
                // "X" give "X".
                fsAddress.setFeatureName(owner.normalizeText(result.Address) + owner.normalizeText(result.Name));

                owner.longitude = result.Longitude;
                owner.latitude = result.Latitude;

                owner.listener.onLocationSuccess(result, fsAddress);
            }
        }

        @Override
        public void onStatusUpdate(int state) {
        }
    }
}
