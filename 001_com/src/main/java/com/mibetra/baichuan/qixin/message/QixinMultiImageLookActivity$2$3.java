package com.mibetra.baichuan.qixin.message;

import android.view.View;

import com.mibetra.baichuan.R;

/**
 * This runs for onLoadStart. It shows the default image and the rl_hdimage_bg layout, refreshes
 * the HD box, and makes a click on that layout close the viewer.
 */
class QixinMultiImageLookActivity$2$3 implements Runnable {
    final QixinMultiImageLookActivity$2 listener;

    QixinMultiImageLookActivity$2$3(QixinMultiImageLookActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.progressBar.setVisibility(View.GONE);
        this.listener.progressText.setVisibility(View.GONE);
        this.listener.imageView.setVisibility(View.GONE);
        this.listener.layout.setVisibility(View.VISIBLE);
        this.listener.img.setImageResource(R.drawable.defalt_bg_img);
        this.listener.activity.showHdImageButton(this.listener.message, this.listener.view, this.listener.img, this.listener.layout);
        this.listener.layout.setOnClickListener(new QixinMultiImageLookActivity$2$3$1(this));
    }
}
