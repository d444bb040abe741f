/* Stand-in for the Tencent map location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.tencent.tencentmap.lbssdk;

public abstract class TencentMapLBSApiListener {
    final int geoType, level, delay;

    public TencentMapLBSApiListener(int geoType, int level, int delay) {
        this.geoType = geoType;
        this.level = level;
        this.delay = delay;
    }

    public abstract void onLocationUpdate(TencentMapLBSApiResult result);

    public abstract void onStatusUpdate(int state);
}
