/* Stand-in for the Baidu location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    LocationClientOption option = new LocationClientOption();
    boolean started;

    final Runnable fix = new Runnable() {
        public void run() {
            String setting = System.getProperty("standin.location");
            if (setting != null && setting.trim().length() > 0) {
                String[] parts = setting.split(",", 4);
                BDLocation location = new BDLocation(option.openGps ? 61 : 161, Double.parseDouble(parts[0].trim()),
                        Double.parseDouble(parts[1].trim()), parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 30f,
                        option.needAddress && parts.length > 3 ? parts[3] : null);
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
                    l.onReceiveLocation(location);
            }
            handler.postDelayed(this, Math.max(option.scanSpan, 1000));
        }
    };

    public LocationClient(Context context) {
    }

    /** Registers a listener. */
    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Sets the options. */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts: a fix now, then one each interval. */
    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    /** Stops. */
    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
