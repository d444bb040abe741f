package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$2$2 implements Runnable {
    final QixinMultiImageLookActivity$2 this$1;

    QixinMultiImageLookActivity$2$2(QixinMultiImageLookActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        // When the load is done, this hides the progress views and the thumbnail, recycles the
        // thumbnail unless it is already recycled, then rebuilds the HD box and the tap handlers.
        this.this$1.val$progressBar.setProgress(100);
        this.this$1.val$progressText.setText("正在加载图片:100%");
        this.this$1.val$progressBar.setVisibility(View.GONE);
        this.this$1.val$progressText.setVisibility(View.GONE);
        this.this$1.val$imageView.setVisibility(View.GONE);
        if (this.this$1.val$bitmap != null && !this.this$1.val$bitmap.isRecycled()) {
            this.this$1.val$bitmap.recycle();
        }
        this.this$1.this$0.showHdImageButton(this.this$1.val$message, this.this$1.val$view, this.this$1.val$img, this.this$1.val$layout);
        this.this$1.this$0.setClicklis(this.this$1.val$img);
    }
}
