/* Stand-in for the AMap (Gaode) location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<AMapLocationListener, Runnable> requests = new HashMap<AMapLocationListener, Runnable>();

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /** Reports the set position now and then every minTime ms until removeUpdates. */
    public void requestLocationUpdates(final String provider, final long minTime, float minDistance,
            final AMapLocationListener listener) {
        removeUpdates(listener);
        Runnable fix = new Runnable() {
            public void run() {
                AMapLocation location = currentLocation(provider);
                if (location != null) {
                    listener.onLocationChanged(location);
                }
                // The stub ignores minDistance and repeats at least one second apart, even when
                // minTime is smaller; the AMap SDK also uses minDistance, in metres, to decide
                // when to report.
                handler.postDelayed(this, Math.max(minTime, 1000));
            }
        };
        requests.put(listener, fix);
        handler.post(fix);
    }

    static AMapLocation currentLocation(String provider) {
        String setting = System.getProperty("standin.location");
        if (setting == null || setting.trim().length() == 0)
            return null;
        String[] parts = setting.split(",", 4);
        AMapLocation location = new AMapLocation(provider);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 30f);
        Bundle extras = new Bundle();
        extras.putString("desc", parts.length > 3 ? parts[3] : null);
        location.setExtras(extras);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public void removeUpdates(AMapLocationListener listener) {
        Runnable fix = requests.remove(listener);
        if (fix != null)
            handler.removeCallbacks(fix);
    }

    public void destory() {
        for (Runnable fix : requests.values())
            handler.removeCallbacks(fix);
        requests.clear();
    }
}
