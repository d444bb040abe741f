package com.mibetra.baichuan.qixin.message;

class QixinMultiImageLookActivity$2$1 implements Runnable {
    final QixinMultiImageLookActivity$2 this$1;
    final int val$max;
    final int val$progress;

    QixinMultiImageLookActivity$2$1(QixinMultiImageLookActivity$2 listener, int i, int i2) {
        this.this$1 = listener;
        this.val$progress = i;
        this.val$max = i2;
    }

    @Override
    public void run() {
        // The percent uses integer division, so 512 of 1024 gives 50. A full 100 is shown as 99
        // until onLoadFinish sets 100.
        if ((this.val$progress * 100) / this.val$max == 100) {
            this.this$1.val$progressBar.setProgress(99);
            this.this$1.val$progressText.setText("正在加载图片:99%");
            return;
        }
        this.this$1.val$progressBar.setProgress((this.val$progress * 100) / this.val$max);
        this.this$1.val$progressText.setText("正在加载图片:" + (((this.val$progress * 100) / this.val$max) + "%"));
    }
}
