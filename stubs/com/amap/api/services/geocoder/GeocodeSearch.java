/* Stand-in for the AMap (Gaode) search SDK, which no package registry serves. Reverse geocoding is an online service that cannot be reached here: an address comes back with no POIs, roads or names. */
package com.amap.api.services.geocoder;

import android.content.Context;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        return new RegeocodeAddress();
    }
}
