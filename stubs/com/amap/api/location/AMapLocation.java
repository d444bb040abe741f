/* Stand-in for the AMap (Gaode) location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }
}
