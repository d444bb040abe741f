/*
 * Wraps an AMap location proxy and relays its callbacks to one Android LocationListener.
 * startListening stores the listener and registers this object for "lbs" updates; stopListening
 * clears the listener, unregisters, destroys the proxy and nulls it, so the next request fetches a
 * fresh instance. Any callback that arrives while no listener is set goes nowhere.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.mibetra.baichuan.network.LogcatUtil;

/**
 * 高德 定位管理
 */
public class LocationListenerProxy implements AMapLocationListener {
    /**
     * Null before startListening and after stopListening; each callback checks it before
     * forwarding.
     */
    private LocationListener listener = null;
    private LocationManagerProxy locationManager;

    /**
     * Start time of the latest stopListening call, used only for its elapsed-time log.
     */
    private long stopTimeMillis;

    private Context context;

    public LocationListenerProxy(Context context) {
        this.context = context;
        // May be null here; requestUpdates tries getInstance again.
        locationManager = LocationManagerProxy.getInstance(context);
    }

    /**
     * 开始监听位置
     */
    public boolean startListening(LocationListener locationListener, long time, float minDistance) {
        this.listener = locationListener;
        requestUpdates(time, minDistance);

        // Returns true even when no request was made, because requestUpdates catches its own
        // exceptions.
        return true;
    }

    /**
     * 定位请求
     */
    private void requestUpdates(long time, float minDistance) {
        try {
            if (locationManager == null) {
                // Needed after stopListening has set the field to null.
                locationManager = LocationManagerProxy.getInstance(context);
            }
            if (locationManager != null) {
                // This proxy is registered rather than the caller's listener, so
                // removeUpdates(this) in stopListening can unregister it.
                locationManager.requestLocationUpdates("lbs", time, minDistance, this);
                // Logged only when a request was made.
                LogcatUtil.logInfo("requestLocationProxyUpdate success");
            }
        } catch (Exception ex) {
            LogcatUtil.logInfo("requestLocationProxyUpdate.Err:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * 停止监听位置
     */
    public void stopListening() {
        stopTimeMillis = System.currentTimeMillis();
        LogcatUtil.logError("stopListening is start......");
        // Cleared first, so callbacks that arrive during removal are dropped.
        listener = null;

        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
            // Nulled so a later requestUpdates gets a new proxy instead of the destroyed one.
            locationManager = null;
        }

        // Logs the time spent removing and destroying, in milliseconds.
        LogcatUtil.logError("stopListening.spend.Time=" + (System.currentTimeMillis() - stopTimeMillis));
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        LogcatUtil.logInfo("LocationListenerProxy.onProviderEnabled.provider:" + s);
        if (listener != null) {
            listener.onStatusChanged(s, i, bundle);
        }
    }

    @Override
    public void onProviderEnabled(String s) {
        LogcatUtil.logInfo("LocationListenerProxy.onProviderEnabled.provider:" + s);
        if (listener != null) {
            listener.onProviderEnabled(s);
        }
    }

    @Override
    public void onProviderDisabled(String s) {
        LogcatUtil.logInfo("LocationListenerProxy.onProviderDisabled.provider:" + s);
        if (listener != null) {
            listener.onProviderDisabled(s);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (listener != null) {
            // The AMapLocation is handed to the plain Location overload of the caller's listener.
            listener.onLocationChanged(amapLocation);
        }
    }
}
