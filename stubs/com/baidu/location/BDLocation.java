/* Stand-in for the Baidu location SDK (obfuscated member names as the app calls them), which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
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
    public double a() {
        return latitude;
    }

    /** Longitude. */
    public double b() {
        return longitude;
    }

    /** Radius of accuracy in metres. */
    public float c() {
        return radius;
    }

    /** Type of the result: 61 GPS, 161 network. */
    public int d() {
        return locType;
    }

    /** Address text. */
    public String e() {
        return address;
    }
}
