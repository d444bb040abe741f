package com.mibetra.baichuan.qixin.message;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mibetra.baichuan.qixin.datacontroller.IImgloadListenerFromFcp;
import uk.co.senab.photoview.PhotoView;
import com.sybefen.fxdblib.beans.SessionMessage;

/**
 * This is the load listener for one pager page. It holds that page's own views and thumbnail, so
 * callbacks update the page they were made for even after the user swipes away. Views may only be
 * touched on the UI thread, so every callback is posted there with runOnUiThread.
 */
class QixinMultiImageLookActivity$2 implements IImgloadListenerFromFcp {
    final QixinMultiImageLookActivity activity;
    final Bitmap bitmap;
    final ImageView imageView;
    final SessionMessage message;
    final PhotoView img;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView progressText;
    final View view;

    QixinMultiImageLookActivity$2(QixinMultiImageLookActivity activity, ProgressBar progressBar, TextView progressText, ImageView imageView, Bitmap bitmap, SessionMessage message, View view, PhotoView img, RelativeLayout layout) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.message = message;
        this.view = view;
        this.img = img;
        this.layout = layout;
    }

    @Override
    public void onLoadProgress(Object newIcon, int progress, int max) {
        this.activity.runOnUiThread(new QixinMultiImageLookActivity$2$1(this, progress, max));
    }

    @Override
    public void onLoadFinish() {
        this.activity.runOnUiThread(new QixinMultiImageLookActivity$2$2(this));
    }

    @Override
    public void onLoadStart() {
        this.activity.runOnUiThread(new QixinMultiImageLookActivity$2$3(this));
    }
}
