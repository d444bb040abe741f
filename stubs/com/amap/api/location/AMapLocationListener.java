/* Stand-in for the AMap (Gaode) location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
