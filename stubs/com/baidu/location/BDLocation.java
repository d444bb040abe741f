/* Stand-in for the Baidu location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.baidu.location;

public class BDLocation {
    final int locType;
    final double latitude, longitude;
    final float radius;
    final String address;

    BDLocation(int locType, double latitude, double longitude, float radius, String address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
    }

    /** Latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** Radius of accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Type of the result: 61 GPS, 161 network. */
    public int getLocType() {
        return locType;
    }

    /** Address text. */
    public String getAddrStr() {
        return address;
    }
}
