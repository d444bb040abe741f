package com.mibetra.baichuan.qixin.message;

class QixinMultiImageLookActivity$2$1 implements Runnable {
    final QixinMultiImageLookActivity$2 listener;
    final int max;
    final int progress;

    QixinMultiImageLookActivity$2$1(QixinMultiImageLookActivity$2 listener, int progress, int max) {
        this.listener = listener;
        this.progress = progress;
        this.max = max;
    }

    @Override
    public void run() {
        // The percent uses integer division, so 512 of 1024 gives 50. A full 100 is shown as 99
        // until onLoadFinish sets 100.
        if ((this.progress * 100) / this.max == 100) {
            this.listener.progressBar.setProgress(99);
            this.listener.progressText.setText("正在加载图片:99%");
            return;
        }
        this.listener.progressBar.setProgress((this.progress * 100) / this.max);
        this.listener.progressText.setText("正在加载图片:" + (((this.progress * 100) / this.max) + "%"));
    }
}
