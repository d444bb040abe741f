package com.mibetra.baichuan.qixin.message;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class QixinMultiImageLookActivity$3 implements PhotoViewAttacher.OnViewTapListener {
    final QixinMultiImageLookActivity activity;

    QixinMultiImageLookActivity$3(QixinMultiImageLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.activity.close();
    }
}
