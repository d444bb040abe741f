package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$5$1$2 implements Runnable {
    final QixinMultiImageLookActivity$5$1 listener;

    QixinMultiImageLookActivity$5$1$2(QixinMultiImageLookActivity$5$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // When the HD load is done, this fills the bar, hides the HD box and the page's
        // rl_hdimage_bg layout, and reattaches the tap handlers.
        this.listener.clickListener.progressBar.setProgress(100);
        this.listener.clickListener.layoutHd.setVisibility(View.GONE);
        this.listener.clickListener.bg.setVisibility(View.GONE);
        this.listener.clickListener.activity.setClicklis(this.listener.clickListener.photoView);
    }
}
