/*
 * Renders a shared-location chat message as a bubble whose picture is a static map image loaded by
 * a process-wide xUtils BitmapUtils. The constructor builds the view and converts the map size to
 * pixels. setMessage attaches click and long-press handlers, writes the location text under the
 * image and requests an AMap static map centred and marked at the message's coordinates. A click
 * opens GaodeMapActivity with the latitude, longitude and text. The long-press menu has one entry,
 * which enters edit mode.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.beans.LocationEntity;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.ViewStatus;
import com.mibetra.baichuan.qixin.message.location.GaodeMapActivity;
import com.sybefen.fxdblib.beans.LocationMsgData;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxsocketlib.utils.FcpUtils;
import com.lidroid.xutils.BitmapUtils;

public class MsgLocationViewItem extends MsgViewBase {
    MaskImageView imagePro;
    ImgLoaderWithFcp imgLoader;
    /**
     * The map size is given in dp units; the constructor turns mapWidth and mapHeight into pixels.
     */
    int mapWidth = 167;
    int mapHeight = 87;
    /**
     * These are copied from the dp values before the constructor scales them, so they stay
     * unscaled. At density 2.0 the map request asks for 334*174 pixels, while the view is fixed to
     * 167 by 87.
     */
    int thumbWidth = mapWidth;
    int thumbHeight = mapHeight;

    DisplayMetrics displayMetrics;

    /**
     * Shared by every instance and created once, by the first constructor that runs. The same
     * default image is used while loading and when a load fails.
     */
    static BitmapUtils bitmapUtils;

    public MsgLocationViewItem(Context context, LayoutInflater inflater, int oritention) {
        super(context, oritention);


        if (bitmapUtils == null) {
            // Cache files go in an xutils_img folder under the download temp path. The two cache
            // sizes are 15 MB and 2 MB.
            bitmapUtils = new BitmapUtils(context, FcpUtils.getDownloadTempPath() + "xutils_img/", 15 * 1024 * 1024, 2 * 1024 * 1024);
            bitmapUtils.configDefaultLoadingImage(R.drawable.def_location);
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.def_location);
        }


        View temp = null;
        View img = null;
        if (oritention == 0) {
            temp = inflater.inflate(R.layout.message_left, null);
            img = inflater.inflate(R.layout.msg_location_item_left, null);
        } else {
            temp = inflater.inflate(R.layout.message_right, null);
            img = inflater.inflate(R.layout.msg_location_item_right, null);
        }

        LinearLayout msgItemRL = (LinearLayout) temp.findViewById(R.id.msgItemRL);
        msgItemRL.addView(img);
        initViewHolder(temp);
        // The map image is both the menu anchor and the click target.
        viewHolder.anchorView = temp.findViewById(R.id.msg_location_mapimg);
        imagePro = (MaskImageView) temp.findViewById(R.id.msg_location_mapimg);
        imagePro.setDpiFlag(false);
        rootView = temp;

        imagePro.setTag(this);
        rootView.setTag(this);


        displayMetrics = context.getResources().getDisplayMetrics();
        // The scaled value is truncated, so 167 at density 1.5 gives 250.
        mapWidth = (int) (mapWidth * displayMetrics.density);
        mapHeight = (int) (mapHeight * displayMetrics.density);
    }

    @Override
    public void release() {
        super.release();
        imagePro.recycleBitmaps();
        imagePro.setTag(null);
        imagePro = null;
        imgLoader = null;
    }

    @Override
    public String[] getMenuItems() {
        // There is a single entry, so onMenuAction acts only on id 0.
        return new String[] {"更多"};
    }

    @Override
    public void onMenuAction(int oid, SessionMsgAdapter.IAdapterAction listener) {
        SessionMessage entity = this.message;
        switch (oid) {
        case 0:
            if (listener != null)
                listener.showEditMode();
            break;
        }
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public MsgCommonViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMessage(SessionMessage entity) {
        super.setMessage(entity);
        updateStatus(entity);

        LocationMsgData locationData = this.message.getLocationMsgData();
        if (locationData == null) {
            // Without location data, an empty URI is displayed instead of a map URL. The long-click
            // listener set on this view by an earlier bind is not cleared in this branch.
            imagePro.setOnClickListener(null);
            bitmapUtils.display(imagePro, "");
        } else {
            // In a status other than normal, no new listeners are set; the image is only made
            // non-clickable and non-long-clickable.
            if (viewStatus == ViewStatus.normal) {
                imagePro.setOnLongClickListener(contextMenu);
                imagePro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the message at click time, so it follows later rebinds.
                        SessionMessage mapenity = MsgLocationViewItem.this.message;
                        LocationEntity locEntity = new LocationEntity();
                        locEntity.latitude = mapenity.getLocationMsgData().getLatitude();
                        locEntity.longitude = mapenity.getLocationMsgData().getLongitude();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("location", locEntity);
                        locEntity.city = mapenity.getLocationMsgData().getText();
                        Intent intent = new Intent(MsgLocationViewItem.this.context, GaodeMapActivity.class);
                        intent.putExtras(bundle);
                        MsgLocationViewItem.this.context.startActivity(intent);
                    }
                });
            } else {
                imagePro.setClickable(false);
                imagePro.setLongClickable(false);
            }

            // The location text is drawn along the bottom of the map image.
            imagePro.setBottomString(locationData.getText());

            imagePro.setFixedSize(thumbWidth, thumbHeight);

            // The location parameter lists longitude before latitude and the zoom is fixed at 15.
            // The size uses the pixel-scaled dimensions, and one marker labelled A sits at the
            // same point.
            bitmapUtils.display(imagePro, "http://restapi.amap.com/v3/staticmap?location=" + locationData.getLongitude() + ","
                    + locationData.getLatitude() + "&zoom=15&size=" + mapWidth + "*" + mapHeight + "&markers=mid,,A:"
                    + locationData.getLongitude() + "," + locationData.getLatitude()
                    + "&key=YOUR_AMAP_API_KEY");
        }

    }

    @Override
    public void onMenuClick(int progress) {
        // A location message has no progress to show.
        return;
    }

}
