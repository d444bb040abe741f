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
    final QixinMultiImageLookActivity activity;
    final View bg;
    final RelativeLayout layoutHd;
    final PhotoView photoView;
    final ProgressBar progressBar;
    final TextView progressText;
    final TextView hdImageBtn;

    /**
     * hdImageBtn is the hd_image button, progressText the progress text, layoutHd is hd_image_box,
     * and bg is the page's rl_hdimage_bg layout.
     */
    QixinMultiImageLookActivity$5(QixinMultiImageLookActivity activity, ProgressBar progressBar, TextView hdImageBtn, TextView progressText, PhotoView photoView, RelativeLayout layoutHd, View bg) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.hdImageBtn = hdImageBtn;
        this.progressText = progressText;
        this.photoView = photoView;
        this.layoutHd = layoutHd;
        this.bg = bg;
    }

    @Override
    public void onClick(View v) {
        // The button is hidden and 0% is shown before the network check, so an offline click ends
        // on the failure text with the button gone.
        this.progressBar.setVisibility(View.VISIBLE);
        this.hdImageBtn.setVisibility(View.GONE);
        this.progressText.setVisibility(View.VISIBLE);
        this.progressText.setText("0%");
        if (NetUtils.isNetworkAvailable(this.activity.context)) {
            // This uses the message at currIndex, the page currently selected, and not the page
            // this listener was built on.
            SessionMessage tmg2 = MsgDataController.getInstance(this.activity.context).resolveMessageSession(this.activity.mImgList.get(this.activity.currIndex), this.activity.myId);
            // Only the HD pair is loaded. The server path is empty when the message has no image
            // data.
            String lpath = tmg2.getImgHDLocal();
            String spath = tmg2.getImgMsgData() == null ? "" : tmg2.getImgMsgData().getHDImg();
            // A refused load shows the failure text at once. Otherwise $5$1 reports progress and
            // the result.
            if (!this.activity.imgloader.loadImage(this.photoView, lpath, spath, tmg2, new QixinMultiImageLookActivity$5$1(this))) {
                this.progressBar.setVisibility(View.GONE);
                this.progressText.setText("原图下载失败");
                return;
            }
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.progressText.setText("原图下载失败");
    }
}
