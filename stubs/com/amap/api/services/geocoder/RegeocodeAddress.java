/* Stand-in for the AMap (Gaode) search SDK, which no package registry serves. Reverse geocoding is an online service that cannot be reached here: an address comes back with no POIs, roads or names. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    final List<PoiItem> pois = new ArrayList<PoiItem>();
    final List<RegeocodeRoad> roads = new ArrayList<RegeocodeRoad>();
    String province, city, district;
    StreetNumber streetNumber;

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<RegeocodeRoad> getRoads() {
        return roads;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
