/*
 * Renders an image chat message as a left or right bubble. The constructor builds the view tree,
 * setImgLoader supplies the loader, and setMessage binds a SessionMessage to the views. setMessage
 * passes the current upload or download percentage through onMenuClick, which greys the picture
 * and shows a percentage overlay until the value reaches 100. A tap opens a full-screen viewer
 * only when the message has sending status 0 and the view status is normal. setImgLoader must run
 * before setMessage, and release leaves the item unusable for further binds.
 */
package com.mibetra.baichuan.qixin.message.views;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.qixin.datacontroller.ImgLoaderWithFcp;
import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.qixin.message.QixinMultiImageLookActivity;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter;
import com.mibetra.baichuan.qixin.message.adapter.SessionMsgAdapter.ViewStatus;
import com.sybefen.fxdblib.beans.ImgMsgData;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxlog.FCLog;

import java.util.HashMap;
import java.util.Map;

public class MsgImgViewItem extends MsgViewBase {
    static Map<FrameLayout, Long> frameTimestamps = new HashMap<>();
    MaskImageView maskImage;
    ImgLoaderWithFcp imgLoader;
    View progressLayout;
    TextView progressText;
    FrameLayout frameLayout;

    /**
     * Orientation 0 inflates the left-side layouts and any other value the right-side ones. The
     * image layout's root is cast to FrameLayout and nested into the shared bubble's msgItemRL
     * container.
     */
    public MsgImgViewItem(Context context, LayoutInflater inflater, int oritention) {
        super(context, oritention);

        View temp = null;
        View img = null;
        if (oritention == 0) {
            temp = inflater.inflate(R.layout.message_left, null);
            img = inflater.inflate(R.layout.msg_img_item_left, null);
        } else {
            temp = inflater.inflate(R.layout.message_right, null);
            img = inflater.inflate(R.layout.msg_img_item_right, null);
        }

        LinearLayout msgItemRL = (LinearLayout) temp.findViewById(R.id.msgItemRL);
        msgItemRL.addView(img);
        initViewHolder(temp);
        viewHolder.anchorView = temp.findViewById(R.id.failedHintBtn);
        frameLayout = (FrameLayout) img;
        maskImage = new MaskImageView(this.context);
        maskImage.setOritention(oritention);
        maskImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Inserted at index 0 so it is drawn beneath any child the inflated frame already holds.
        frameLayout.addView(maskImage, 0);

        progressLayout = temp.findViewById(R.id.img_progress_layout);
        progressText = (TextView) temp.findViewById(R.id.img_progress);
        rootView = temp;

        // Tagging both views with this item lets code that holds only a view get back to it
        // through getTag.
        maskImage.setTag(this);
        rootView.setTag(this);
    }

    @Override
    public void release() {
        // maskImage is nulled after its bitmaps are recycled, so calling setMessage or onMenuClick
        // on this item afterwards would throw.
        super.release();
        imgLoader = null;
        maskImage.recycleBitmaps();
        maskImage.setTag(null);
        maskImage = null;
    }

    @Override
    public String[] getMenuItems() {
        // The order matches the ids in onMenuAction: 0 forwards the message and 1 asks the
        // listener to enter edit mode.
        return new String[] {"转发", "更多"};
    }

    @Override
    public void onMenuAction(int id, SessionMsgAdapter.IAdapterAction listener) {
        SessionMessage entity = this.message;
        switch (id) {
        case 0:
            forward(entity);
            break;
        case 1:
            if (listener != null)
                listener.showEditMode();
            break;
        }
    }

    public void setImgLoader(ImgLoaderWithFcp imgLoader) {
        this.imgLoader = imgLoader;
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public MsgCommonViewHolder getViewHolder() {
        return this.viewHolder;
    }

    @Override
    public void setMessage(SessionMessage entity) {
        super.setMessage(entity);
        updateStatus(entity);

        // The shared progress bar stays visible only for sending status 2; every other status
        // hides it.
        if (this.message.getMsgSendingStatus() != 2) {
            viewHolder.progressBar.setVisibility(View.GONE);
        }

        viewHolder.readStatusText.setVisibility(View.GONE);
        FCLog.i(
                FCLog.debug_multipic_upload,
                "refreshViews img localid:" + entity.getLocalMsgid() + " serid:" + entity.getMessageId()
                        + " imgviewid:" + maskImage.hashCode());
        // 1: uploading, 3: downloading
        if (this.message.getMsgSendingStatus() == 1) {
            // Any status other than 1 or 3 passes 100, which hides the overlay and clears a grey
            // state left by an earlier bind of this reused view.
            this.onMenuClick(this.message.getUploadProgress());
        } else if (this.message.getMsgSendingStatus() == 3) {
            this.onMenuClick(this.message.getDownloadProgress());
        } else {
            this.onMenuClick(100);
        }

        if (entity.getLocalMsgid() <= 0) {
            // 下载缩略图
            MsgDataController.getInstance(context).downloadFile(entity, entity.getImgMsgData().getThumbnail(), null);
        }

        Log.i("image", "mViewStatus == " + viewStatus + "  entity.getMsgSendingStatus() = " + entity.getMsgSendingStatus());
        // The long-press menu is attached only in the normal view status; in any other status long
        // clicks are turned off.
        if (viewStatus == ViewStatus.normal) {
            maskImage.setOnLongClickListener(contextMenu);
        } else {
            maskImage.setLongClickable(false);
        }

        // Each branch that does not open the viewer clears the click listener, because maskImage
        // is reused across messages and would otherwise keep the previous message's handler.
        if (this.viewStatus != ViewStatus.normal) {
            maskImage.setClickable(false);
            maskImage.setOnClickListener(null);
        } else if (entity.getMsgSendingStatus() == 0) {
            maskImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item's message at click time rather than the one bound when the
                    // listener was made, so it follows later rebinds.
                    SessionMessage entity = MsgImgViewItem.this.message;
                    Intent intent = new Intent(MsgImgViewItem.this.context, QixinMultiImageLookActivity.class);
                    intent.putExtra("msg", entity);
                    MsgImgViewItem.this.context.startActivity(intent);
                }
            });
        } else {
            maskImage.setClickable(false);
            maskImage.setOnClickListener(null);
        }

        ImgMsgData imgData = entity.getImgMsgData();
        if (imgData != null) {
            // The view is sized from the thumbnail width and height in the message data before the
            // load starts.
            maskImage.setFixedSize(imgData.getThumbW(), imgData.getThumbH());
        }
        // Passes the local thumbnail path and the remote thumbnail reference; the latter is null
        // when the message has no image data.
        this.imgLoader.loadImage(maskImage, entity.getThumbnailLocal(), (imgData == null) ? null : imgData.getThumbnail(),
                entity, null);
    }

    @Override
    public void onMenuClick(int progress) {
        // A progress of 1000 returns at once, leaving both the overlay and the grey state
        // unchanged.
        if (progress == 1000) {
            return;
        }
        FCLog.i(FCLog.debug_multipic_upload,
                "updateProgress " + this.message.getLocalMsgid() + " imgviewid:" + maskImage.hashCode() + " pro:"
                        + progress);
        // Any value other than 100 greys the picture; for example, 42 greys it and sets the text
        // to "42%".
        if (!maskImage.isGrey() && progress != 100) {
            maskImage.applyGrey(true);
        }

        // The overlay is made visible only while the status is 1 or 3; for other statuses the
        // percentage text is still updated but stays hidden.
        if (progressLayout.getVisibility() == View.GONE
                && (this.message.getMsgSendingStatus() == 1 || this.message.getMsgSendingStatus() == 3)) {
            FCLog.i(FCLog.debug_multipic_upload,
                    "mProgressLayout show " + this.message.getLocalMsgid() + " imgviewid:" + maskImage.hashCode());
            progressLayout.setVisibility(View.VISIBLE);
        }
        progressText.setText(progress + "%");

        // At 100 the text is first set to "100%", then the overlay is hidden and the grey removed,
        // so a finished transfer shows the plain image.
        if (progress == 100) {
            FCLog.i(FCLog.debug_multipic_upload,
                    "mProgressLayout gone " + this.message.getLocalMsgid() + " imgviewid:" + maskImage.hashCode());
            progressLayout.setVisibility(View.GONE);
            if (maskImage.isGrey())
                maskImage.applyGrey(false);
        }
    }

}
