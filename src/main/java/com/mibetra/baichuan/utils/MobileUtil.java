/*
 * Reads app version data and device identifiers through the application context. Version code and
 * name are cached in static fields and loaded lazily by loadPackageInfo on first access. A failed
 * lookup leaves them at their defaults, so the getters try the lookup again on each later call.
 */
package com.mibetra.baichuan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.mibetra.baichuan.App;

public class MobileUtil {
    private static int reservedInt1 = -1;
    private static int reservedInt2 = -1;
    private static String reservedString = null;
    private static String packageName = null;
    private static int versionCode = 0;
    private static String versionName = null;
    private static String deviceId = null;

    public static int getVersionCode() {
        // Zero means not yet loaded, so an app whose real version code is 0 reloads on each call.
        if (versionCode == 0) {
            loadPackageInfo();
        }
        return versionCode;
    }

    public static String getVersionName() {
        if (versionName == null) {
            loadPackageInfo();
        }
        return versionName;
    }

    /**
     * Sets both cached values together, so whichever getter runs first fills both.
     */
    public static void loadPackageInfo() {
        packageName = App.getInstance().getPackageName();
        android.content.pm.PackageInfo pi;
        try {
            pi = App.getInstance().getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_CONFIGURATIONS);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public static String getDeviceId2() {
        // Queried fresh on each call, with nothing cached.
        TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;
    }

    /**
     * @return model of phone such as "Nexus 5", "HTC kk" e.g.
     */
    public static String getDeviceModel (){
        return Build.MODEL;
    }

}
