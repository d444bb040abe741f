package com.mibetra.baichuan.qixin.message;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class QixinMultiImageLookActivity$3 implements PhotoViewAttacher.OnViewTapListener {
    final QixinMultiImageLookActivity this$0;

    QixinMultiImageLookActivity$3(QixinMultiImageLookActivity qixinMultiImageLookActivity) {
        this.this$0 = qixinMultiImageLookActivity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.this$0.close();
    }
}
