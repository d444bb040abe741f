/* Stand-in for the Tencent map location SDK, which no package registry serves. It reports the position set in the system property standin.location ("lat,lng[,accuracy[,address]]"), and no fix while that is unset. */
package com.tencent.tencentmap.lbssdk;

public class TencentMapLBSApiResult {
    /** 1 when the result holds a fix. */
    public int Info;
    public double Latitude;
    public double Longitude;
    public double Accuracy;
    /** 0 for GPS, 1 for network. */
    public int LocType;
    public String Address;
    public String Name;
}
