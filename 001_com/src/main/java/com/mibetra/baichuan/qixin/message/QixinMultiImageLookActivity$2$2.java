package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$2$2 implements Runnable {
    final QixinMultiImageLookActivity$2 listener;

    QixinMultiImageLookActivity$2$2(QixinMultiImageLookActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // When the load is done, this hides the progress views and the thumbnail, recycles the
        // thumbnail unless it is already recycled, then rebuilds the HD box and the tap handlers.
        this.listener.progressBar.setProgress(100);
        this.listener.progressText.setText("正在加载图片:100%");
        this.listener.progressBar.setVisibility(View.GONE);
        this.listener.progressText.setVisibility(View.GONE);
        this.listener.imageView.setVisibility(View.GONE);
        if (this.listener.bitmap != null && !this.listener.bitmap.isRecycled()) {
            this.listener.bitmap.recycle();
        }
        this.listener.activity.showHdImageButton(this.listener.message, this.listener.view, this.listener.img, this.listener.layout);
        this.listener.activity.setClicklis(this.listener.img);
    }
}
