package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$5$1$3 implements Runnable {
    final QixinMultiImageLookActivity$5$1 listener;

    QixinMultiImageLookActivity$5$1$3(QixinMultiImageLookActivity$5$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This runs for onLoadStart and shows the same failure text as a load that loadImage
        // refused.
        this.listener.clickListener.progressBar.setVisibility(View.GONE);
        this.listener.clickListener.progressText.setText("原图下载失败");
    }
}
