/* Stand-in for the Baidu location SDK (obfuscated member names as the app calls them), which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps, needAddress, locationNotify;
    String coorType = "gcj02", addrType;
    int scanSpan = 1000, priority, prodType;

    /** Open GPS. */
    public void a(boolean open) {
        openGps = open;
    }

    /** Coordinate type. */
    public void a(String type) {
        coorType = type;
    }

    /** Interval between fixes in ms. */
    public void a(int span) {
        scanSpan = span;
    }

    /** Need an address. */
    public void b(boolean need) {
        needAddress = need;
    }

    /** Address type. */
    public void b(String type) {
        addrType = type;
    }

    /** Priority. */
    public void b(int value) {
        priority = value;
    }

    /** Product type. */
    public void c(int value) {
        prodType = value;
    }

    /** Notify on GPS fixes. */
    public void c(boolean notify) {
        locationNotify = notify;
    }
}
