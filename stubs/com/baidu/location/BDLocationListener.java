/* Stand-in for the Baidu location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.baidu.location;

public interface BDLocationListener {
    /** Receives a location. */
    void onReceiveLocation(BDLocation location);

    /** Receives a point-of-interest result. */
    void onReceivePoi(BDLocation location);
}
