package com.mibetra.baichuan.qixin.message;

class QixinMultiImageLookActivity$5$1$1 implements Runnable {
    final QixinMultiImageLookActivity$5$1 this$2;
    final int val$max;
    final int val$progress;

    QixinMultiImageLookActivity$5$1$1(QixinMultiImageLookActivity$5$1 listener, int i, int i2) {
        this.this$2 = listener;
        this.val$progress = i;
        this.val$max = i2;
    }

    @Override
    public void run() {
        // The text shows the integer percent, so 1023 of 1024 gives 99. At 100 the bar is held at
        // 99 until onLoadFinish fills it.
        int percent = (this.val$progress * 100) / this.val$max;
        this.this$2.this$1.val$progressText.setText(percent + "%");
        if (percent == 100) {
            this.this$2.this$1.val$progressBar.setProgress(99);
        } else {
            this.this$2.this$1.val$progressBar.setProgress((this.val$progress * 100) / this.val$max);
        }
    }
}
