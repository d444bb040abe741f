/*
 * Builds one display string from the parts of an Android Address. formatAddress and
 * formatAddressOptional join the non-empty administrative area, locality, sub-locality,
 * thoroughfare, sub-thoroughfare and feature name directly, skipping any part equal to an earlier
 * one. formatAddressWithSeparator also writes separators and appends longitude and latitude. Both
 * builders return null for a null address.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.location.Address;

import java.util.ArrayList;

/**
 * 地址工具类
 */
public class MapUtils {

    /**
     * Uses the full list of parts; same as formatAddressOptional with true.
     */
    public static String formatAddress(Address address) {
      return  MapUtils.formatAddressOptional(address, true);
    }

    public static String formatAddressOptional(Address address, boolean isGcj02) {
        String addressStr = null;
        if (address != null) {
            StringBuffer address_buffer = new StringBuffer();
            ArrayList<String> subAddress = new ArrayList<>();
            // When false, only the feature name is considered, e.g. an address with locality "深圳市"
            // and feature "X" yields just "X".
            if (isGcj02) {
                // A part is skipped if it is null, empty or equal to one already collected, e.g.
                // admin area "北京市" and locality "北京市" give "北京市" once.
                if (address.getAdminArea() != null && address.getAdminArea().length() > 0 && !subAddress.contains(address.getAdminArea())) {
                    subAddress.add(address.getAdminArea());
                }
                if (address.getLocality() != null && address.getLocality().length() > 0 && !subAddress.contains(address.getLocality())) {
                    subAddress.add(address.getLocality());
                }
                if (address.getSubLocality() != null && address.getSubLocality().length() > 0 && !subAddress.contains(address.getSubLocality())) {
                    subAddress.add(address.getSubLocality());
                }
                if (address.getThoroughfare() != null && address.getThoroughfare().length() > 0 && !subAddress.contains(address.getThoroughfare())) {
                    subAddress.add(address.getThoroughfare());
                }
                if (address.getSubThoroughfare() != null && address.getSubThoroughfare().length() > 0 && !subAddress.contains(address.getSubThoroughfare())) {
                    subAddress.add(address.getSubThoroughfare());
                }
            }
            if (address.getFeatureName() != null && address.getFeatureName().length() > 0 && !subAddress.contains(address.getFeatureName())) {
                subAddress.add(address.getFeatureName());
            }
            for (String addr : subAddress) {
                address_buffer.append(addr);
            }
            // Returns null rather than "" when nothing was collected.
            if (address_buffer.toString().length() > 0) {
                addressStr = address_buffer.toString();
            }
        }
        return addressStr;
    }
    

    /**
     * Writes a fixed pattern: separator, admin area, separator, locality, separator, sub-locality,
     * separator, thoroughfare, separator, sub-thoroughfare followed directly by feature name,
     * separator, longitude, separator, latitude. Missing parts leave adjacent separators. Example
     * with "|", admin "A", locality "A", sub-locality "B", feature "X", 116.3, 39.9:
     * "|A||B||X|116.3|39.9".
     */
    public static String formatAddressWithSeparator(Address address, String separator) {
        String addressStr = null;
        if (address != null) {
            StringBuffer address_buffer = new StringBuffer();
            ArrayList<String> subAddress = new ArrayList<>();
            // Because the separator is in the same list, the contains checks also skip a part that
            // equals the separator.
            subAddress.add(separator);
            if (address.getAdminArea() != null && address.getAdminArea().length() > 0 && !subAddress.contains(address.getAdminArea())) {
                subAddress.add(address.getAdminArea());
            }
            subAddress.add(separator);
            if (address.getLocality() != null && address.getLocality().length() > 0 && !subAddress.contains(address.getLocality())) {
                subAddress.add(address.getLocality());
            }
            subAddress.add(separator);
            if (address.getSubLocality() != null && address.getSubLocality().length() > 0 && !subAddress.contains(address.getSubLocality())) {
                subAddress.add(address.getSubLocality());
            }
            subAddress.add(separator);
            if (address.getThoroughfare() != null && address.getThoroughfare().length() > 0 && !subAddress.contains(address.getThoroughfare())) {
                subAddress.add(address.getThoroughfare());
            }
            subAddress.add(separator);
            if (address.getSubThoroughfare() != null && address.getSubThoroughfare().length() > 0 && !subAddress.contains(address.getSubThoroughfare())) {
                subAddress.add(address.getSubThoroughfare());
            }
            if (address.getFeatureName() != null && address.getFeatureName().length() > 0 && !subAddress.contains(address.getFeatureName())) {
                subAddress.add(address.getFeatureName());
            }
            subAddress.add(separator);
            // A coordinate of exactly 0.0, or one whose getter throws, is left out but its
            // separator stays; other values are written by Double.toString, e.g. "116.3".
            double longitude =0.0;
            try {
                longitude = address.getLongitude();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(longitude!=0.0){
                subAddress.add(longitude +"");
            }
           
            subAddress.add(separator);
            double latitude =0.0;
            try {
                latitude = address.getLatitude();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(latitude!=0.0){
                subAddress.add(latitude +"");
            }
            
            for (String addr : subAddress) {
                address_buffer.append(addr);
            }
            if (address_buffer.toString().length() > 0) {
                addressStr = address_buffer.toString();
            }
        }
        return addressStr;
    }
    


}
