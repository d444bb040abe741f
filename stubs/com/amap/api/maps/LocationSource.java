/* Stand-in for the AMap (Gaode) Android map SDK, which no package registry serves: the members the app calls, keeping map state without drawing a map. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
