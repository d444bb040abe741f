/* Stand-in for the AMap (Gaode) search SDK, which no package registry serves. Reverse geocoding is an online service that cannot be reached here: an address comes back with no POIs, roads or names. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeRoad {
    LatLonPoint point;
    String name;

    public LatLonPoint getLatLngPoint() {
        return point;
    }

    public String getName() {
        return name;
    }
}
