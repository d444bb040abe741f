package com.mibetra.baichuan.qixin.message;

import com.mibetra.baichuan.qixin.datacontroller.IImgloadListenerFromFcp;

/**
 * This is the listener for the original-image download. Every callback is posted to the UI thread
 * and updates the HD box views captured by the $5 click listener.
 */
class QixinMultiImageLookActivity$5$1 implements IImgloadListenerFromFcp {
    final QixinMultiImageLookActivity$5 clickListener;

    QixinMultiImageLookActivity$5$1(QixinMultiImageLookActivity$5 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoadProgress(Object newIcon, int progress, int max) {
        this.clickListener.activity.runOnUiThread(new QixinMultiImageLookActivity$5$1$1(this, progress, max));
    }

    @Override
    public void onLoadFinish() {
        this.clickListener.activity.runOnUiThread(new QixinMultiImageLookActivity$5$1$2(this));
    }

    @Override
    public void onLoadStart() {
        this.clickListener.activity.runOnUiThread(new QixinMultiImageLookActivity$5$1$3(this));
    }
}
