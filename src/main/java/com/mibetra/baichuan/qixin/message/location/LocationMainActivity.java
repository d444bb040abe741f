/*
 * Shows a map screen that tracks the device location, turns each position into a sorted list of
 * nearby addresses and lets the user confirm one, either returning it to the caller or passing it
 * to sendLocationShare. Fixes reach onLocationChanged, which passes the coordinates to
 * requestAddressListAsync. A worker thread queries the Geocoder, builds and sorts LocationInfo
 * entries, and posts back to the main-thread handler, which swaps the static locationInfos list
 * and calls updateAll to choose the address and redraw the markers. canRequest allows one geocoder
 * request at a time, and canUpdateAddNameForMoreAddress blocks list replacement while an address
 * picker result is pending. The last fix is saved in shared preferences so the map can be centered
 * on it at the next start.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mibetra.baichuan.App;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.qixin.beans.LocationEntity;
import com.mibetra.baichuan.qixin.beans.ParamValue3;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * onCreate inflates the layout and calls init, which gets the map, and aMapInit then starts
 * location listening and installs the map listeners, unless isGaoDeMapOnly is set, in which case
 * one fixed point is drawn instead. Teardown runs from onDestroy through a posted locationDestory.
 * After it, updateMarkers checks isDestory and the list readers check for a null locationInfos
 * before they act.
 */
@SuppressLint("HandlerLeak")
public class LocationMainActivity extends BaseActivity implements GpsStatus.Listener, LocationListener
        , AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {

    protected final int shareRangeRequestCode = 1;
    /**
     * Message.what codes for handler. IS_LOADING and IS_SEND_LOADING carry the matching _TRUE
     * value in arg1 to show the indicator, and any other arg1 value hides it.
     */
    private final int SET_ADDRESS_NAME = 2;
    private final int REQUEST_FAILED = 3;
    private final int IS_LOADING = 4;

    private final int IS_LOADING_TRUE = 5;
    private final int IS_LOADING_FALSE = 6;

    private final int IS_SEND_LOADING = 7;

    private final int IS_SEND_LOADING_TRUE = 8;
    private final int IS_SEND_LOADING_FALSE = 9;


    /**
     * Posting this code runs orginReset on the main thread, which recenters on the current
     * address.
     */
    protected final int OVERLAYS_POP_DELAY = 10;

    protected TextView txtTitle, txtLocation;
    private FrameLayout frame_layout_map;
    protected ImageView ivLocation;

    protected ImageView ib_return, iv_sign_in_camera, iv_sign_in_origin;
    protected TextView txtRight;

    protected Marker markerLocation;

    private AMap aMap;

    private BitmapDescriptor bitmapDescriptor;

    /**
     * Filled from the keys of the department and employee maps in setLocationShareData, and set to
     * null when the matching map is empty.
     */
    public List<Integer> dempIdListSubmit, empIdListSubmit;

    /**
     * The txtRight click handler in share mode checks whether either map holds entries. If one
     * does it calls sendLocationShare, otherwise toShareRange.
     */
    protected HashMap<Integer, String> empMap = null, dempMap = null;

    /**
     * Targets for writer; dempMap2Local and empMap2Local open them directly, so they must be
     * assigned before setLocationShareData runs.
     */
    protected File localDempFile, localEmpFile;

    /**
     * Static and shared by every instance. handleCameraPhoto reads the camera output from
     * photoPath and stores the resized copy's path in ivThumbnailPath. initObj resets both to
     * empty on each create.
     */
    public static String photoPath = "";
    public static String ivThumbnailPath = "";

    /**
     * Index into locationInfos that onResume applies when isMoreAddress is set. initObj resets it
     * to 0.
     */
    public static int MORE_ADDRESS_INDEX;

    /**
     * Intent extra keys. MAP_ADDRESS_NAME carries the index chosen in the address picker.
     * SEND_TOOL_BAR_LOCATION_IS_LOCATION selects share mode (true, the default) or
     * return-to-caller mode (false).
     */
    public static final String MAP_ADDRESS_NAME = "MAP_ADDRESS_NAME";
    public static final String SEND_TOOL_BAR_LOCATION_IS_LOCATION = "SEND_TOOL_BAR_LOCATION_IS_LOCATION";

    /**
     * Request code that onActivityResult matches for the address picker result.
     */
    public final static int INT_ADDRESS_LIST_SELECT = 43745;

    protected final int ADDRESS_LIST_TEST = 11;

    protected final int GEOCODER_REQUESET_ASYNC = 12;

    /**
     * Passed to setResult as the result code when the chosen address is returned to the caller
     * with toolBarObjs.
     */
    public static final int SEND_TOOL_BAR_LOCATION_REQUEST_CODE = 696611;

    /**
     * Read only to log elapsed time in onResume.
     */
    public static long mapReturnTime;

    public static final String SEND_TOOL_BAR_LOCATION_VAR_KEY = "SEND_TOOL_BAR_LOCATION_VAR_KEY";

    /**
     * Built on the geocoder thread, then replaced and read on the main thread. It is set to null
     * during teardown, so every reader checks for null first. A Vector makes single
     * calls synchronized.
     */
    public static Vector<LocationInfo> locationInfos = null;

    /**
     * initObj replaces these flags with new instances instead of resetting them, so code must read
     * the static field each time rather than keep a reference to an old instance.
     */
    public static AtomicBoolean canIvReset = new AtomicBoolean(false);

    public static AtomicBoolean canIvNewPath = new AtomicBoolean(false);

    /**
     * While true, geocoder results may replace locationInfos. onMarkerClick sets it false when the
     * address label is tapped. It becomes true again when the picker result arrives in
     * onActivityResult, or in onResume when isMoreAddress is set.
     */
    public static AtomicBoolean canUpdateAddNameForMoreAddress = new AtomicBoolean(true);

    protected Context context;

    private Geocoder amapCoder;

    private final int SEARCH_DISTANCE = 500;

    protected Circle circleLocation;

    protected Marker markerLocationBlue;

    /**
     * Filled by initInfoWithSendToolBarResult as [full address, pipe-separated address string,
     * Address] and returned to the caller under SEND_TOOL_BAR_LOCATION_VAR_KEY.
     */
    protected Object[] toolBarObjs = new Object[3];

    protected List<Address> amapAddressListTest = null;

    /**
     * The address currently shown and sent. Its latitude and longitude are boxed Doubles and stay
     * null until mapCenterInit or onLocationChanged sets them. onLocationChanged and setCenter
     * unbox them, so they must be set before either runs.
     */
    public LocationInfo currentLocationInfo = new LocationInfo();

    /**
     * Set by close and locationDestory and cleared in onResume. While it is true,
     * onLocationChanged and updateMarkers do nothing.
     */
    private boolean isDestory;

    /**
     * Read and cleared in onResume, where it triggers applying MORE_ADDRESS_INDEX.
     */
    public boolean isMoreAddress;

    private long destoryTime;

    /**
     * Created by a field initializer on the thread that builds the activity, so handleMessage runs
     * on the main thread. The geocoder worker hands every UI change to this handler instead of
     * touching views itself.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == OVERLAYS_POP_DELAY) {
                orginReset();
            } else if (msg.what == ADDRESS_LIST_TEST) {
                addressInfoTest(amapAddressListTest, "amap_");
            } else if (msg.what == SET_ADDRESS_NAME) {
                updateAll((Location) msg.obj);
            } else if (msg.what == REQUEST_FAILED) {
                requestAddressFailed("获取地址失败");
            } else if (msg.what == IS_LOADING) {
                if (msg.arg1 == IS_LOADING_TRUE) {
                    isLoadingTitle(true);
                } else {
                    isLoadingTitle(false);
                }
            } else if (msg.what == IS_SEND_LOADING) {
                if (msg.arg1 == IS_SEND_LOADING_TRUE) {
                    isLoadingSend(true);
                } else {
                    isLoadingSend(false);
                }
            } else if (msg.what == GEOCODER_REQUESET_ASYNC) {
                // Retry from requestAmapAddressList. The failed worker left canRequest false so no
                // other request could start, so the gate is reopened here just before the retry
                // calls requestAddressListAsync. A null obj leaves the gate as it is.
                if (msg.obj != null) {
                    LatLngWhole latLngWhole = (LatLngWhole) msg.obj;
                    canRequest.set(true);
                    requestAddressListAsync(latLngWhole.latitude, latLngWhole.longitude, latLngWhole.location);
                } else {
                    LogcatUtil.logError("GEOCODER_REQUESET_ASYNC.Err:请求数据异常");
                }
            }
        }
    };

    /**
     * One reverse-geocoding candidate. Only handleDataFromCoderList sets distance. The no-argument
     * constructor leaves address, latitude and longitude null.
     */
    public final class LocationInfo {
        public String fullAddress;
        public String streetAddress;
        public String shareInfo;
        public Address address;
        public Double latitude, longitude;
        public float distance;

        public LocationInfo() {
            this.fullAddress = "";
            this.streetAddress = "";
            this.shareInfo = "";
        }

        /**
         * getShareAddress can return null, so fullAddress and streetAddress may be null after this
         * constructor. FsComparator and the empty checks elsewhere allow for that.
         */
        public LocationInfo(Address address, String fullAddress,
                String streetAddress, Double latitude, Double longitude, String shareInfo) {
            this.fullAddress = "";
            this.streetAddress = "";
            this.shareInfo = "";
            this.address = address;
            this.fullAddress = fullAddress;
            this.streetAddress = streetAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.shareInfo = shareInfo;
        }
    }

    /**
     * Orders candidates by ascending distance, breaking ties by street address with null read as
     * an empty string. For example 12.5 m sorts before 40.0 m, and two entries both at 30.0 m
     * named "A" and "B" sort A first. Equal distance and equal street give 0.
     */
    public final class FsComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            LocationInfo fs1 = (LocationInfo) o1;
            LocationInfo fs2 = (LocationInfo) o2;

            if (fs1.distance > fs2.distance) {
                return 1;
            } else if (fs1.distance < fs2.distance) {
                return -1;
            } else {
                String s1 = fs1.streetAddress == null ? "" : fs1.streetAddress;
                String s2 = fs2.streetAddress == null ? "" : fs2.streetAddress;
                return s1.compareTo(s2);
            }
        }
    }

    /**
     * Holds no state, so one instance serves every sort in handleDataFromCoderList.
     */
    private final FsComparator fsComparator = new FsComparator();

    private AMap.CancelableCallback callback = new AMap.CancelableCallback() {

        @Override
        public void onFinish() {
            LogcatUtil.logDebug("animateCamera.onFinish");
        }

        @Override
        public void onCancel() {
            LogcatUtil.logDebug("animateCamera.onCancel");
        }
    };
    boolean isZoom = true;

    private MarkerOptions draggable = new MarkerOptions();

    /**
     * While true, new fixes move the camera to the address. A map tap or a fling clears it, and
     * setCenter and setCenterByNewRequest set it again.
     */
    private boolean isFollowMode = true;
    private GestureDetector gestureDetector;
    /**
     * Gate that allows one geocoder request at a time. requestAddressListAsync closes it, and the
     * worker's finally block reopens it unless a retry is pending.
     */
    private AtomicBoolean canRequest = new AtomicBoolean(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogcatUtil.logDebug("Location.onceate called");
        super.onCreate(savedInstanceState);
        // Must be set before init, which builds the Geocoder from this context.
        context = this;
        this.setIgnoreMultitouch(false);

        // dispatchTouchEvent dereferences gestureDetector for every touch, so it must exist before
        // the layout can receive input.
        gestureDetector = new GestureDetector(new MyGestureDetector());
        setContentView(R.layout.activity_location_main);
        frame_layout_map = (FrameLayout) findViewById(R.id.frame_layout_map);
        // Must follow setContentView, because init looks up the map fragment and the title-bar
        // views in this layout.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDestory = false;
        // List replacement is re-enabled before the stored index is applied, so the next geocoder
        // result can replace the list again. An out-of-range MORE_ADDRESS_INDEX is ignored by
        // updateAddressLocationForResult.
        if (isMoreAddress) {
            frame_layout_map.setVisibility(View.VISIBLE);
            canUpdateAddNameForMoreAddress.set(true);
            updateAddressLocationForResult(MORE_ADDRESS_INDEX);
            isMoreAddress = false;
            LogcatUtil.logError("onResume.mapReturnTime=" + (System.currentTimeMillis() - mapReturnTime));
        }
        LogcatUtil.logDebug("INT_ADDRESS_LIST_SELECT invoke");
    }

    @Override
    public void onLocationChanged(Location location) {

        if (isDestory) {
            return;
        }
        if (location == null) {
            return;
        }

        // The raw fix is recorded before the first-fix check. setCenterByNewRequest geocodes from
        // these values and putMapGeoPoint saves them at teardown.
        lastGeoLat = location.getLatitude();
        lastGeoLng = location.getLongitude();

        LogcatUtil.logDebug("onLocationChanged.Provider=" + location.getProvider());
        LogcatUtil.logDebug("onLocationChanged.geoLatNew:" + lastGeoLat + ",geoLngNew:" + lastGeoLng);

        // First-fix test. With no saved point, mapCenterInit leaves both coordinates at 0, so the
        // first fix seeds them and orginReset finds no street address and requests a geocode
        // through setCenterByNewRequest. Once a nonzero point is known, each fix goes to
        // matchingUpdate, which is dropped while another request is still running.
        isFirstLocation = currentLocationInfo.latitude == 0D || currentLocationInfo.longitude == 0D;
        if (isFirstLocation) {
            LogcatUtil.logDebug("isFirstLocation is true");
            currentLocationInfo.latitude = lastGeoLat;
            currentLocationInfo.longitude = lastGeoLng;
            orginReset();
        } else {
            LogcatUtil.logDebug("lat or lng is different.geoLatNew:" + lastGeoLat + ",geoLngNew:" + lastGeoLng);
            matchingUpdate(lastGeoLat, lastGeoLng, location);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map frame is made visible again for every result, whatever the request code.
        frame_layout_map.setVisibility(View.VISIBLE);
        switch (requestCode) {
            // camera capture result
            case 43681:
                handleCameraPhoto();
                break;
            case shareRangeRequestCode:

                break;
            case INT_ADDRESS_LIST_SELECT:
                canUpdateAddNameForMoreAddress.set(true);
                // A null intent changes nothing. A missing extra yields -1, which
                // updateAddressLocationForResult rejects, so only the picker's index is applied.
                if (data != null) {
                    int indexNew = data.getIntExtra(MAP_ADDRESS_NAME, -1);
                    LogcatUtil.logDebug("onactivityResult.index:" + indexNew);
                    updateAddressLocationForResult(indexNew);
                }
                LogcatUtil.logDebug("INT_ADDRESS_LIST_SELECT invoke");
                break;

            default:
                break;

        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogcatUtil.logDebug("onMarkerClick called");
        LogcatUtil.logError("onMarkerClick.isClickAvailable=" + isClickAvailable);
        // Ignored while isClickAvailable is false, which sendLocationShare sets.
        if (isClickAvailable.get()) {
            if (marker != null) {
                // Tapping the address label stops geocoder results from replacing locationInfos,
                // so an index coming back from the picker still refers to the list it was chosen
                // from.
                if (markerLocation != null && marker.equals(markerLocation)) {
                    canUpdateAddNameForMoreAddress.set(false);
                    LogcatUtil.logError("toMoreAddressActivity start ......");
                    moreAddResult = System.currentTimeMillis();
                    toMoreAddressActivity();
                    LogcatUtil.logError("toMoreAddressActivity spend time =" + (System.currentTimeMillis() - moreAddResult));
                }
                // Tapping the blue position dot recenters on the current address and turns follow
                // mode back on.
                if (markerLocationBlue != null && marker.equals(markerLocationBlue)) {
                    setCenter();
                }
            }
        }
        // Returning true tells the map that the click was handled.
        return true;
    }

    private long moreAddResult;

    /**
     * Applies a chosen list index: copies that entry's addresses and coordinates into
     * currentLocationInfo, records it as listIndex, then redraws the markers and the location
     * text. An index outside [0, size-1], or a null list, leaves everything unchanged.
     */
    private void updateAddressLocationForResult(int index) {
        if (isTmpIndexListAvailable(index)) {
            listIndex = index;
            currentLocationInfo.fullAddress = locationInfos.get(index).fullAddress;
            currentLocationInfo.streetAddress = locationInfos.get(index).streetAddress;

            // Both the list entry and currentLocationInfo take their coordinates from this LatLng,
            // so the stored values match where the markers are drawn.
            LatLng latlng = new LatLng(locationInfos.get(index).latitude, locationInfos.get(index).longitude);

            currentLocationInfo.latitude = (locationInfos.get(index).latitude = latlng.latitude);
            currentLocationInfo.longitude = (locationInfos.get(index).longitude = latlng.longitude);
            updateMarkers(latlng);
            setTextOfTxtRight(true);
            setTxtLocation();
        }
    }

    /**
     * Teardown is posted to the main thread; putMapGeoPoint uses commit(), which writes synchronously.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.post(new Runnable() {

            @Override
            public void run() {
                locationDestory();
            }
        });
        LogcatUtil.logError("ondestory.btnLeft.finish:" + (System.currentTimeMillis() - destoryTime));
    }

    private void init() {
        initObj();
        // The blue-dot icon must exist before updateMarkerBluePoint or
        // updateMarkerBluePointGaodeOnly creates a marker with it.
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.gps_point_0));
        if (aMap == null) {
            // The aMap null check makes this setup run once. If getMap returns null, no listeners
            // are installed and location listening never starts.
            aMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            amapCoder = new Geocoder(context);
            if (aMap != null) {
                aMapInit();
            }
        }

    }


    protected Double lastGeoLat = 0.0;
    protected Double lastGeoLng = 0.0;


    private void matchingUpdate(Double latNew, Double lngNew, Location location) {


        requestAddressListAsync(latNew, lngNew, location);
    }
    
    /**
     * Fixed-point mode: draws the blue dot and label at latLngGaodeMapOnly with
     * addressGaodeMapOnly as its text. isOnce ensures this happens once, and nothing is drawn
     * until latLngGaodeMapOnly is set.
     */
    private void gaodeMapOnlyInit() {
        if (isGaoDeMapOnly && isOnce) {
            if (latLngGaodeMapOnly != null) {
                currentLocationInfo.streetAddress = this.addressGaodeMapOnly;
                updateMarkerBluePointGaodeOnly(latLngGaodeMapOnly);
                updateMarkerInfoForGaodeOnly(latLngGaodeMapOnly, this.addressGaodeMapOnly);
                isOnce = false;
            }
        }
    }
    
    /**
     * When true, aMapInit skips location listening and the map listeners and draws only the fixed
     * point below, and getView hides the label's extra image.
     */
    protected boolean isGaoDeMapOnly = false;
    
    protected LatLng latLngGaodeMapOnly;
    
    protected String addressGaodeMapOnly = "";

    protected LocationListenerProxy locationListenerProxy;

    /**
     * Creates the proxy and registers this activity with minTime and minDis only when no proxy
     * exists. If one already exists it returns true without registering again.
     */
    public boolean startLocationListening() {
        boolean res = true;
        if (locationListenerProxy == null) {
            locationListenerProxy = new LocationListenerProxy(context);
            res = locationListenerProxy.startListening(this, minTime, minDis);
        }
        LogcatUtil.logDebug("startLocationListening.result=" + res);
        return res;
    }

    /**
     * Dropping the proxy lets a later startLocationListening create and register a new one.
     */
    public void closeLocationListening() {
        if (locationListenerProxy != null) {
            locationListenerProxy.stopListening();
        }
        locationListenerProxy = null;
    }

    /**
     * True selects share mode and false selects return-to-caller mode. locationSoonInit sets it
     * from the intent, and setTxtLocation and requestAddressFailed update txtLocation only in
     * return mode.
     */
    protected boolean isLocationSoon = true;

    /**
     * Minimum time between updates, passed to the proxy together with minDis.
     */
    protected final long minTime = 5000;

    /**
     * Compared with the difference of Location.getTime values, which are in milliseconds, so the
     * window this constant sets is 6000 ms.
     */
    private final int TWO_MINUTES = 6000;

    /**
     * Decides whether a new fix should replace the old one. A null old fix always loses. Newer by
     * more than 6000 ms always wins, and older by more than 6000 ms always loses. Otherwise: more
     * accurate wins; newer and not less accurate wins; newer, from the same provider and worse by
     * at most 200 wins. Example: 3000 ms newer with accuracy 100 against 50 wins from the same
     * provider but loses from another.
     */
    protected boolean isBetterLocation(Location currentLocation, Location oldLocation) {

        if (oldLocation == null) {
            return true;
        }
        boolean betterLocation = true;

        final long timeDiff = currentLocation.getTime() - oldLocation.getTime();
        final boolean isSignificantlyNewer = timeDiff > TWO_MINUTES;
        final boolean isSignificantlyOlder = timeDiff < -TWO_MINUTES;
        final boolean isNewer = timeDiff > 0;

        if (isSignificantlyNewer) {
            betterLocation = true;
        } else if (isSignificantlyOlder) {
            betterLocation = false;
        } else {
            // The float difference is truncated toward zero. For example 30.7 against 30.0 gives
            // 0, so the fix counts as neither more nor less accurate.
            final int accuracyDiff = (int) (currentLocation.getAccuracy() - oldLocation.getAccuracy());
            final boolean isLessAccurate = accuracyDiff > 0;
            final boolean isMoreAccurate = accuracyDiff < 0;
            final boolean isSignificantlyLessAccurate = accuracyDiff > 200;

            final boolean isFromSameProvider = isSameProvider(currentLocation.getProvider(),
                    oldLocation.getProvider());

            if (isMoreAccurate) {
                betterLocation = true;
            } else if (isNewer && !isLessAccurate) {
                betterLocation = true;
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                betterLocation = true;
            } else {
                betterLocation = false;
            }
        }

        return betterLocation;
    }

    /**
     * Null-safe equality: two null providers match, and null against non-null does not.
     */
    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Does nothing while a send is in progress. Otherwise it recenters on the current address, or
     * requests a new one when none is known.
     */
    public void btnClickOfOrigin(final View view) {
        if (!isClickAvailable.get()) {
            LogcatUtil.logError("btnClickOfOrigin.正在发送。。。 RETURN");
            return;
        }
        orginReset();
    }

    /**
     * Used by the first fix, the origin button, the OVERLAYS_POP_DELAY message and the txtRight
     * handler when there is no usable address.
     */
    final void orginReset() {
        resetLocation();
        setCenter();
    }


    protected void setTextOfTxtRight(boolean isEnabled) {
        if (txtRight != null) {
            txtRight.setText("确定");

        }
    }

    /**
     * Valid range is 0 through size-1. For example, with 3 entries index 2 passes and index 3
     * fails. A null list always fails.
     */
    private boolean isTmpIndexListAvailable(int tmpIndex) {
        return tmpIndex >= 0 && locationInfos != null && locationInfos.size() - 1 >= tmpIndex;
    }

    /**
     * Finds the first entry whose street address equals the given one and stores its position in
     * listIndex. On no match, or on an empty or null address, it sets listIndex to 0 and returns
     * false. updateAll relies on this side effect.
     */
    private boolean isSameLocationInfoFromNewList(String address) {
        if (address != null && address.length() > 0) {
            if (locationInfos != null && locationInfos.size() > 0) {
                for (int i = 0; i < locationInfos.size(); i++) {
                    if (address.equals(locationInfos.get(i).streetAddress)) {
                        listIndex = i;
                        return true;
                    }
                }
            }
        }
        listIndex = 0;
        return false;
    }

    /**
     * The label shows currentLocationInfo.streetAddress. When that is empty, nothing is drawn and
     * the camera does not move.
     */
    private void updateMarkers(LatLng latLng) {
        LogcatUtil.logError("updateMarkers.isDestory=" + isDestory);
        if (!isDestory) {
            if (currentLocationInfo != null && currentLocationInfo.streetAddress != null
                    && currentLocationInfo.streetAddress.length() > 0) {
                updateMarkerBluePoint(latLng);
                updateMarkerInfo(latLng, currentLocationInfo.streetAddress);
                setCenterByFollowMode(latLng);
                setTxtLocation();
            } else {
                LogcatUtil.logError("updateMarkers.currentLocationInfo.addressNameForBlackArea is empty");
            }
        }
    }

    /**
     * Same as the other overload but labels the marker with the given text. setCenter uses it to
     * redraw the current address.
     */
    private void updateMarkers(LatLng latLng, String str) {
        LogcatUtil.logError("updateMarkers.isDestory=" + isDestory);
        if (!isDestory) {
            if (str != null && str.length() > 0) {
                updateMarkerBluePoint(latLng);
                updateMarkerInfo(latLng, str);
                setCenterByFollowMode(latLng);
                setTxtLocation();
            } else {
                LogcatUtil.logError("updateMarkers.str is empty");
            }
        }
    }

    /**
     * Outside follow mode the camera stays where the user left it.
     */
    private void setCenterByFollowMode(LatLng latlng) {
        if (isFollowMode) {
            toGoalLocation(latlng, true);
        }
    }
    
    
    /**
     * Unlike updateMarkerBluePoint, this always moves the camera to the point at zoomLevel,
     * whatever isFollowMode holds.
     */
    private void updateMarkerBluePointGaodeOnly(LatLng latLng) {
        if (markerLocationBlue == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng).icon(bitmapDescriptor);
            markerLocationBlue = aMap.addMarker(markerOptions);
        } else {
            markerLocationBlue.setPosition(latLng);
        }
        if (circleLocation == null) {
            // Accuracy ring: radius 130, translucent blue fill and a darker outline, built the
            // same way in both blue-point methods.
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.strokeWidth(2);
            circleOptions.fillColor(Color.argb(20, 0, 90, 210));
            circleOptions.strokeColor(Color.argb(90, 0, 90, 210));
            circleOptions.radius(130);
            circleOptions.center(latLng);
            circleLocation = aMap.addCircle(circleOptions);
        } else {
            circleLocation.setCenter(latLng);
        }
        
        LogcatUtil.logDebug("updateMarkerBluePoint.isFollowMode=" + isFollowMode);
        toGoalLocation(latLng, false);
    }
    
    

    /**
     * Creates the blue dot and its ring on first use and moves them afterwards. In follow mode it
     * then jumps the camera to the point at zoomLevel.
     */
    private void updateMarkerBluePoint(LatLng latLng) {

        if (markerLocationBlue == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLng).icon(bitmapDescriptor);
            markerLocationBlue = aMap.addMarker(markerOptions);
        } else {
            markerLocationBlue.setPosition(latLng);
        }
        if (circleLocation == null) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.strokeWidth(2);
            circleOptions.fillColor(Color.argb(20, 0, 90, 210));
            circleOptions.strokeColor(Color.argb(90, 0, 90, 210));
            circleOptions.radius(130);
            circleOptions.center(latLng);
            circleLocation = aMap.addCircle(circleOptions);
        } else {
            circleLocation.setCenter(latLng);
        }
        // Checks that the dot and the ring report the same point and moves both again if they
        // differ, so the two overlays stay together.
        if (markerLocationBlue != null && circleLocation != null) {
            LatLng latlngPoint = markerLocationBlue.getPosition();
            LatLng latlngCircle = circleLocation.getCenter();
            if (latlngPoint != null && latlngCircle != null) {
                if (latlngPoint.latitude != latlngCircle.latitude || latlngPoint.longitude != latlngCircle.longitude) {
                    markerLocationBlue.setPosition(latLng);
                    circleLocation.setCenter(latLng);
                }
            }
        }
        LogcatUtil.logDebug("updateMarkerBluePoint.isFollowMode=" + isFollowMode);
        if (isFollowMode) {
            toGoalLocation(latLng, false);
        }
    }

    protected int zoomLevel = 16;

    /**
     * Follow mode always forces a jump to zoomLevel 16. Otherwise a glide keeps the current zoom,
     * but only when it lies strictly between 3 and 21. For example, zoom 18 glides at 18, while
     * zoom 21 or 3 leaves the camera unmoved.
     */
    private void toGoalLocation(LatLng latLng, boolean canGlide) {
        if (isFollowMode) {
            canGlide = false;
        }
        if (aMap != null) {
            if (canGlide) {

                CameraPosition aMapPosition = aMap.getCameraPosition();
                if (aMapPosition != null) {
                    float zoom = aMapPosition.zoom;
                    if (zoom > 3.0f && zoom < 21.0f) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                                zoom));
                    }
                }
            } else {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            }
        }
    }

    private boolean isFirstLocation = true;

    
    protected final float minDis = 1F;

    /**
     * The label marker is removed and added again because its icon is a bitmap rendered from the
     * text. setObject keeps the marker's LatLng on the marker.
     */
    private void updateMarkerInfo(LatLng latlngTmp, String addressNameForBlackAreaClick) {
        LogcatUtil.logDebug("updateMarkerInfo.isFollowMode=" + isFollowMode);
        LogcatUtil.logDebug("updateMarkerInfo.isNewRequestMarkerClick=" + isNewRequestMarkerClick.get());
        if (markerLocation != null) {
            markerLocation.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlngTmp).icon(getBitmapDescriptor(addressNameForBlackAreaClick));
        markerLocation = aMap.addMarker(markerOptions);
        markerLocation.setObject(latlngTmp);

        setTextOfTxtRight(true);
        isNewRequestMarkerClick.set(false);
    }
    
    
    /**
     * Uses placeholder text when the address is empty. The marker is not kept in markerLocation,
     * so onMarkerClick and updateMarkerInfo never see it.
     */
    private void updateMarkerInfoForGaodeOnly(LatLng latlngTmp, String addressNameForBlackAreaClick) {
        if(TextUtils.isEmpty(addressNameForBlackAreaClick)){
            addressNameForBlackAreaClick = "定位成功,正在获取地址信息...";
        }
        
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlngTmp).icon(getBitmapDescriptor(addressNameForBlackAreaClick)).draggable(true);
        aMap.addMarker(markerOptions);

        setTextOfTxtRight(true);
    }

    /**
     * Only return-to-caller mode shows the full address in txtLocation. Share mode uses that view
     * for the share-range text instead.
     */
    private void setTxtLocation() {
        if (!isLocationSoon && txtLocation != null) {
            txtLocation.setText(currentLocationInfo.fullAddress);
        }
    }

    private void locationSoonInit() {
        // Defaults to true, so share mode applies when the caller passes no extra.
        isLocationSoon = getIntent().getBooleanExtra(SEND_TOOL_BAR_LOCATION_IS_LOCATION, true);
        if (isLocationSoon) {
        }
    }

    protected void toShareRange() {

    }

    /**
     * isDestory is set first, so updateMarkers and onLocationChanged stop at once. The last fix is
     * saved before listening stops, so mapCenterInit can use it next time.
     */
    final void locationDestory() {
        isDestory = true;
        try {
            putMapGeoPoint();
            closeLocationListening();
            // A null coder makes a later requestAmapAddressList skip its query. A null list makes
            // handleDataFromCoderList and its posted runnable skip replacing the list.
            amapCoder = null;
            locationInfos = null;

            if (markerLocation != null) {
                markerLocation.destroy();
                markerLocation = null;
            }
            if (markerLocationBlue != null) {
                markerLocationBlue.destroy();
                markerLocationBlue = null;
            }
            if (circleLocation != null) {
                circleLocation = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private AtomicBoolean isNewRequestMarkerClick = new AtomicBoolean(true);

    /**
     * Reads the photo's EXIF rotation, saves a resized and rotated copy, and shows it on the
     * camera button. Failures are logged and leave the button unchanged.
     */
    protected void handleCameraPhoto() {
        try {
            if (photoPath != null && photoPath.length() > 0) {
                int degree = PhotoUtils.readExifOrientation(photoPath);
                // A negative rotation is treated as no rotation.
                if (degree < 0) {
                    degree = 0;
                }
                try {
                    ivThumbnailPath = PhotoUtils.resizeAndSave(photoPath, degree);
                } catch (Exception e) {
                    LogcatUtil.logError("handleCameraPhoto.write2SDFormCamera.err:" + e.getMessage());
                    return;
                }
                
                // An empty thumbnail path stops here, before any decoding is tried.
                if(ivThumbnailPath != null && ivThumbnailPath.length() <= 0){
                 LogcatUtil.logError("handleCameraPhoto.err: ivThumbnailPath 为空");
                 return;
                }

                updateImgForIv(ivThumbnailPath);
            } else {
                LogcatUtil.logError("Location.photoPath not exsit");
            }
        } catch (Exception e) {
            LogcatUtil.logError("LocationMainActivity.handleCameraPhoto.Err:" + e.getMessage());
        }
    }

    protected void updateImgForIv(String ivThumbnailPath2) {

        if (iv_sign_in_camera != null) {
            // Requests a bitmap scaled for a 45 by 45 target. A null result leaves the previous
            // background.
            Bitmap bitmap = PhotoUtils.decodeBitmapScaled(ivThumbnailPath2, 45, 45);
            if (bitmap != null) {
                iv_sign_in_camera.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }
    }

    protected void signInCameraImgReset() {
        if (iv_sign_in_camera != null) {
            // Puts the camera button back to its default selector image.
            iv_sign_in_camera.setBackgroundResource(R.drawable.sign_ic_camera_selector);
        }
    }

    private void aMapInit() {
        // The title views must be found before anything that updates txtRight or the loading title
        // runs.
        initViewEventFromTitleLayout();
        UiSettings uiSettings = aMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
        }
        
        if(!isGaoDeMapOnly ){
            // In tracking mode listening starts, mapCenterInit then centers on the saved point,
            // and the map listeners are installed. locationSoonInit reads the mode after that.
            startLocationListening();
            mapCenterInit();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
          locationSoonInit();
            
        }else{
            gaodeMapOnlyInit();
        }
    }
    
    /**
     * Enables follow mode. If a street address and nonzero coordinates are known, the markers are
     * redrawn there. Otherwise a new geocode is requested from the last raw fix.
     */
    private void setCenter() {
        isFollowMode = true;
        if (currentLocationInfo != null && currentLocationInfo.streetAddress != null
                && currentLocationInfo.streetAddress.length() > 0
                && currentLocationInfo.latitude != 0D && currentLocationInfo.longitude != 0D) {

            updateMarkers(new LatLng(currentLocationInfo.latitude, currentLocationInfo.longitude),
                    currentLocationInfo.streetAddress);
            setTextOfTxtRight(true);
        } else {
            LogcatUtil.logDebug("setCenter.Err:currentLocationInfo is empty!");
            setCenterByNewRequest();
        }
    }

    /**
     * The loading title is shown before the request. Without a fix it shows a toast and clears the
     * title instead. A successful geocode clears the loading state, and a final failure clears it
     * through requestAddressFailed.
     */
    private void setCenterByNewRequest() {
        isFollowMode = true;

        if (lastGeoLat != 0 && lastGeoLng != 0) {
            handler.sendMessage(Message.obtain(handler, IS_LOADING, IS_LOADING_TRUE, 0));

            requestAddressListAsync(lastGeoLat, lastGeoLng, null);
        } else {
            ToastUtils.show("定位失败, 请稍候重试");
            LogcatUtil.logError("setCenterByNewRequest.Err:lastGeoLat == 0 || lastGeoLng == 0");
            handler.sendMessage(Message.obtain(handler, IS_LOADING, IS_LOADING_FALSE, 0));
        }
    }

    private String isContainsLatLng(Double latitude, Double longitude) {
        if (locationInfos != null && locationInfos.size() > 0) {
            if (currentLocationInfo.streetAddress != null && currentLocationInfo.streetAddress.length() > 0) {
                for (int i = 0; i < locationInfos.size(); i++) {
                    if (locationInfos.get(i).latitude == latitude && locationInfos.get(i).longitude == longitude) {
                        currentLocationInfo.streetAddress = locationInfos.get(i).streetAddress;
                        currentLocationInfo.fullAddress = locationInfos.get(i).fullAddress;
                        return locationInfos.get(i).streetAddress;
                    }
                }
            }
        }
        return "";
    }

    private boolean isContainsLatLng() {
        if (currentLocationInfo != null && currentLocationInfo.streetAddress != null
                && currentLocationInfo.streetAddress.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Draws the dot only when both values are positive, so the 0,0 returned when nothing is saved
     * draws nothing. The label is hidden because it belongs to an earlier address.
     */
    private void setCenter(double latnew, double lngNew) {
        if (latnew > 0 && lngNew > 0) {
            LatLng latlng = new LatLng(latnew, lngNew);
            if (markerLocation != null) {
                markerLocation.setVisible(false);
            }
            updateMarkerBluePoint(latlng);
            toGoalLocation(latlng, false);
        }
    }

    /**
     * Returns at once while another request holds the gate, or when either coordinate is 0.
     * Otherwise it closes the gate and runs the blocking geocoder call on a new thread. For
     * example, a second fix that arrives during a request is dropped rather than queued.
     */
    protected void requestAddressListAsync(final double geoLat1, final double geoLng1, final Location location) {
        if (!canRequest.get()) {
            LogcatUtil.logError("REQUESTTING, RETURN");
            return;
        }
        if (geoLat1 == 0 || geoLng1 == 0) {
            LogcatUtil.logError("requestAddressListAsync.Err:geoLat1 == 0 || geoLng1 == 0");
            canRequest.set(true);
            return;
        }
        canRequest.set(false);
        new Thread(new Runnable() {

            @Override
            public void run() {

                requestAmapAddressList(geoLat1, geoLng1, location);
            }
        }).start();

    }

    /**
     * Largest number of results asked from Geocoder.getFromLocation.
     */
    protected final int geoCoderMaxCount = 11;

    /**
     * Counts consecutive failures of one request. It is reset on success or after giving up. Only
     * one worker runs at a time because of canRequest.
     */
    private int coderRequestCount;

    private boolean isLocationSuccess = false;

    private long coderListStartTime;
    
    

    /**
     * Runs on the worker thread. On success it builds the list, stores the fix, and clears the
     * loading title through the handler. If the coder is null after teardown, nothing is queried
     * and the finally block reopens the gate.
     */
    final void requestAmapAddressList(double geoLat1, double geoLng1, Location location) {

        boolean isRetrying = false;
        try {
            List<Address> addressList = null;

            if (amapCoder != null) {
                coderListStartTime = System.currentTimeMillis();
                LogcatUtil.logError("amapCoder.getFromLocation.startRequest");
                addressList = amapCoder.getFromLocation(geoLat1, geoLng1, geoCoderMaxCount);
                LogcatUtil.logError("amapCoder.getFromLocation.spendTime="
                        + (System.currentTimeMillis() - coderListStartTime));

                handleDataFromCoderList(addressList, geoLat1, geoLng1, location);

                LogcatUtil.logDebug("requestAmapAddressList.REQUEST_SUCCESS(" + geoLat1 + "," + geoLng1 + ")");
                coderRequestCount = 0;
                // Keeps the fix of the last successful request. It is null when the request came
                // from setCenterByNewRequest.
                this.currentLocation = location;
                handler.sendMessage(Message.obtain(handler, IS_LOADING, IS_LOADING_FALSE, 0));
                isLocationSuccess = true;
            }
        } catch (Exception e) {
            LogcatUtil.logError("requestAmapAddressList.REQUEST_FAILED(" + geoLat1 + "," + geoLng1 + "<" + coderRequestCount
                    + ">)" + ".Err:" + e.getMessage());

            // Trace: the first failure (count 0) retries with count 1, the second retries with
            // count 2, and the third gives up and posts REQUEST_FAILED. That is at most three
            // attempts per request.
            if (coderRequestCount >= 2) {
                coderRequestCount = 0;
                e.printStackTrace();
                    handler.sendMessage(Message.obtain(handler, REQUEST_FAILED));
            } else {
                isRetrying = true;
                // The retry is posted to the main thread with its arguments in a LatLngWhole, and
                // the handler reopens the gate before calling requestAddressListAsync again.
                handler.sendMessageDelayed(
                        Message.obtain(handler, GEOCODER_REQUESET_ASYNC, new LatLngWhole(geoLat1, geoLng1, location)),
                        1L);
                coderRequestCount++;
            }
        } finally {
            // Reopens the request gate unless a retry is pending; the retry reopens it on the
            // main thread.
            if (!isRetrying) {
                canRequest.set(true);
            }
        }

    }

    public Location currentLocation;



    /**
     * Runs on the geocoder thread and builds a new list. It replaces the static list on the main
     * thread only while no address picker result is pending, so a pending pick still points at the
     * list it was made from.
     */
    private void handleDataFromCoderList(List<Address> amapAddressList, double currentLat, double currentLng,
            Location location) {
        int size = 0;

        // the first geocoder result is moved to the end of the list
        if (isListAvailable(amapAddressList)) {
            amapAddressList.add(amapAddressList.remove(0));
        }

        if (isListAvailable(amapAddressList)) {
            // While a picker result is pending, the new result is discarded instead of replacing
            // the list the pick was made from.
            if (canUpdateAddNameForMoreAddress.get()) {

                // locationInfos is null only after teardown, so no list is built once the screen
                // is closing.
                if (locationInfos != null) {
                    final Vector<LocationInfo> newInfos = new Vector<LocationInfo>();

                    LatLng center = new LatLng(currentLat, currentLng);
                    for (int i = 0; i < amapAddressList.size(); i++) {
                        Address address = amapAddressList.get(i);
                        // fullAddress includes the province, city and district fields.
                        // streetAddress starts from the thoroughfare. Coordinates come from the
                        // Address, not from the fix.
                        LocationInfo m = new LocationInfo(address, getShareAddress(address),
                                getShareAddress(address, false), address.getLatitude(), address.getLongitude(), "");
                        // Straight-line distance from the queried point to the candidate, used as
                        // the sort key.
                        m.distance = AMapUtils.calculateLineDistance(center, new LatLng(m.latitude, m.longitude));
                        newInfos.add(m);
                    }
                    size = newInfos.size();
                    if (size > 0) {
                        // The sort runs on a local Vector, so main-thread readers never see a list
                        // that is half built or half sorted.
                        Collections.sort(newInfos, fsComparator);
                        final Location fixLocation = location;
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Checked again on the main thread, because teardown or a label
                                // tap may have happened while the runnable was waiting.
                                if (locationInfos != null && canUpdateAddNameForMoreAddress.get()) {
                                    locationInfos = newInfos;
                                    Message msg = Message.obtain(handler);
                                    msg.what = SET_ADDRESS_NAME;
                                    msg.obj = fixLocation;
                                    handler.sendMessage(msg);
                                }
                            }
                        });
                    }
                }
            } else {
                LogcatUtil.logError("canUpdateAddNameForMoreAddress 等待地址选择页面返回结果");
            }
        }
    }

    private boolean isListAvailable(List<Address> amapAddressList) {
        if (amapAddressList != null && amapAddressList.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Chooses the address after the list is replaced. Example with the current street "B": in
     * [A,B,C], B is at index 1 and is kept as it is. In [B,A] with the label shown, entry 0 is
     * copied again and redrawn. In [A,C], no match sets listIndex to 0, so A is adopted.
     * Exceptions are logged and leave the current state.
     */
    final void updateAll(Location location) {
        try {
            LogcatUtil.logDebug("updateAll.isFollowMode=" + isFollowMode);

            boolean isSameLocationInfoNew = isSameLocationInfoFromNewList(currentLocationInfo.streetAddress);
            boolean isMarkerVisible = markerLocation != null && markerLocation.isVisible();
            boolean isReturnNormal = isSameLocationInfoNew && isMarkerVisible;

            LogcatUtil.logDebug("updateAll.isSameLocationInfoNew=" + isSameLocationInfoNew);
            LogcatUtil.logDebug("updateAll.isMarkerVisible=" + isMarkerVisible);

            boolean isListIndexAvailable = isListIndexAvailable();

            // A match past index 0 keeps the current address without redrawing. Only index 0 falls
            // through to the checks below.
            if (isSameLocationInfoNew && listIndex > 0) {
                // the selected address is still in the new list, keep it
            } else if (isReturnNormal) {
                LogcatUtil.logDebug("用户选择在新列表内 并且 markerLocation 显示状态");
                currentLocationInfo.streetAddress = locationInfos.get(listIndex).streetAddress;
                currentLocationInfo.fullAddress = locationInfos.get(listIndex).fullAddress;
                currentLocationInfo.latitude = locationInfos.get(listIndex).latitude;
                currentLocationInfo.longitude = locationInfos.get(listIndex).longitude;
                LatLng latlng = new LatLng(currentLocationInfo.latitude, currentLocationInfo.longitude);
                // For a GPS fix the markers go to the fix itself rather than to the geocoded
                // address point.
                latlng = getLatLng(latlng, location);
                updateMarkers(latlng);
            } else {
                LogcatUtil.logDebug("updateAll.listIndexAvailable=" + isListIndexAvailable);
                if (isListIndexAvailable) {
                    // Reached with listIndex 0. An equal street means the current address was
                    // found at index 0 with the label hidden, so it is only redrawn.
                    if (currentLocationInfo.streetAddress.equals(locationInfos.get(listIndex).streetAddress)) {
                        if (!isMarkerVisible) {
                            LatLng latlng = new LatLng(locationInfos.get(listIndex).latitude,
                                    locationInfos.get(listIndex).longitude);
                            latlng = getLatLng(latlng, location);
                            updateMarkers(latlng);
                        }
                    } else {
                        currentLocationInfo.streetAddress = locationInfos.get(listIndex).streetAddress;
                        currentLocationInfo.fullAddress = locationInfos.get(listIndex).fullAddress;
                        currentLocationInfo.latitude = locationInfos.get(listIndex).latitude;
                        currentLocationInfo.longitude = locationInfos.get(listIndex).longitude;
                        LatLng latlng = new LatLng(currentLocationInfo.latitude, currentLocationInfo.longitude);
                        latlng = getLatLng(latlng, location);
                        updateMarkers(latlng);
                    }
                } else {
                    LogcatUtil.logError("updateAll.Err:listIndexAvailable is false");
                }
            }
        } catch (Exception e) {
            LogcatUtil.logError("updateAll.Err:" + e.getMessage());
        }
    }

    /**
     * Position in locationInfos of the chosen address. initInfoWithSendToolBarResult and
     * sendLocationShare read the entry at this position.
     */
    int listIndex = 0;

    /**
     * Also requires a non-null street address, so updateAll can call equals on it safely.
     */
    private boolean isListIndexAvailable() {
        return locationInfos != null && (locationInfos.size() - 1) >= listIndex && listIndex >= 0
                && currentLocationInfo != null && currentLocationInfo.streetAddress != null;
    }

    /**
     * Returns the fix's own coordinates when its provider is "gps", compared without case. For any
     * other provider, or a null fix, it returns the given point unchanged.
     */
    public LatLng getLatLng(LatLng latLng, Location location) {
        if (location != null) {
            final String provider = location.getProvider();
            if (provider != null && provider.equalsIgnoreCase("gps"))
                return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return latLng;
    }

    /**
     * Resets the static state left by an earlier instance. It gives an empty, non-null list, which
     * handleDataFromCoderList requires before it builds results.
     */
    private void initObj() {
        MORE_ADDRESS_INDEX = 0;

        locationInfos = new Vector<LocationInfo>();

        canIvReset = new AtomicBoolean(false);

        canIvNewPath = new AtomicBoolean(false);

        photoPath = "";
        ivThumbnailPath = "";

    }

    protected void setSubmitResult(int indexNew) {
        initInfoWithSendToolBarResult(indexNew);
    }

    /**
     * indexNew must be a valid index into a non-null locationInfos. The share string is built in
     * both modes, but toolBarObjs is filled only in return-to-caller mode.
     */
    protected void initInfoWithSendToolBarResult(int indexNew) {
        currentLocationInfo.shareInfo = initFileInfos2Server(indexNew);
        if (!isLocationSoon) {
            toolBarObjs[0] = locationInfos.get(indexNew).fullAddress;
            toolBarObjs[1] = currentLocationInfo.shareInfo;
            toolBarObjs[2] = locationInfos.get(indexNew).address;
        }
    }

    /**
     * Full form: province, city and district come before the street parts.
     */
    public static String getShareAddress(Address addressObj) {
        return getShareAddress(addressObj, true);
    }

    /**
     * Joins the address parts with no separator, skipping empty parts and any part equal to one
     * already added. Example: province "P", city "P", district "D", street "R" and number "10"
     * give "PD R10" without the space, that is "PDR10", with the city dropped as a duplicate. With
     * isWithPro false the result starts at the street. Returns null when nothing is added.
     */
    public static String getShareAddress(Address addressObj, boolean isWithPro) {
        String address = null;
        StringBuffer addressStr = null;
        if (addressObj != null) {

            addressStr = new StringBuffer("");
            ArrayList<String> tmpLists = new ArrayList<String>();

            if (isWithPro) {
                if (addressObj.getAdminArea() != null && addressObj.getAdminArea().length() > 0
                        && !tmpLists.contains(addressObj.getAdminArea())) {
                    tmpLists.add(addressObj.getAdminArea());
                }
                if (addressObj.getLocality() != null && addressObj.getLocality().length() > 0
                        && !tmpLists.contains(addressObj.getLocality())) {
                    tmpLists.add(addressObj.getLocality());
                }
                if (addressObj.getSubLocality() != null && addressObj.getSubLocality().length() > 0
                        && !tmpLists.contains(addressObj.getSubLocality())) {
                    tmpLists.add(addressObj.getSubLocality());
                }
            }

            if (addressObj.getThoroughfare() != null && addressObj.getThoroughfare().length() > 0
                    && !tmpLists.contains(addressObj.getThoroughfare())) {
                tmpLists.add(addressObj.getThoroughfare());
            }
            if (addressObj.getSubThoroughfare() != null && addressObj.getSubThoroughfare().length() > 0
                    && !tmpLists.contains(addressObj.getSubThoroughfare())) {
                tmpLists.add(addressObj.getSubThoroughfare());
            }
            if (addressObj.getFeatureName() != null && addressObj.getFeatureName().length() > 0
                    && !tmpLists.contains(addressObj.getFeatureName())) {
                tmpLists.add(addressObj.getFeatureName());
            }


            for (String str : tmpLists) {
                addressStr.append(str);
            }

            if (addressStr.toString().length() > 0) {
                address = addressStr.toString();
            }
        }
        return address;
    }

    /**
     * Logs every field of each address with the given prefix and always returns null.
     */
    public static String addressInfoTest(List<Address> addressList, String remark) {

        if (addressList != null) {
            for (int i = 0; i < addressList.size(); i++) {
                LogcatUtil.logDebug(remark + "address1[" + i + "]countryName=" + addressList.get(i).getCountryName());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getAdminArea=" + addressList.get(i).getAdminArea());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getLocality=" + addressList.get(i).getLocality());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getSubLocality=" + addressList.get(i).getSubLocality());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getThoroughfare=" + addressList.get(i).getThoroughfare());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getSubThoroughfare="
                        + addressList.get(i).getSubThoroughfare());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getFeatureName=" + addressList.get(i).getFeatureName());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getLatitude=" + addressList.get(i).getLatitude());
                LogcatUtil.logDebug(remark + "address1[" + i + "]getLongitude=" + addressList.get(i).getLongitude());
            }
        }
        return null;
    }

    /**
     * Parses the string built by getShareAddress(Address, "|"). Example: "|P|C|D|R|10F|113.9|22.5"
     * splits into 8 parts, the first empty, so country is "", parts 1 to 5 become the admin
     * through sub-thoroughfare fields, and parts 6 and 7 become longitude and latitude.
     * String.split drops trailing empty parts, so a string without a latitude gives 7 parts and
     * null.
     */
    public static Address addressStr2AddressObj(String addressStr) {
        String[] addressPlaces = null;
        if (addressStr != null && addressStr.length() > 0) {
            addressPlaces = addressStr.split("\\|");
        }
        Address addressNew = null;
        if (addressPlaces != null) {
            if (addressPlaces.length >= 8) {
                addressNew = new Address(Locale.getDefault());
                addressNew.setCountryName(addressPlaces[0]);
                addressNew.setAdminArea(addressPlaces[1]);
                addressNew.setLocality(addressPlaces[2]);
                addressNew.setSubLocality(addressPlaces[3]);
                addressNew.setThoroughfare(addressPlaces[4]);
                addressNew.setSubThoroughfare(addressPlaces[5]);
                addressNew.setFeatureName("");
                String lngStr = "0";
                if (addressPlaces[6] != null && addressPlaces[6].length() > 0) {
                    lngStr = addressPlaces[6];
                }
                addressNew.setLongitude(Double.parseDouble(lngStr));
                String latStr = "0";
                if (addressPlaces[7] != null && addressPlaces[7].length() > 0) {
                    latStr = addressPlaces[7];
                }
                addressNew.setLatitude(Double.parseDouble(latStr));
            }
        }
        return addressNew;
    }

    /**
     * Builds the pipe-style string that addressStr2AddressObj reads: a leading separator, the
     * province, city, district and street, then the number and feature name run together, then the
     * longitude and latitude, with separators between them. Example with "|":
     * "|P|C|D|R|10F|113.9|22.5". Empty or repeated parts leave empty slots. A part equal to the
     * separator itself is skipped.
     */
    public static String getShareAddress(Address addressObj, String sign) {
        String address = null;
        StringBuffer addressStr = null;
        if (addressObj != null) {

            addressStr = new StringBuffer("");
            ArrayList<String> tmpLists = new ArrayList<String>();
            tmpLists.add(sign);
            if (addressObj.getAdminArea() != null && addressObj.getAdminArea().length() > 0
                    && !tmpLists.contains(addressObj.getAdminArea())) {
                tmpLists.add(addressObj.getAdminArea());
            }
            tmpLists.add(sign);
            if (addressObj.getLocality() != null && addressObj.getLocality().length() > 0
                    && !tmpLists.contains(addressObj.getLocality())) {
                tmpLists.add(addressObj.getLocality());
            }
            tmpLists.add(sign);
            if (addressObj.getSubLocality() != null && addressObj.getSubLocality().length() > 0
                    && !tmpLists.contains(addressObj.getSubLocality())) {
                tmpLists.add(addressObj.getSubLocality());
            }
            tmpLists.add(sign);
            if (addressObj.getThoroughfare() != null && addressObj.getThoroughfare().length() > 0
                    && !tmpLists.contains(addressObj.getThoroughfare())) {
                tmpLists.add(addressObj.getThoroughfare());
            }
            tmpLists.add(sign);
            if (addressObj.getSubThoroughfare() != null && addressObj.getSubThoroughfare().length() > 0
                    && !tmpLists.contains(addressObj.getSubThoroughfare())) {
                tmpLists.add(addressObj.getSubThoroughfare());
            }
            if (addressObj.getFeatureName() != null && addressObj.getFeatureName().length() > 0
                    && !tmpLists.contains(addressObj.getFeatureName())) {
                tmpLists.add(addressObj.getFeatureName());
            }
            tmpLists.add(sign);

            // A coordinate of exactly 0 is left out, which leaves its slot empty.
            double longitude = 0;
            try {
                longitude = addressObj.getLongitude();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (longitude != 0) {
                tmpLists.add("" + longitude);
            }

            tmpLists.add(sign);

            double latitude = 0;
            try {
                latitude = addressObj.getLatitude();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (latitude != 0) {
                tmpLists.add("" + latitude);
            }

            for (String str : tmpLists) {
                addressStr.append(str);
            }

            if (addressStr.toString().length() > 0) {
                address = addressStr.toString();
            }
        }
        return address;
    }

    /**
     * If the list is null or the index is too high, the Address is null and the result is null.
     * The index must not be negative.
     */
    protected String initFileInfos2Server(int indexNew) {
        String addressName = null;
        Address address = null;
        if (locationInfos != null && (locationInfos.size() - 1) >= indexNew) {
            address = locationInfos.get(indexNew).address;
        }
        addressName = getShareAddress(address, "|");

        return addressName;
    }

    private BitmapDescriptor getBitmapDescriptor(String addressName) {
        // Renders the marker layout with this text into a bitmap and wraps it as a map icon.
        return BitmapDescriptorFactory.fromBitmap(getViewBitmap(getView(addressName)));
    }

    public void startEnterAnim() {
        // Must be called right after startActivity or finish for the transition to take effect.
        overridePendingTransition(R.anim.zoom_enter, R.anim.hold);
    }



    private void toMoreAddressActivity() {
        if (!isListIndexAvailable()) {
            LogcatUtil.logError("toMoreAddressActivity.isListIndexAvailable is FALSE");
        }
    }

    private void checkAddressNameIndexBefore2MoreAddress() {
        if (isListIndexAvailable()) {
            for (int i = 0; i < locationInfos.size(); i++) {
                if (currentLocationInfo.streetAddress.equals(locationInfos.get(i).streetAddress)) {
                    listIndex = i;
                    return;
                }
            }
            listIndex = 0;
            currentLocationInfo.streetAddress = "";
            currentLocationInfo.fullAddress = "";
        }
    }

    /**
     * Pieces of the share-range text that setLocationShareData builds: the label, a full-width
     * colon, and the separator between names.
     */
    protected final String shareRangeStr = "签到范围";
    protected final String colon = "：";
    protected final String syml = "、";

    /**
     * Clears both address strings, so the next setCenter requests a new geocode instead of
     * redrawing a stale address. It also clears the loading title and, in return mode, the
     * location text.
     */
    final void requestAddressFailed(String errStr) {
        ToastUtils.show("获取地址失败，请稍候重试");
        currentLocationInfo.fullAddress = "";
        currentLocationInfo.streetAddress = "";
        requestFailed();
        isLoadingTitle(false);
        LogcatUtil.logDebug("requestAddressFailed.geoLat=" + currentLocationInfo.latitude + ",geoLng="
                + currentLocationInfo.longitude);
        setTextOfTxtRight(false);
        if (!isLocationSoon) {
            if (txtLocation != null) {
                txtLocation.setText("");
            }
        }
    }

    protected void initViewEventFromTitleLayout() {
        // Assigns txtRight and progressLoading, which setTextOfTxtRight and the loading-title
        // methods check for null before use.
        txtRight = (TextView) findViewById(R.id.txtRight);
        progressLoading = (ProgressBar) findViewById(R.id.progressBar_loading);
        findViewById(R.id.iv_middle).setVisibility(View.GONE);
        Button btnLeft = (Button) findViewById(R.id.button_close);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        ivLocation = (ImageView) findViewById(R.id.iv_sign_in_origin);

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("地图");
        txtLocation = (TextView) findViewById(R.id.txt_sign_in_location);
        setTextOfTxtRight(false);
        txtRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogcatUtil.logError("txtRight.setOnClick.isClickAvailable=" + String.valueOf(isClickAvailable));
                // The confirm action works only while clicks are allowed and a full address with a
                // visible label exists. In share mode it sends when a recipient map has entries
                // and otherwise calls toShareRange. In return mode it packs the result and
                // finishes. Every other case recenters instead.
                if (isClickAvailable.get()) {
                        if (currentLocationInfo.fullAddress != null && currentLocationInfo.fullAddress.length() > 0
                                && markerLocation != null) {
                            if (markerLocation != null) {
                                if (markerLocation.isVisible()) {

                                    if (isLocationSoon) {
                                        if ((empMap != null && empMap.size() > 0)
                                                || (dempMap != null && dempMap.size() > 0)) {
                                            sendLocationShare(txtRight);
                                        } else {
                                            toShareRange();
                                        }
                                    } else {
                                        // Fills toolBarObjs from the entry at listIndex before it
                                        // is returned to the caller.
                                        setSubmitResult(listIndex);
                                        Intent intent = new Intent();
                                        intent.putExtra(SEND_TOOL_BAR_LOCATION_VAR_KEY, toolBarObjs);
                                        setResult(SEND_TOOL_BAR_LOCATION_REQUEST_CODE, intent);
                                        finish();
                                    }
                                } else {
                                    orginReset();
                                }
                            }
                        } else {
                            orginReset();
                        }
                }
            }
        });
    }

    private void txtRightEnter(boolean isEnter) {
        if (txtRight != null) {
            if (isEnter) {
                txtRight.setEnabled(isEnter);
            } else {
                txtRight.setEnabled(isEnter);
            }
        }
    }

    /**
     * Returns the keys as a new list, or null for a null or empty map. setLocationShareData stores
     * that null as "nothing chosen".
     */
    public List<Integer> mapToList(Map<Integer, String> map) {
        if (map != null && map.size() != 0) {
            ArrayList<Integer> list = new ArrayList<Integer>(map.keySet());
            return list;
        } else {
            return null;
        }
    }

    /**
     * Blocks further clicks, builds a location attachment holding the pipe string for the entry at
     * listIndex, and shows the sending title. When both ID lists are empty, dempIdListSubmit
     * becomes an empty, non-null list.
     */
    protected void sendLocationShare(TextView tv) {
        isClickAvailable.set(false);

        List<ParamValue3> attachInfo2Servers = new ArrayList<ParamValue3>();
        EnumDef.FeedAttachmentType tmp = EnumDef.FeedAttachmentType.location;
        Integer iType = tmp.value;
        currentLocationInfo.shareInfo = initFileInfos2Server(listIndex);
        ParamValue3 signLocation2 = new ParamValue3(iType, currentLocationInfo.shareInfo, 0, null);

        attachInfo2Servers.add(signLocation2);
        if (empIdListSubmit == null || empIdListSubmit.size() <= 0) {
            if (dempIdListSubmit == null || dempIdListSubmit.size() <= 0) {
                if (dempIdListSubmit == null) {
                    dempIdListSubmit = new ArrayList<Integer>();
                }
                dempIdListSubmit.clear();
            }
        }

        handler.sendMessage(Message.obtain(handler, IS_SEND_LOADING, IS_SEND_LOADING_TRUE, 0));
    }

    /**
     * Example: departments {1:"X"} and employees {2:"Y"} give txtLocation the label, the colon and
     * "X、Y", and fill both ID lists. Chosen maps are saved only when isFromSendData is false, but
     * an empty map is written for any side that has no entries. When neither side has entries,
     * only the label is shown.
     */
    protected void setLocationShareData(HashMap<Integer, String> empMap, HashMap<Integer, String> dempMap,
            boolean isFromSendData) {
        boolean isDempMapSetUp = false;
        boolean isEmpMapSetUp = false;
        StringBuffer buffer = new StringBuffer();
        if (dempMap != null && dempMap.size() > 0) {
            isDempMapSetUp = true;
        }

        if (isDempMapSetUp) {
            buffer.append(mapToString(dempMap));
            dempIdListSubmit = mapToList(dempMap);
            if (!isFromSendData) {
                dempMap2Local(dempMap);
            }
        } else {
            dempMap2Local(new HashMap<Integer, String>());
            dempIdListSubmit = null;
        }

        if (empMap != null && empMap.size() > 0) {
            isEmpMapSetUp = true;
        }

        if (isEmpMapSetUp) {
            if (isDempMapSetUp) {
                buffer.append(syml);
            }
            buffer.append(mapToString(empMap));
            empIdListSubmit = mapToList(empMap);
            if (!isFromSendData) {
                empMap2Local(empMap);
            }
        } else {
            empMap2Local(new HashMap<Integer, String>());
            empIdListSubmit = null;
        }

        if (isEmpMapSetUp || isDempMapSetUp) {
            txtLocation.setText(shareRangeStr + colon + buffer.toString().trim());
        } else {
            handleFortxtLocationIsNull();
        }
    }

    protected void handleFortxtLocationIsNull() {
        txtLocation.setText(shareRangeStr);

    }

    /**
     * Writes the map with Java serialization, replacing the file. Open and write errors are
     * logged, and the stream is flushed and closed in finally.
     */
    public void writer(Map<Integer, String> data, File localFile) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(localFile));
            oos.writeObject(data);
        } catch (FileNotFoundException e) {
            LogcatUtil.logError("LocationMainActivity.writer.Err:" + e.getMessage());
        } catch (IOException e) {
            LogcatUtil.logError("Location.local.writer.Err:" + e.getMessage());
        } finally {
            if (oos != null) {
                try {
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    LogcatUtil.logDebug("LocationMainActivity.writer.Err:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or does not hold a serialized map, so
     * callers must treat null as "nothing saved".
     */
    public HashMap<Integer, String> reader(File localShop) {
        ObjectInputStream ois = null;
        HashMap<Integer, String> readerData = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(localShop));
            readerData = (HashMap<Integer, String>) ois.readObject();
        } catch (Exception e) {
            LogcatUtil.logError("Location.local.reader.Err:" + e.getMessage());
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    LogcatUtil.logError("LocationMainActivity.reader.Err:" + e.getMessage());
                }
            }
        }
        return readerData;
    }

    protected void dempMap2Local(HashMap<Integer, String> dempMap2) {
        if (dempMap2 != null) {
            writer(dempMap2, localDempFile);
        }
    }

    protected void empMap2Local(HashMap<Integer, String> empMap2) {
        if (empMap2 != null) {
            writer(empMap2, localEmpFile);
        }
    }

    /**
     * Joins the map's values with "、" in the map's iteration order and removes the trailing
     * separator. For example {1:"A",2:"B"} gives "A、B". A null or empty map gives "".
     */
    protected String mapToString(HashMap<Integer, String> map) {
        String result = "";
        if (map == null) {
            return result;
        }
        StringBuffer sb = new StringBuffer();
        for (Integer key_map : map.keySet()) {
            String value_map = map.get(key_map);
            sb.append(value_map + "、");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        result = sb.toString();

        return result;
    }

    /**
     * The entity must not be null. The province comes first, followed by the country when it is
     * not 中国 (China), then the city unless it equals the province, then the district, street and
     * number unless each equals the city. Example: province "P", city "P", district "D" gives
     * "PD". If nothing is set, a fixed placeholder text is returned.
     */
    public static String getAddressStrFromLocationEntity(LocationEntity locationEntity) {
        String address = null;
        StringBuffer addressStr = null;
        addressStr = new StringBuffer("");
        List<String> tmpLists = new ArrayList<String>();

        if (!TextUtils.isEmpty(locationEntity.country) && !"中国".equals(locationEntity.country)
                && !tmpLists.contains(locationEntity.country)) {
            tmpLists.add(locationEntity.country);
        }

        if (!TextUtils.isEmpty(locationEntity.province)) {
            addressStr.append(locationEntity.province);
        }


        if (!TextUtils.isEmpty(locationEntity.city)) {
            if (TextUtils.isEmpty(locationEntity.province)
                    || !locationEntity.province.equals(locationEntity.city)) {
                if (!tmpLists.contains(locationEntity.city)) {
                    tmpLists.add(locationEntity.city);
                }
            }
        }

        if (!TextUtils.isEmpty(locationEntity.district)) {
            if (TextUtils.isEmpty(locationEntity.city)
                    || !locationEntity.city.equals(locationEntity.district)) {
                if (!tmpLists.contains(locationEntity.district)) {
                    tmpLists.add(locationEntity.district);
                }
            }
        }

        if (!TextUtils.isEmpty(locationEntity.street)) {
            if (TextUtils.isEmpty(locationEntity.city)
                    || !locationEntity.city.equals(locationEntity.street)) {
                if (!tmpLists.contains(locationEntity.street)) {
                    tmpLists.add(locationEntity.street);
                }
            }
        }

        if (!TextUtils.isEmpty(locationEntity.streetNumber)) {
            if (TextUtils.isEmpty(locationEntity.city)
                    || !locationEntity.city.equals(locationEntity.streetNumber)) {
                if (!tmpLists.contains(locationEntity.streetNumber)) {
                    tmpLists.add(locationEntity.streetNumber);
                }
            }
        }

        for (String str : tmpLists) {
            addressStr.append(str);
        }

        if (addressStr.toString().length() > 0) {
            address = addressStr.toString();
        }

        if (address == null) {
            address = "未获取地址信息...";
        }
        return address;
    }

    @Override
    protected void close() {
        // Marks the screen destroyed before finish, so callbacks that arrive before onDestroy stop
        // drawing. destoryTime feeds the elapsed-time log in onDestroy.
        isDestory = true;
        LogcatUtil.logError("btnLeft close start.....");
        destoryTime = System.currentTimeMillis();
        finish();
    }

    @Deprecated
    private void updateMarkerErr(LatLng latlngTmp, String addressNameForBlackAreaClick) {
        if (markerLocation != null) {
            Bitmap bitmapForBlackArea = getViewBitmap(getView(addressNameForBlackAreaClick));
            if (bitmapForBlackArea != null && !bitmapForBlackArea.isRecycled()) {
                markerLocation.setPosition(latlngTmp);
                markerLocation.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapForBlackArea));
            }
        }
    }

    @SuppressWarnings("deprecation")
    public Bitmap getViewBitmap(View addViewContent) {
        // Measures with no size limits and lays the view out at its natural size, so the drawing
        // cache holds the whole label. A view with zero measured size can give a null bitmap.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap bitmap = addViewContent.getDrawingCache();

        return bitmap;
    }

    public View getView(String text) {
        // Inflated without a parent because the view is only rendered into a bitmap. The text is
        // drawn in white.
        View view = getLayoutInflater().inflate(R.layout.marker, null);
        TextView textView = (TextView) view.findViewById(R.id.address_name);
        ImageView iv2 = (ImageView) view.findViewById(R.id.dw);
        if(isGaoDeMapOnly){
            if(iv2!= null){
                iv2.setVisibility(View.GONE);
            }
        }
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
            textView.setText(text);
        }

        return view;
    }

    /**
     * Missing or empty preference values read as 0. A stored value that is not a number makes
     * Double.parseDouble throw.
     */
    private double getMapGeoPointLat() {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(map_geo_point, Context.MODE_PRIVATE);
        String gLat = sharedPreferences.getString(MAP_GEO_POINT_LAT, null);
        double gLatD = 0;
        if(gLat != null && gLat.length() > 0 ){
            gLatD = Double.parseDouble(gLat);
        }
        return gLatD;
    }
    
    private double getMapGeoPointLng() {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(map_geo_point, Context.MODE_PRIVATE);
        String glng = sharedPreferences.getString(MAP_GEO_POINT_LNG, null);
        double gLngD = 0;
        if(glng != null && glng.length() > 0 ){
            gLngD = Double.parseDouble(glng);
        }
        return gLngD;
    }

    @Override
    public void onMapLoaded() {
        frame_layout_map.setVisibility(View.VISIBLE);
        LogcatUtil.logDebug("onMapLoaded");
        if(!isGaoDeMapOnly){
            mapCenterInit();
            handler.sendMessage(Message.obtain(handler, IS_LOADING, IS_LOADING_TRUE, 0));
        }
    }

    private void checkZoomFirst() {
        if (aMap != null) {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            if (cameraPosition != null) {

                float zoom = cameraPosition.zoom;
                if (zoom < 16.0f) {
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                }
            }
        }
    }

    /**
     * Preferences file and keys for the saved position. putMapGeoPoint writes them and the
     * getMapGeoPoint methods read them.
     */
    private final String map_geo_point = "MAP_GEO_POINT";
    private final String MAP_GEO_POINT_LAT = "MAP_GEO_POINT_geoLat";
    private final String MAP_GEO_POINT_LNG = "MAP_GEO_POINT_geoLng";

    /**
     * Carries a retry's coordinates and fix through Message.obj to the GEOCODER_REQUESET_ASYNC
     * case.
     */
    public class LatLngWhole {
        public double latitude;
        public double longitude;
        public Location location;

        public LatLngWhole(double latitude, double longitude, Location location) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.location = location;
        }
    }
    
    
    /**
     * A fling that moves more than 1 pixel on either axis turns follow mode off and is reported as
     * handled. Other flings use the default result.
     */
    public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            if (e1 != null && e2 != null) {
                float deltaX = Math.abs(e1.getX() - e2.getX());
                float deltaY = Math.abs(e1.getY() - e2.getY());
                if (deltaX > 1 || deltaY > 1) {
                    disFollowModeGesture();
                    return true;
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        String msg = "";
        switch (status) {
        case LocationProvider.OUT_OF_SERVICE:
            msg = "当前状态为服务区外状态:" + provider;
            LogcatUtil.logError(msg);
            break;
        case LocationProvider.TEMPORARILY_UNAVAILABLE:
            msg = "当前状态为暂停服务状态:" + provider;
            LogcatUtil.logError(msg);
            break;
        case LocationProvider.AVAILABLE:
            msg = "当前状态为可见状态:" + provider;
            LogcatUtil.logError(msg);
            break;
        default:
            break;
        }
        ToastUtils.show("onStatusChanged=" + msg);
    }

    @Override
    public void onProviderEnabled(String provider) {
        String msg = "onProviderEnabled=" + provider;
        LogcatUtil.logError(msg);
        ToastUtils.show(msg);
    }

    @Override
    public void onProviderDisabled(String provider) {
        String msg = "onProviderDisabled=" + provider;
        LogcatUtil.logError(msg);
        ToastUtils.show(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            LogcatUtil.logVerbose("GestureFragmentActivity.MotionEvent.ACTION_CANCEL");
            
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (isClickAvailable.get()) {
            disFollowModeGesture();
        }
    }

    /**
     * Turns off follow mode so new fixes stop moving the camera, until setCenter turns it back on.
     */
    final void disFollowModeGesture() {
        isFollowMode = false;
        resetLocation();
    }

    private void resetLocation() {
        setTextOfTxtRight(false);
    }

    protected boolean isOnce = true;

    /**
     * Set to false by sendLocationShare. While false, the confirm, origin and marker clicks and
     * map taps are ignored.
     */
    AtomicBoolean isClickAvailable = new AtomicBoolean(true);

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void requestFailed() {
        resetLocation();
    }

    private void putMapGeoPoint() {
        // Only positive coordinates are stored, so a fix with either value 0 or below keeps the
        // previously saved point. commit writes synchronously, so the save is done before teardown
        // continues.
        if (lastGeoLat > 0 && lastGeoLng > 0) {
            SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(map_geo_point, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(MAP_GEO_POINT_LAT, "" + lastGeoLat);
            edit.putString(MAP_GEO_POINT_LNG, "" + lastGeoLng);
            edit.commit();
        }
    }

    /**
     * Starts from the saved point, or 0,0 when none is saved. That value also seeds
     * currentLocationInfo, so a nonzero saved point sends the first live fix through
     * matchingUpdate rather than the first-fix path.
     */
    private void mapCenterInit() {
        double gLat = 0;
        double gLng = 0;

        gLat = getMapGeoPointLat();
        gLng = getMapGeoPointLng();

        LogcatUtil.logVerbose("mapCenterInit.gLat:" + gLat);
        LogcatUtil.logVerbose("mapCenterInit.gLng:" + gLng);
        
        currentLocationInfo.latitude = gLat;
        currentLocationInfo.longitude = gLng;
        setCenter(gLat, gLng);
    }

    @Override
    public void onGpsStatusChanged(int event) {
        LogcatUtil.logError("onGpsStatusChanged.state:" + event);
    }
    
    /**
     * Shares the progress bar and title with isLoadingSend, so whichever runs last decides what is
     * shown. Nothing happens before the title views are found.
     */
    final void isLoadingTitle(boolean isLoading){
        if(progressLoading != null && txtTitle != null){
            if (isLoading) {
                progressLoading.setVisibility(View.VISIBLE);
                txtTitle.setText("定位中...");
            } else {
                progressLoading.setVisibility(View.GONE);
                txtTitle.setText("地图");
            }
        }
    }
    
    /**
     * Shows or hides the sending state on the same progress bar and title that isLoadingTitle
     * uses.
     */
    final void isLoadingSend(boolean isLoading){
        if(progressLoading != null && txtTitle != null){
            if (isLoading) {
                progressLoading.setVisibility(View.VISIBLE);
                txtTitle.setText("发送中...");
            } else {
                progressLoading.setVisibility(View.GONE);
                txtTitle.setText("地图");
            }
        }
    }
    /**
     * Found in initViewEventFromTitleLayout. Until then both loading methods do nothing.
     */
    ProgressBar progressLoading;
}
