/*
 * Shows the device's position on an AMap map and lets the user send one address back to the screen
 * that opened it. The persisted provider type picks one of three location implementations, and
 * this activity is their listener. Each fix redraws a marker, a text label and an accuracy circle,
 * then reverse-geocodes on a worker thread to rebuild the candidate list in addressList that the
 * chooser dialog displays. A one-minute Handler timeout opens the provider chooser if no fix
 * arrives, and changeLocation re-arms it whenever the provider is switched. Timing and outcome
 * entries collect in logs and are appended to a log file in onDestroy.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.mibetra.baichuan.BaseActivity;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.adapter.SyncBaseAdapter;
import com.mibetra.baichuan.adapter.SyncImageLoader;
import com.mibetra.baichuan.dialogs.LoadingProDialog;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;
import com.mibetra.baichuan.draft.Attach;
import com.mibetra.baichuan.network.JsonHelper;
import com.mibetra.baichuan.network.LogcatUtil;
import com.mibetra.baichuan.qixin.beans.AEmpSimpleEntity;
import com.mibetra.baichuan.qixin.beans.AEmployeeData;
import com.mibetra.baichuan.qixin.beans.EnumDef;
import com.mibetra.baichuan.utils.ButtonUtils;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.ImageUtil;
import com.mibetra.baichuan.utils.PhotoUtils;
import com.mibetra.baichuan.utils.SharedPreferencesUtil;
import com.mibetra.baichuan.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 地图应用
 */

public class XLocationActivity extends BaseActivity implements OnMarkerClickListener, LocationSource, FXLocationListener {
	public static final String FIRST_LCATION_KEY = "frist_location_key";

	private MapView mapView;
	private AMap aMap;
	/**
	 * Preference key for the chosen provider type; onCreate reads it with BD_TYPE as the default,
	 * and each provider button in btnClick overwrites it.
	 */
	public static final String LOC_TYPE_KEY = "loc_type_key";
	public static String TAG = "send_location";
	/**
	 * Overlays most recently added by updateMarkView; it clears the whole map before adding new
	 * ones, so these only point at the current set.
	 */
	protected Circle mCircle = null;
	protected Marker myLocationMarker = null;
	protected Marker tipMarker = null;
	/**
	 * Provider codes stored under LOC_TYPE_KEY and matched by the switch in onCreate, which maps
	 * each to a location implementation and a chooser icon.
	 */
	public static final int BD_TYPE = 0;
	public static final int GD_TYPE = 1;
	public static final int TX_TYPE = 2;
	/**
	 * Stays true until moveLocation first runs. While true, touches keep following on, the first
	 * camera move uses default_zoom, and onLocationSuccess accepts a fix's address even without a
	 * feature name.
	 */
	protected boolean frist = true;
	/**
	 * Cleared by any touch once the first camera move has happened, and set again by the
	 * my-location button or by picking an address; updateMarkView recentres only while this or
	 * isChangeLocation is set.
	 */
	protected boolean followMe = true;// 是否有跟随移动
	/**
	 * Set by changeLocation so that the next updateMarkView recentres once even if the user has
	 * panned away; updateMarkView clears it after using it.
	 */
	protected boolean isChangeLocation = false;
	/**
	 * Zoom used for the first centring and whenever the current zoom is outside the range that
	 * moveLocation keeps.
	 */
	public static final float default_zoom = 16;
	protected GeocodeSearch mGeocoder;
	FSLocation mLocation = null;
	/**
	 * Last point drawn by updateMarkView; null until the first fix, and the my-location button
	 * does nothing while it is null.
	 */
	protected LatLng mCurrentLatLng;
	/**
	 * Taken from the intent, defaulting to true. When false, the contact, customer and info views
	 * are hidden and sendLocationShare finishes without setting a result.
	 */
	boolean isLocationSoon = true;
	/**
	 * Entry 0 is the fix's own address, followed by the reverse-geocoded POIs and roads.
	 * displayAddress rebuilds the list in place, so the adapter that holds the same list sees the
	 * new contents.
	 */
	final ArrayList<FSAddress> addressList = new ArrayList<FSAddress>();
	/**
	 * Index in addressList whose row checkbox is ticked; it is -1 until the first geocode result
	 * arrives.
	 */
	public int selectIndex = -1;
	AddressAdapter mAdapter = null;
	/**
	 * Currently chosen address with its accuracy and source; updateMarkView draws it and
	 * sendLocationShare returns it.
	 */
	LocationVO mMyLocationInfo = new LocationVO();
	ImageView ivChooseLocation = null;

	public int locType = BD_TYPE;
	/**
	 * Tags every LocLog of this screen: 14 digits of local time followed by 3 random digits, 17
	 * characters in all.
	 */
	public String BatchNumber = null;
	final ArrayList<LocLog> logs = new ArrayList<LocLog>();
	private static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * 1 × 60 × 1000 = 60000 ms, one minute.
	 */
	public static final int location_time_out = 1 * 60 * 1000;
	public static final int location_time_out_what = 1;

	/**
	 * The timeout is the only message handled. When it fires, a failure entry is logged with both
	 * times in seconds and the provider chooser is shown so the user can try another source.
	 */
	final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if( msg.what == location_time_out_what ) {
				LocLog locLog = new LocLog(BatchNumber);
				locLog.MapType = mLocation.getProviderCode();
				locLog.LocationEndTime = System.currentTimeMillis() / 1000;
				locLog.LocationBeginTime = mLocationBeginTime / 1000;
				locLog.LocationSuccess = "n";
				LocLog.addLog(logs, locLog);
				// 超时仍未定位成功，弹出定位失败对话框
				showLocationFailedDialog();

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final boolean IGNORE_MULTITOUCH = false;
		setContentView(R.layout.location_amap_layout);

		mapView = (MapView) findViewById(R.id.map);
		// The MapView must receive onCreate before getMap is used in init; the other MapView
		// lifecycle calls are forwarded from the matching activity callbacks.
		mapView.onCreate(savedInstanceState);
		setIgnoreMultitouch(IGNORE_MULTITOUCH);

		locType = getType(LOC_TYPE_KEY, BD_TYPE);
		ivChooseLocation = (ImageView) findViewById(R.id.ivChooseLocation);
		mProgressBar = (ProgressBar) findViewById(R.id.pbLoading);
		txtCenter = (TextView) findViewById(R.id.center_title);
		txtLocation = (TextView) findViewById(R.id.txtLocation);
		// Read before the switch below so the extra views can be hidden before the first fix is
		// drawn.
		isLocationSoon = getIntent().getBooleanExtra(send_tool_bar_location_is_location, true);
		// With getFixLenthString(3) the random suffix is three digits, which helps separate
		// batches started in the same second.
		BatchNumber = mSimpleDateFormat.format(new Date()) + getFixLenthString(3);
		txtContactNum = (TextView) findViewById(R.id.txtContactNum);
		txtCustomerNum = (TextView) findViewById(R.id.txtCustomerNum);
		flContact = findViewById(R.id.flContact);
		flCustomer = findViewById(R.id.flCustomer);

		findViewById(R.id.ivLocationPhoto).setVisibility(View.GONE);
		ButtonUtils.setTouchEffect(findViewById(R.id.ivMyLocation));
		ButtonUtils.setTouchEffect(findViewById(R.id.ivLocationPhoto));
		ButtonUtils.setTouchEffect(findViewById(R.id.contact_icon));
		ButtonUtils.setTouchEffect(findViewById(R.id.customer_icon));

		if( !isLocationSoon ) {
			// 需求只需要显示单点位置，其他选项就不需要就了
			final View flInfo = findViewById(R.id.flInfo);
			flContact.setVisibility(View.GONE);
			flCustomer.setVisibility(View.GONE);
			flInfo.setVisibility(View.GONE);
			findViewById(R.id.contact_icon).setVisibility(View.GONE);
			findViewById(R.id.customer_icon).setVisibility(View.GONE);
		}

		switch (locType) {
		case BD_TYPE:
			mLocation = new BdLocation(this);
			ivChooseLocation.setBackgroundResource(R.drawable.loc_bd_choose_icon);
			break;
		case GD_TYPE:
			mLocation = new GdLocation(this);
			ivChooseLocation.setBackgroundResource(R.drawable.loc_gd_choose_icon);
			break;
		case TX_TYPE:
			ivChooseLocation.setBackgroundResource(R.drawable.loc_tx_choose_icon);
			mLocation = new TxLocation(this);
			break;
		}
		// 反查地址的 //
		mGeocoder = new GeocodeSearch(this);
		locationIng("签到中");
		// Start the provider, note when it started, then arm the timeout; locationEnd cancels the
		// timeout on the first success.
		mLocation.start(this);
		mLocationBeginTime = System.currentTimeMillis();
		// 定位超时
		mHandler.sendEmptyMessageDelayed(location_time_out_what, location_time_out);

		// Runs after mLocation is assigned because setUpMap asks the provider for its last known
		// point.
		init();

		if (savedInstanceState != null) {
			Log.e(TAG, "onCreate 重新恢复....");
		}

	}

	/**
	 * The null check makes map setup happen only once per activity instance.
	 */
	private void init() {
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
	}

	/**
	 * Applies the location-layer style, zooms by default_zoom, and registers this activity as
	 * marker listener and location source. If the provider already knows a point, the camera jumps
	 * there at default_zoom. Rotate, tilt, zoom buttons and the built-in my-location button are
	 * turned off.
	 */
	private void setUpMap() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.argb(90, 0, 90, 1));// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(20, 0, 90, 1));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细

		aMap.setMyLocationStyle(myLocationStyle);
		aMap.animateCamera(CameraUpdateFactory.zoomBy(default_zoom));
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		aMap.setOnMarkerClickListener(XLocationActivity.this);

		aMap.setLocationSource(this);// 设置定位监听

		{
			LatLng latLng = mLocation.getLatLng();
			if (latLng != null) {
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, default_zoom));
			}
		}

		UiSettings settings = aMap.getUiSettings();
		if (settings != null) {
			settings.setZoomControlsEnabled(false);
			settings.setRotateGesturesEnabled(false);
			settings.setTiltGesturesEnabled(false);
			settings.setMyLocationButtonEnabled(false);
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		showDialog(1);

		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!frist) {
			followMe = false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		onSaveJson();

		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {

	}

	@Override
	public void deactivate() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDestroyed = true;
		mapView.onDestroy();

		mHandler.removeMessages(location_time_out_what);
		if (mLocation != null) {
			mLocation.stop();
		}

		try {
			if (!this.logs.isEmpty()) {
				StringBuffer buf = new StringBuffer();
				for (LocLog loclog : logs) {
					synchronized (loclog) {
						buf.append(JsonHelper.toJson(loclog) + "\r\n");
					}
				}
				IOUtils util = IOUtils.getInstance();
				File file = new File(util.getLogDir(), "loclog");
				util.appendToFile(buf.toString(), file);
				System.out.println("---------->" + buf.toString());
			}
		} catch (Exception e) {
		}
	}

	private void check(HashMap<Integer, String> circles, HashMap<Integer, String> emps) {
		AEmployeeData mLocationData = null;
		if (mLocationData != null) {

			if (mLocationData.circles != null && mLocationData.circles.isEmpty() == false && circles != null && circles.isEmpty() == false) {

				for (Iterator<Integer> iterator = circles.keySet().iterator(); iterator.hasNext();) {
					Integer circleID = iterator.next();
					boolean isFind = false;
					int size = mLocationData.circles.size();
					for (int i = 0; i < size; i++) {
						if (mLocationData.circles.get(i).circleID == circleID) {
							isFind = true;
							break;
						}
					}
					if (isFind == false) {
						iterator.remove();
					}
				}
			}
			if (mLocationData.employees != null && mLocationData.employees.isEmpty() == false && emps != null && emps.isEmpty() == false) {
				for (Iterator<Integer> iterator = emps.keySet().iterator(); iterator.hasNext();) {
					iterator.next().intValue();
					int size = mLocationData.employees.size();
					for (int i = 0; i < size; i++) {
						AEmpSimpleEntity e = mLocationData.employees.get(i);
					}
					iterator.remove();
				}
			}
		}
	}

	// 取异常信息，最多保留100个字符
	private String getMessage(Exception e) {
		String message = e.getMessage();
		if (TextUtils.isEmpty(message)) {
			message = "";
		} else if (message.length() > 100) {
			message = message.substring(0, 100);
		}
		return message;
	}

	protected static final String photo_path_key = "photo_path_key";

	public static final int REQUESTCODE_OPEN_CAMERA = 8;

	public static final int REQUESTCODE_PREVIEW_PHOTO = 11;

	/**
	 * sendLocationShare also passes this value to setResult as the result code; it equals
	 * send_tool_bar_location_request_code.
	 */
	public static final int REQUESTCODE_CUSTOMER = 14;

	public static final int REQUESTCODE_CONTACT = 15;

	View flCustomer;
	View flContact;
	TextView txtCustomerNum;
	TextView txtContactNum;
	TextView txtLocation;
	ProgressBar mProgressBar;
	TextView txtCenter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUESTCODE_OPEN_CAMERA) {
			openPhoto();
		} else if (requestCode == REQUESTCODE_PREVIEW_PHOTO) {
			if (resultCode == PHOTO_SAVE) {
				if (imageFile != null && imageFile.exists()) {
					createThumbnail(imageFile);
				}
			} else if (resultCode == PHOTO_DELETE) {

			} else if (resultCode == PHOTO_CANCEL) {// 清除图片
				clearPhoto();
			} else if (resultCode == PHOTO_BACK) {// 再次拍照
				clickPhoto();
			}
		}
	}

	public static final String SAVE_JSON_KEY = "save_location_json_key";
	public static final String select_item_index_key = "select_item_index_key";

	public void updateNum() {

	}

	public void openPhoto() {
	}

	/**
	 * Build.MODEL goes through String.valueOf, so a null model becomes "null" and contains cannot
	 * throw.
	 */
	private boolean checkIsNeedDelayed() {
		String mode = String.valueOf(Build.MODEL);
		return mode.contains("Coolpad");
	}

	File imageFile = null;

	public void clickPhoto() {
	}

	private void clearPhoto() {
	}

	private void openPhoto(File imgFile, boolean isAddWatermark) {
	}

	/** 获取缩略图 **/
	private void createThumbnail(final File mImageFile) {
		String localPath = SyncImageLoader.getLocalPath(mImageFile.getName());
		Bitmap thumnail = PhotoUtils.decodeFileAndSave(mImageFile.getAbsolutePath(), localPath);
		ImageView ivPhoto = (ImageView) findViewById(R.id.ivLocationPhoto);
		ivPhoto.setImageBitmap(ImageUtil.toRoundCorner(thumnail, 8));

		Attach at = new Attach(mImageFile.getName(), mImageFile.getAbsolutePath(), EnumDef.FeedAttachmentType.ImageFile.value);
	}

	/**
	 * Shared click handler for layout buttons and for buttons in both provider dialogs, which
	 * dismiss themselves and then forward here.
	 */
	public void btnClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.ivMyLocation: {
			followMe = true;
			if( aMap != null && mCurrentLatLng != null ) {
				moveLocation(mCurrentLatLng);
			}
		}
			break;
		case R.id.ivLocationPhoto: {
			// A missing or zero-length file counts as no photo, so the camera is opened again.
			if (imageFile == null || !imageFile.exists() || imageFile.length() == 0) {
				clickPhoto();
			} else {
				openPhoto(imageFile, true);
			}
		}
			break;
		case R.id.ivChooseLocation: {
			showChooseLocationDialog();

		}
			break;
		case R.id.txtLocation: {
			selectShareRange();

		}
			break;

		case R.id.btnBaidu: {
			// Provider switch order: show progress, persist the choice, log the switch, then stop
			// the old provider and start the new one.
			locationIng("百度定位签到中");
			saveType(LOC_TYPE_KEY, BD_TYPE);
			ivChooseLocation.setBackgroundResource(R.drawable.loc_bd_choose_icon);
			
			// Must run before mLocation is replaced, because it records the outgoing provider's
			// code and last coordinates.
			changeLocation();
			mLocation.stop();
			mLocation = new BdLocation(this);
			mLocation.start(this);
		}
			break;
		case R.id.btnGaoDe: {
			locationIng("高德定位签到中");
			saveType(LOC_TYPE_KEY, GD_TYPE);
			ivChooseLocation.setBackgroundResource(R.drawable.loc_gd_choose_icon);
			changeLocation();
			mLocation.stop();
			mLocation = new GdLocation(this);
			mLocation.start(this);
		}
			break;
		case R.id.btnTencent: {
			locationIng("腾讯定位签到中");
			saveType(LOC_TYPE_KEY, TX_TYPE);
			ivChooseLocation.setBackgroundResource(R.drawable.loc_tx_choose_icon);
			changeLocation();
			mLocation.stop();
			mLocation = new TxLocation(this);
			mLocation.start(this);
		}
			break;
		case R.id.btnCancel: {
			finish();
		}
			break;
		case R.id.btnSend: {
			sendLocationShare();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 切换定位方式导致的需要记录的定位日志
	 */
	protected void changeLocation() {
		isChangeLocation = true;
		LocLog log = new LocLog(BatchNumber);
		log.LocationSuccess = "c";
		log.MapType = mLocation.getProviderCode();
		log.LocationBeginTime = mLocationBeginTime / 1000;
		log.LocationEndTime = System.currentTimeMillis() / 1000;
		log.Latitude = mLocation.latitude;
		log.Longitude = mLocation.longitude;
		LocLog.addLogEntry(logs, log);
		mLocationBeginTime = System.currentTimeMillis();
		mHandler.removeMessages(location_time_out_what);
		// 定位超时
		mHandler.sendEmptyMessageDelayed(location_time_out_what, location_time_out);
	}

	protected void locationIng(String text) {
		txtCenter.setText(text);
		mProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Besides restoring the title and hiding the spinner, this cancels the pending timeout.
	 */
	protected void locationEnd() {
		txtCenter.setText("地图");
		mProgressBar.setVisibility(View.GONE);
		mHandler.removeMessages(location_time_out_what);
	}

	/**
	 * The first move uses default_zoom and clears frist. Later moves keep the user's zoom only if
	 * it is strictly between 13 and 21: 18 is kept, while 13, 21 or 12 fall back to 16. A null
	 * camera position also falls back to 16.
	 */
	public void moveLocation(LatLng loc) {
		if (loc != null) {
			final CameraPosition mCamera = aMap.getCameraPosition();
			LogcatUtil.logDebug(String.valueOf(frist) + "\t" + default_zoom + "  " + mCamera);
			if (frist) {
				frist = false;
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, default_zoom));
			} else {
				if (mCamera != null) {
					float zoom = mCamera.zoom;
					if (zoom > 13 && zoom < 21) {
						aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, zoom));
					} else {
						aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, default_zoom));
					}
				} else {
					aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, default_zoom));
				}
			}
		}
	}

	public long mLocationBeginTime = 0;
	private boolean mDestroyed = false;

	@Override
	public void onLocationSuccess(Object data, FSAddress address) {
		removeDialog(2);
		locationEnd();

		mMyLocationInfo.accuracy = address.getAccuracy();
		mMyLocationInfo.source = address.getProvider();
		if (!mMyLocationInfo.userSelected) {
			String featureName = address.getFeatureName();
			if (frist || !TextUtils.isEmpty(featureName)) {
				mMyLocationInfo.address = address;
				updateMarkView(mMyLocationInfo);
			} else if ("gps".equalsIgnoreCase(address.getProvider())) {
				if (mMyLocationInfo.address != null) {
					// This changes the stored object itself, so if it came from addressList that
					// list entry moves too.
					mMyLocationInfo.address.setLatitude(address.getLatitude());
					mMyLocationInfo.address.setLongitude(address.getLongitude());
					updateMarkView(mMyLocationInfo);
				}
			}
		} else {
			if ("gps".equalsIgnoreCase(address.getProvider())) {
				if (mMyLocationInfo.address != null) {
					mMyLocationInfo.address.setLatitude(address.getLatitude());
					mMyLocationInfo.address.setLongitude(address.getLongitude());
					updateMarkView(mMyLocationInfo);
				}
			}
		}

		// Every fix is reverse-geocoded, whether or not the shown address changed.
		searchAddress(address);
	}

	public void searchAddress(final FSAddress address) {
		// The success entry is added now. The worker thread later fills in the address times and
		// outcome while holding the entry's lock, the same lock onDestroy takes when it
		// serializes.
		final LocLog log = new LocLog(BatchNumber);
		log.MapType = mLocation.getProviderCode();
		log.LocationEndTime = System.currentTimeMillis() / 1000;
		log.LocationBeginTime = mLocationBeginTime / 1000;
		log.Latitude = address.getLatitude();
		log.Longitude = address.getLongitude();
		log.Source = address.getProvider();
		log.LocationSuccess = "y";
		LocLog.addLogIfChanged(logs, log);

		// The synchronous getFromLocation call runs on its own thread so the UI is not blocked.
		// The result is handed back through runOnUiThread, and if the call throws, only
		// AddressSuccess becomes "n" and nothing is displayed.
		new Thread() {
			public void run() {
				try {
					Log.d("LocationActivity", "定位成功,反查地址开始");
					LatLonPoint latLonPoint = new LatLonPoint(address.getLatitude(), address.getLongitude());
					// Searches within 200 metres of the fix, with coordinates given in AMap's own
					// system.
					RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
					synchronized (log) {
						log.AddressBeginTime = System.currentTimeMillis() / 1000;
					}
					RegeocodeAddress addr = mGeocoder.getFromLocation(query);
					synchronized (log) {
						log.AddressEndTime = System.currentTimeMillis() / 1000;
						log.AddressSuccess = "y";
					}

					final List<FSAddress> list = parseAddressList(addr);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (mDestroyed) {
								return;
							}
							displayAddress(address, list);
						}
					});
				} catch (Exception e) {
					synchronized (log) {
						log.AddressSuccess = "n";
					}
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * A fix with no feature name takes its address fields from the first geocode result. The list
	 * is then rebuilt as the fix followed by the results. A user's pick survives only if an entry
	 * formats to the same text. For example, a pick found at index 5 sets selectIndex to 5; if it
	 * is absent, the selection resets to the fix at index 0.
	 */
	public void displayAddress(FSAddress address, List<FSAddress> list) {
		Log.d("LocationActivity", "定位成功,反查地址结束:" + list);

		if (list != null) {

			if (TextUtils.isEmpty(address.getFeatureName()) && list.size() != 0) { // 百度 ，feature
																					// 没有，则取最大的那个具体位置
				FSAddress f = list.get(0);
				address.setAdminArea(f.getAdminArea());
				address.setLocality(f.getLocality());
				address.setSubLocality(f.getSubLocality());
				address.setThoroughfare(f.getThoroughfare());
				address.setSubThoroughfare(f.getSubThoroughfare());
				address.setFeatureName(f.getFeatureName());
			}

			addressList.clear();
			addressList.add(address);
			addressList.addAll(list);
			boolean hasSelectAddress = false;
			if (mMyLocationInfo.userSelected) {
				int size = addressList.size();
				String selectedAddress = MapUtils.formatAddressOptional(mMyLocationInfo.address, false);
				if (!TextUtils.isEmpty(selectedAddress)) {
					for (int i = 0; i < size; i++) {
						FSAddress fsAdresss = addressList.get(i);
						String text = MapUtils.formatAddressOptional(fsAdresss, false);
						if (text != null && text.equals(selectedAddress)) {
							hasSelectAddress = true;
							selectIndex = i;
							break;
						}
					}
				}
			}

			if (hasSelectAddress) {
				updateMarkView(mMyLocationInfo);
			} else {
				mMyLocationInfo.userSelected = false;
				mMyLocationInfo.address = addressList.get(0);
				selectIndex = 0;
				updateMarkView(mMyLocationInfo);
			}
			// The adapter exists only after the chooser dialog has been opened once; until then
			// the list is just kept for it.
			if (mAdapter != null) {
				mAdapter.setItems(addressList);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@SuppressWarnings("unused")
	public List<FSAddress> parseAddressList(RegeocodeAddress addr) {
		ArrayList<FSAddress> list = new ArrayList<FSAddress>(16);
		List<PoiItem> pois = addr.getPois();
		for (PoiItem poiItem : pois) {
			FSAddress fsAddress = new FSAddress(Locale.CHINA);
			fsAddress.setLatitude(poiItem.getLatLonPoint().getLatitude());
			fsAddress.setLongitude(poiItem.getLatLonPoint().getLongitude());
			fsAddress.setFeatureName(poiItem.getTitle());
			handlerAddress(addr, fsAddress);
			list.add(fsAddress);
		}

		List<RegeocodeRoad> roads = addr.getRoads();
		for (RegeocodeRoad road : roads) {
			FSAddress fsAddress = new FSAddress(Locale.CHINA);
			fsAddress.setLatitude(road.getLatLngPoint().getLatitude());
			fsAddress.setLongitude(road.getLatLngPoint().getLongitude());
			fsAddress.setFeatureName(road.getName());
			handlerAddressNoStreet(addr, fsAddress);
			list.add(fsAddress);
		}
		return list;
	}

	private FSAddress handlerAddress(RegeocodeAddress addr, FSAddress fsAddress) {
		fsAddress.setAdminArea(addr.getProvince());// 省
		fsAddress.setLocality(addr.getCity());// 市
		fsAddress.setSubLocality(addr.getDistrict());// 区[县]

		StreetNumber streetNumber = addr.getStreetNumber();
		if (streetNumber != null) {
			fsAddress.setThoroughfare(streetNumber.getStreet());
			fsAddress.setSubThoroughfare(streetNumber.getNumber());
		}
		return fsAddress;
	}

	private FSAddress handlerAddressNoStreet(RegeocodeAddress addr, FSAddress fsAddress) {
		fsAddress.setAdminArea(addr.getProvince());// 省
		fsAddress.setLocality(addr.getCity());// 市
		fsAddress.setSubLocality(addr.getDistrict());// 区[县]
		return fsAddress;
	}

	/**
	 * Clears every overlay, then adds three: a position mark centred on the point, a label marker
	 * drawn from an inflated view, and an accuracy circle whose radius is in metres. Accuracy
	 * above 1000 shows a "more than 1 km" note; otherwise it shows the exact value, such as 35
	 * metres. Until an address can be formatted, the label shows a placeholder.
	 */
	public void updateMarkView(LocationVO vo) {
		LatLng latLng = new LatLng(vo.address.getLatitude(), vo.address.getLongitude());
		aMap.clear();
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.anchor(0.5f, 0.5f);
		markerOption.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
		myLocationMarker = aMap.addMarker(markerOption);

		StringBuffer stringBuffer = new StringBuffer();
		if (vo.accuracy > 1000) {
			stringBuffer.append("我的位置(精度:大于1公里)");
		} else {
			stringBuffer.append("我的位置(精度:" + vo.accuracy + "米)");
		}
		String addressText = MapUtils.formatAddressOptional(mMyLocationInfo.address, false);
		if (TextUtils.isEmpty(addressText)) {
			stringBuffer.append("\r\n获取地址信息...");
		} else {
			stringBuffer.append("\r\n" + mLocation.getProviderName() + "：" + addressText);
		}
		MarkerOptions markerOption3 = new MarkerOptions();
		markerOption3.position(latLng).icon(getBitmapDescriptor(stringBuffer.toString()));
		tipMarker = aMap.addMarker(markerOption3);

		CircleOptions circleOptions = new CircleOptions();
		circleOptions.strokeWidth(1f);
		circleOptions.fillColor(Color.argb(20, 0, 90, 210));
		circleOptions.strokeColor(Color.argb(90, 0, 90, 210));
		circleOptions.radius(vo.accuracy);
		circleOptions.center(latLng);
		mCircle = aMap.addCircle(circleOptions);
		mCurrentLatLng = latLng;
		if (followMe || isChangeLocation) {
			isChangeLocation = false;
			moveLocation(latLng);
		}
	}

	/**
	 * The label text is turned into a map icon by inflating a view and rendering it to a bitmap.
	 */
	private BitmapDescriptor getBitmapDescriptor(String text) {
		View view = getView(text);
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
		return bitmapDescriptor;
	}

	public View getView(String address) {
		View view = getLayoutInflater().inflate(R.layout.location_titile_view, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setTextColor(Color.WHITE);
		tvTitle.setText(address);
		return view;
	}

	public Bitmap getViewBitmap(View view) {
		// Unspecified measure specs let the view size itself to its text before layout and capture
		// into the drawing cache.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog d = null;
		switch (id) {
		case 1:
			d = new ChooseLocationDialog(XLocationActivity.this);
			break;
		case 2: {
			LoadingProDialog dialog = LoadingProDialog.createLoadingDialog(XLocationActivity.this);
			d = dialog;
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setLoadingText("已切换,正在重新定位....");
		}
			break;
		case 3: {
			MyDialog dialog = new MyDialog(XLocationActivity.this, new myDiaLogListener() {
				@Override
				public void onButtonClick(View view) {
					finish();
				}
			}, 2);
			dialog.setHeaderText("无法获取您的位置信息.请尝试返回后重新进入本功能!");
			d = dialog;
		}
			break;
		default:
			d = super.onCreateDialog(id);
			break;
		}
		return d;
	}

	/**
	 * 可选分享范围
	 */

	protected void selectShareRange() {

	}

	public static final int DIALOG_CHOOSE_LOCATION = 1;
	public static final int DIALOG_WAITING_CHANGELOCATION = 2;
	public static final int DIALOG_WAITING_LOCATION_FAILED = 3;

	/**
	 * Builds a new centred action sheet on every call. The current provider's button is
	 * highlighted by comparing its name with three fixed names, and any click dismisses the sheet
	 * before routing to btnClick.
	 */
	public void showChooseLocationDialog() {
		final Dialog dialog = new Dialog(this, R.style.ActionSheet);
		dialog.setContentView(R.layout.action_sheet_dialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

		View gaoDe = dialog.findViewById(R.id.btnGaoDe);
		View baiDu = dialog.findViewById(R.id.btnBaidu);
		View tencent = dialog.findViewById(R.id.btnTencent);

		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				btnClick(v);
			}
		};

		gaoDe.setOnClickListener(listener);
		baiDu.setOnClickListener(listener);
		tencent.setOnClickListener(listener);
		String name = mLocation.getProviderName();
		if ("百度".equalsIgnoreCase(name)) {
			baiDu.setBackgroundResource(R.drawable.actionsheet_single_selected);
		} else if ("高德".equalsIgnoreCase(name)) {
			gaoDe.setBackgroundResource(R.drawable.actionsheet_middle_selected);
		} else if ("腾讯".equalsIgnoreCase(name)) {
			tencent.setBackgroundResource(R.drawable.actionsheet_bottom_selected);
		}

		dialog.show();
	}

	/**
	 * Same provider sheet on a failure layout, opened by the location timeout; choosing a provider
	 * there restarts location through btnClick.
	 */
	public void showLocationFailedDialog() {
		final Dialog dialog = new Dialog(this, R.style.ActionSheet);
		dialog.setContentView(R.layout.location_failed_dialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

		View gaoDe = dialog.findViewById(R.id.btnGaoDe);
		View baiDu = dialog.findViewById(R.id.btnBaidu);
		View tencent = dialog.findViewById(R.id.btnTencent);
		CheckBox cbMobilePermission = (CheckBox) dialog.findViewById(R.id.cbMobilePermission);
		cbMobilePermission.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});

		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				btnClick(v);
			}
		};

		gaoDe.setOnClickListener(listener);
		baiDu.setOnClickListener(listener);
		tencent.setOnClickListener(listener);
		String name = mLocation.getProviderName();
		if ("百度".equalsIgnoreCase(name)) {
			baiDu.setBackgroundResource(R.drawable.actionsheet_single_selected);
		} else if ("高德".equalsIgnoreCase(name)) {
			gaoDe.setBackgroundResource(R.drawable.actionsheet_middle_selected);
		} else if ("腾讯".equalsIgnoreCase(name)) {
			tencent.setBackgroundResource(R.drawable.actionsheet_bottom_selected);
		}

		dialog.show();
	}

	public void setTextLocationRange(HashMap<Integer, String> c, HashMap<Integer, String> e) {

	}

	public static final int select_request_code = 1;

	/**
	 * 输出所有的坐标信息
	 */
	public void sendLocationShare() {
		if (mMyLocationInfo != null && mMyLocationInfo.address != null) {
			String textLocation = MapUtils.formatAddress(mMyLocationInfo.address);

			if (isLocationSoon) {
				Object[] va = { textLocation == null ? "分享位置信息" : textLocation, MapUtils.formatAddressWithSeparator(mMyLocationInfo.address, "|"), 
						mMyLocationInfo.address };
				Intent intent = new Intent();
				intent.putExtra(send_tool_bar_location_var_key, va);
				setResult(REQUESTCODE_CUSTOMER, intent);
			}
			finish();
		} else {
			ToastUtils.toastShort("正在定位...");

		}
	}

	protected boolean isNull(List<?> list) {
		return list == null || list.size() == 0;
	}

	public static final String send_tool_bar_location_is_location = "send_tool_bar_location_is_location_key";

	public static final String send_tool_bar_location_var_key = "send_tool_bar_location_var_key";

	public static final int send_tool_bar_location_request_code = 14;

	/**
	 * 坐标数据vo
	 */
	public final static class LocationVO {
		public FSAddress address;// 存放地址位置
		public int accuracy;
		public String source;
		public boolean userSelected;// 用户点击地址
	}

	public static final String send_draft = "send_location_draft";

	protected void onSaveJson() {
		

	}

	/**
	 * Clears the whole draft preferences file with a synchronous commit; finish calls it on every
	 * exit.
	 */
	protected void onDeleteJson() {
		try {
			SharedPreferences draft = getSharedPreferences(send_draft, Context.MODE_PRIVATE);
			Editor edit = draft.edit();
			edit.clear();
			edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the activity's addressList directly and stores its adapter in mAdapter so
	 * displayAddress can refresh it. Picking a row marks the pick as user-chosen, turns following
	 * back on and redraws, which recentres the camera on that address.
	 */
	public class ChooseLocationDialog extends Dialog {
		public ChooseLocationDialog(Context context) {
			super(context, R.style.LocationDialog);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.location_address_dialog);
			getWindow().setWindowAnimations(R.style.Animations_PopDownMenu_Center);
			initViews();

			listView = (ListView) findViewById(R.id.listView);
			mAdapter = new AddressAdapter(XLocationActivity.this, getContext(), listView, addressList);
			listView.setAdapter(mAdapter);
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					selectIndex = position;
					FSAddress address = (FSAddress) parent.getItemAtPosition(position);
					if (address != null) {
						CheckBox cb = (CheckBox) view.findViewById(R.id.cbLoc);
						cb.setChecked(true);
						mAdapter.notifyDataSetChanged();
						mMyLocationInfo.address = address;
						mMyLocationInfo.userSelected = true;
						followMe = true;
						updateMarkView(mMyLocationInfo);
					}
					dismiss();
				}
			});
		}

		ListView listView = null;

		protected void initViews() {
			TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
			TextView center = (TextView) findViewById(R.id.center_title);
			TextView btnSend = (TextView) findViewById(R.id.btnSend);
			btnCancel.setText("取消");
			btnSend.setVisibility(View.GONE);
			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			center.setText("选择地址");// 签到
		}
	}

	/**
	 * Inflates a new row for each position, prefixes row 0 with a current-location label, and
	 * ticks the row whose position equals the activity's selectIndex.
	 */
	static public class AddressAdapter extends SyncBaseAdapter {
		final XLocationActivity activity;

		public AddressAdapter(XLocationActivity activity, Context context, AbsListView listView, List<?> list) {
			super(context, listView, list);
			this.activity = activity;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = LayoutInflater.from(context).inflate(R.layout.location_address_item_layout, null);
			TextView tv = (TextView) v.findViewById(R.id.tvLoc);
			Address address = (Address) getItem(position);
			if (position == 0) {
				String addr = MapUtils.formatAddressOptional(address, false);
				tv.setText("当前位置：" + addr);
			} else {
				tv.setText(MapUtils.formatAddressOptional(address, false));
			}
			CheckBox cb = (CheckBox) v.findViewById(R.id.cbLoc);
			cb.setChecked(position == activity.selectIndex);
			return v;
		}
	}
	
	File cacheEmpFile = null;
	File cacheDempFile = null;
	
	@Override
	public void finish() {
		super.finish();
		onDeleteJson();
		overridePendingTransition(R.anim.none_anim, R.anim.push_down_out);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_up_in, R.anim.none_anim);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.push_up_in, R.anim.none_anim);
	}

	public static final int PHOTO_SAVE = 1;
	public static final int PHOTO_DELETE = 2;
	public static final int PHOTO_CANCEL = 3;
	public static final int PHOTO_BACK = 4;

	// 生成指定位数的随机数
	private static String getFixLenthString(int strLength) {
		Random rm = new Random();
		// 获得随机数
		double pross = (1 + rm.nextDouble()) * Math.pow(10, strLength);
		// 将获得的获得随机数转化为字符串
		String fixLenthString = String.valueOf(pross);
		// 返回固定的长度的随机数
		return fixLenthString.substring(1, strLength + 1);
	}
	
	/**
	 * Both helpers use the preference file "LOCATION_TYPE_FILE", so the chosen provider is kept
	 * between visits.
	 */
	private void saveType(String key,int value) {
		SharedPreferencesUtil.putInt2("LOCATION_TYPE_FILE", key, value);
	}
	
	private int getType(String key,int defaultValue) {
		return SharedPreferencesUtil.getInt2("LOCATION_TYPE_FILE", key, defaultValue);
	}
}
