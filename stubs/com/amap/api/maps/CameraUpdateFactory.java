/* Stand-in for the AMap (Gaode) Android map SDK, which no package registry serves: the members the app calls, keeping map state without drawing a map. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(from.target, AMap.clampZoom(zoom));
            }
        };
    }

    /** A relative zoom: the amount is added to the current level. */
    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(from.target, AMap.clampZoom(from.zoom + amount));
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(target, AMap.clampZoom(zoom));
            }
        };
    }
}
