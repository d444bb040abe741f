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
    final QixinMultiImageLookActivity this$0;
    final Bitmap val$bitmap;
    final ImageView val$imageView;
    final SessionMessage val$message;
    final PhotoView val$img;
    final RelativeLayout val$layout;
    final ProgressBar val$progressBar;
    final TextView val$progressText;
    final View val$view;

    QixinMultiImageLookActivity$2(QixinMultiImageLookActivity qixinMultiImageLookActivity, ProgressBar progressBar, TextView textView, ImageView imageView, Bitmap bitmap, SessionMessage sessionMessage, View view, PhotoView photoView, RelativeLayout relativeLayout) {
        this.this$0 = qixinMultiImageLookActivity;
        this.val$progressBar = progressBar;
        this.val$progressText = textView;
        this.val$imageView = imageView;
        this.val$bitmap = bitmap;
        this.val$message = sessionMessage;
        this.val$view = view;
        this.val$img = photoView;
        this.val$layout = relativeLayout;
    }

    @Override
    public void onLoadProgress(Object newIcon, int progress, int max) {
        this.this$0.runOnUiThread(new QixinMultiImageLookActivity$2$1(this, progress, max));
    }

    @Override
    public void onLoadFinish() {
        this.this$0.runOnUiThread(new QixinMultiImageLookActivity$2$2(this));
    }

    @Override
    public void onLoadStart() {
        this.this$0.runOnUiThread(new QixinMultiImageLookActivity$2$3(this));
    }
}
