/* Stand-in for the AMap (Gaode) search SDK, which no package registry serves. Reverse geocoding is an online service that cannot be reached here: an address comes back with no POIs, roads or names. */
package com.amap.api.services.core;

public class PoiItem {
    final LatLonPoint point;
    final String title;

    public PoiItem(LatLonPoint point, String title) {
        this.point = point;
        this.title = title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }
}
