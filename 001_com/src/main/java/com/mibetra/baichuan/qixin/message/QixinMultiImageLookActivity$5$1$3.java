package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$5$1$3 implements Runnable {
    final QixinMultiImageLookActivity$5$1 this$2;

    QixinMultiImageLookActivity$5$1$3(QixinMultiImageLookActivity$5$1 listener) {
        this.this$2 = listener;
    }

    @Override
    public void run() {
        // This runs for onLoadStart and shows the same failure text as a load that loadImage
        // refused.
        this.this$2.this$1.val$progressBar.setVisibility(View.GONE);
        this.this$2.this$1.val$progressText.setText("原图下载失败");
    }
}
