/* Stand-in for the AMap (Gaode) Android map SDK, which no package registry serves: the members the app calls, keeping map state without drawing a map. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/** The map's state: camera, markers, circles and listeners. Nothing is drawn. */
public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Circle> circles = new ArrayList<Circle>();
    final UiSettings uiSettings = new UiSettings();
    MyLocationStyle myLocationStyle;
    boolean myLocationEnabled;
    LocationSource locationSource;
    Location myLocation;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    /**
     * The camera jumps at once and onFinish runs before this returns, while the real SDK animates
     * the move and reports its end later; onCancel is never called here.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update);
        if (callback != null)
            callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled)
            locationSource.deactivate();
        locationSource = source;
        activateSource();
    }

    /** As on a device, an enabled location layer activates its source. */
    public void setMyLocationEnabled(boolean enabled) {
        if (myLocationEnabled && !enabled && locationSource != null)
            locationSource.deactivate();
        myLocationEnabled = enabled;
        activateSource();
    }

    private void activateSource() {
        if (myLocationEnabled && locationSource != null)
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
    }

    /**
     * Nothing here reacts to taps, so the stored marker and map click listeners are never called,
     * unlike the real SDK, which calls them when the user taps the map.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        mapClickListener = l;
    }

    /** The map counts as loaded once the main thread has run what is already queued. */
    public void setOnMapLoadedListener(final OnMapLoadedListener l) {
        if (l != null)
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    l.onMapLoaded();
                }
            });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }
}
