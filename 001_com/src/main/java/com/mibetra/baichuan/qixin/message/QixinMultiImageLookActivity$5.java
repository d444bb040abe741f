package com.mibetra.baichuan.qixin.message;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.qixin.datacontroller.MsgDataController;
import com.mibetra.baichuan.utils.NetUtils;
import uk.co.senab.photoview.PhotoView;
import com.sybefen.fxdblib.beans.SessionMessage;

class QixinMultiImageLookActivity$5 implements View.OnClickListener {
    final QixinMultiImageLookActivity val$activity;
    final View val$buttonView;
    final RelativeLayout val$layout;
    final PhotoView val$photoView;
    final ProgressBar val$progressBar;
    final TextView val$progressText;
    final TextView val$tipView;

    /**
     * The argument order differs from the field names. The first TextView is the hd_image button,
     * the second is the progress text, val$layout is hd_image_box, and the last View is the page's
     * rl_hdimage_bg layout.
     */
    QixinMultiImageLookActivity$5(QixinMultiImageLookActivity qixinMultiImageLookActivity, ProgressBar progressBar, TextView textView, TextView textView2, PhotoView photoView, RelativeLayout relativeLayout, View view) {
        this.val$activity = qixinMultiImageLookActivity;
        this.val$progressBar = progressBar;
        this.val$tipView = textView;
        this.val$progressText = textView2;
        this.val$photoView = photoView;
        this.val$layout = relativeLayout;
        this.val$buttonView = view;
    }

    @Override
    public void onClick(View v) {
        // The button is hidden and 0% is shown before the network check, so an offline click ends
        // on the failure text with the button gone.
        this.val$progressBar.setVisibility(View.VISIBLE);
        this.val$tipView.setVisibility(View.GONE);
        this.val$progressText.setVisibility(View.VISIBLE);
        this.val$progressText.setText("0%");
        if (NetUtils.isNetworkAvailable(this.val$activity.context)) {
            // This uses the message at currIndex, the page currently selected, and not the page
            // this listener was built on.
            SessionMessage tmg2 = MsgDataController.getInstance(this.val$activity.context).resolveMessageSession(this.val$activity.mImgList.get(this.val$activity.currIndex), this.val$activity.myId);
            // Only the HD pair is loaded. The server path is empty when the message has no image
            // data.
            String lpath = tmg2.getImgHDLocal();
            String spath = tmg2.getImgMsgData() == null ? "" : tmg2.getImgMsgData().getHDImg();
            QixinMultiImageLookActivity qixinMultiImageLookActivity = this.val$activity;
            PhotoView photoView = this.val$photoView;
            // A refused load shows the failure text at once. Otherwise $5$1 reports progress and
            // the result.
            if (!qixinMultiImageLookActivity.imgloader.loadImage(photoView, lpath, spath, tmg2, new QixinMultiImageLookActivity$5$1(this))) {
                this.val$progressBar.setVisibility(View.GONE);
                this.val$progressText.setText("原图下载失败");
                return;
            }
            return;
        }
        this.val$progressBar.setVisibility(View.GONE);
        this.val$progressText.setText("原图下载失败");
    }
}
