/* Stand-in for the Tencent map location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.tencent.tencentmap.lbssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentMapLBSApi {
    static TencentMapLBSApi instance;

    public static synchronized TencentMapLBSApi getInstance() {
        if (instance == null)
            instance = new TencentMapLBSApi();
        return instance;
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    TencentMapLBSApiListener listener;
    long interval = 5000;

    final Runnable fix = new Runnable() {
        public void run() {
            String setting = System.getProperty("standin.location");
            if (listener != null && setting != null && setting.trim().length() > 0) {
                String[] parts = setting.split(",", 4);
                TencentMapLBSApiResult result = new TencentMapLBSApiResult();
                result.Info = 1;
                result.Latitude = Double.parseDouble(parts[0].trim());
                result.Longitude = Double.parseDouble(parts[1].trim());
                result.Accuracy = parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 30;
                result.LocType = 1;
                result.Address = parts.length > 3 ? parts[3] : null;
                listener.onLocationUpdate(result);
            }
            handler.postDelayed(this, interval);
        }
    };

    /** Returns 0 once requests start. */
    public int requestLocationUpdate(Context context, TencentMapLBSApiListener listener) {
        // The context argument is never used, so no device location service is asked, whereas the
        // real SDK needs the context to reach those services.
        removeLocationUpdate();
        this.listener = listener;
        handler.post(fix);
        return 0;
    }

    public void setGPSUpdateInterval(long interval) {
        this.interval = Math.max(interval, 1000);
    }

    public void removeLocationUpdate() {
        listener = null;
        handler.removeCallbacks(fix);
    }
}
