/*
 * Shows a single point on the Gaode map, passed in the intent extras either as an Address or as a
 * LocationEntity. The address text is centred in white on a half-transparent bar. The point and
 * text are stored in inherited fields before super.onCreate runs. Afterwards, views that are still
 * null are looked up, and iv_sign_in_camera, ivLocation and iv_sign_in_origin are hidden. The
 * right title button appears only as a delete action, which finishes with result code 1 for the
 * caller.
 */
package com.mibetra.baichuan.qixin.message.location;

import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.beans.LocationEntity;

/**
 * 
 * 查看【高德地图】activity
 */
public class GaodeMapActivity extends LocationMainActivity {

    boolean isDelete;//是否能够删除,默认为false，即：不能删除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the parent's onCreate
        // runs.
        isGaoDeMapOnly = true;
        Bundle bundle = getIntent().getExtras();

        LocationEntity locationEntity = (LocationEntity) bundle.getSerializable("location");
        Address address = bundle.getParcelable("addresss");

        isDelete = bundle.getBoolean("isDelete", false);

        // An Address extra takes precedence over the LocationEntity; if neither is present, the
        // inherited point and text keep their previous values.
        if (address != null) {
            latLngGaodeMapOnly = new LatLng(address.getLatitude(), address.getLongitude());
            addressGaodeMapOnly = getShareAddress(address);
        } else if (locationEntity != null) {
            latLngGaodeMapOnly = new LatLng(locationEntity.latitude, locationEntity.longitude);
            addressGaodeMapOnly = getAddressStrFromLocationEntity(locationEntity);
        }

        if (iv_sign_in_camera != null) {
            iv_sign_in_camera.setVisibility(View.GONE);
        }
        // Lays txtLocation out full-width, centred and multi-line; this applies only if the view
        // already exists before super.onCreate.
        if (txtLocation != null) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            txtLocation.setLayoutParams(rlp);
            txtLocation.setGravity(Gravity.CENTER);
            txtLocation.setPadding(5, 5, 5, 5);
            txtLocation.setSingleLine(false);
        }
        super.onCreate(savedInstanceState);
        if (txtTitle != null) {
            txtTitle.setText("地图");
        }
        // Views the parent did not assign are fetched here, so the visibility changes below can
        // reach them.
        if (iv_sign_in_origin != null) {  //打卡原始坐标
        } else {
            iv_sign_in_origin = (ImageView) findViewById(R.id.iv_sign_in_origin);
        }
        if (txtRight == null) {
            txtRight = (TextView) findViewById(R.id.txtRight);
        }
        if (txtLocation != null) {  //通过GPS定位获取的地址
        } else {
            txtLocation = (TextView) findViewById(R.id.txtLocation);
        }
        if (txtRight != null)
            txtRight.setVisibility(View.GONE);

        if (ivLocation != null) {
            ivLocation.setVisibility(View.GONE);
        }
        if (iv_sign_in_origin != null) {
            iv_sign_in_origin.setVisibility(View.GONE);
        }
        RelativeLayout rl_locationaddress = (RelativeLayout) findViewById(R.id.rl_locationaddress);
        View divider = findViewById(R.id.divider);
        if (rl_locationaddress != null) {
            // An alpha of 0x7f out of 255 makes the bar about half-transparent black; the divider
            // is hidden only when this bar exists.
            rl_locationaddress.setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        }
        if (txtLocation != null) {
            txtLocation.setVisibility(View.VISIBLE);
            txtLocation.setTextColor(Color.WHITE);
            txtLocation.setText(addressGaodeMapOnly);
        }

        if (isDelete) {// 如果可以删除

            txtRight.setText("删除");
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setOnClickListener(new DeleteClickListener(this));
        }

    }

    /**
     * Replaces the parent's text logic without calling super: with isDelete the label stays "删除";
     * otherwise the text is left as it is, whatever isSignFailed is.
     */
    @Override
    protected void setTextOfTxtRight(boolean isSignFailed) {
        if (txtRight != null && isDelete) {
            txtRight.setText("删除");
        }
    }

    static class DeleteClickListener implements View.OnClickListener {

        final GaodeMapActivity activity;

        DeleteClickListener(GaodeMapActivity gaodeMapActivity) {
            activity = gaodeMapActivity;
        }

        @Override
        public void onClick(View v) {
            // finish returns to the caller, which receives this value as its resultCode.
            activity.setResult(1); //1表示删除
            activity.finish();
        }

    }
}
