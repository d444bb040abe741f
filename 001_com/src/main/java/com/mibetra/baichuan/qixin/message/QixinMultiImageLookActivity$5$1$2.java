package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$5$1$2 implements Runnable {
    final QixinMultiImageLookActivity$5$1 this$2;

    QixinMultiImageLookActivity$5$1$2(QixinMultiImageLookActivity$5$1 listener) {
        this.this$2 = listener;
    }

    @Override
    public void run() {
        // When the HD load is done, this fills the bar, hides the HD box and the page's
        // rl_hdimage_bg layout, and reattaches the tap handlers.
        this.this$2.this$1.val$progressBar.setProgress(100);
        this.this$2.this$1.val$layout.setVisibility(View.GONE);
        this.this$2.this$1.val$buttonView.setVisibility(View.GONE);
        this.this$2.this$1.val$activity.setClicklis(this.this$2.this$1.val$photoView);
    }
}
