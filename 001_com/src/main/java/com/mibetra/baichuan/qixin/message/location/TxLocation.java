package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tencentmap.lbssdk.TencentMapLBSApi;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiListener;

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
        // 1, 1, 1 are passed as geoType, level and delay. A new listener is made on each start.
        TencentMapLBSApiListener listener = new TxLocation$LocListener(this, 1, 1, 1);

        int code = TencentMapLBSApi.getInstance().requestLocationUpdate(context.getApplicationContext(), listener);
        TencentMapLBSApi.getInstance().setGPSUpdateInterval(10 * 1000); //设置GPS定位请求间隔

        // Only -2 is reported, with a toast on the caller's context. Other codes pass silently.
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

}
