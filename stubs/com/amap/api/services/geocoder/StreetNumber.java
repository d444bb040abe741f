/* Stand-in for the AMap (Gaode) search SDK, which no package registry serves. Reverse geocoding is an online service that cannot be reached here: an address comes back with no POIs, roads or names. */
package com.amap.api.services.geocoder;

public class StreetNumber {
    String street, number;

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
