/* Stand-in for the AMap (Gaode) Android map SDK, which no package registry serves: the members the app calls, keeping map state without drawing a map. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Turns a camera position into the next one. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition from);
}
