package com.mibetra.baichuan.qixin.message.location;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.Locale;

class GdLocation$1 implements AMapLocationListener {

    final GdLocation owner;

    GdLocation$1(GdLocation gdLocation) {
        this.owner = gdLocation;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Only the AMapLocation overload is handled; plain Location updates are ignored.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (owner.listener != null) {
            FSAddress fsAddress = new FSAddress(Locale.CHINA);
            fsAddress.setLatitude(location.getLatitude());
            fsAddress.setLongitude(location.getLongitude());
            fsAddress.setAccuracy((int) location.getAccuracy());
            fsAddress.setProvider(location.getProvider());

            // The feature name is set only when extras exist. A missing "desc" leaves it null.
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                String desc = bundle.getString("desc");
                if (desc != null) {
                    // All spaces are stripped, e.g. "A B 1" becomes "AB1".
                    desc = desc.replaceAll(" ", "");
                }
                fsAddress.setFeatureName(desc);
            }

            // Owner coordinates are set before the callback, so the listener can read them there.
            owner.longitude = location.getLongitude();
            owner.latitude = location.getLatitude();
            owner.listener.onLocationSuccess(location, fsAddress);
        }
    }

}
