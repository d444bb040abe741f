package com.mibetra.baichuan.qixin.message;

import android.view.View;

import com.mibetra.baichuan.R;

/**
 * This runs for onLoadStart. It shows the default image and the rl_hdimage_bg layout, refreshes
 * the HD box, and makes a click on that layout close the viewer.
 */
class QixinMultiImageLookActivity$2$3 implements Runnable {
    final QixinMultiImageLookActivity$2 this$1;

    QixinMultiImageLookActivity$2$3(QixinMultiImageLookActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        this.this$1.val$progressBar.setVisibility(View.GONE);
        this.this$1.val$progressText.setVisibility(View.GONE);
        this.this$1.val$imageView.setVisibility(View.GONE);
        this.this$1.val$layout.setVisibility(View.VISIBLE);
        this.this$1.val$img.setImageResource(R.drawable.defalt_bg_img);
        this.this$1.this$0.showHdImageButton(this.this$1.val$message, this.this$1.val$view, this.this$1.val$img, this.this$1.val$layout);
        this.this$1.val$layout.setOnClickListener(new QixinMultiImageLookActivity$2$3$1(this));
    }
}
