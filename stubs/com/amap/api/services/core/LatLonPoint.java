/* Stand-in for the AMap (Gaode) search SDK, which no package registry serves. Reverse geocoding is an online service that cannot be reached here: an address comes back with no POIs, roads or names. */
package com.amap.api.services.core;

public class LatLonPoint {
    final double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
