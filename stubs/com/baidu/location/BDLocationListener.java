/* Stand-in for the Baidu location SDK (obfuscated member names as the app calls them), which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.baidu.location;

public interface BDLocationListener {
    /** Receives a location. */
    void a(BDLocation location);

    /** Receives a point-of-interest result. */
    void b(BDLocation location);
}
