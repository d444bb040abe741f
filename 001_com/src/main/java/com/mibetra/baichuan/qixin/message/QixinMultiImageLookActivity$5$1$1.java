package com.mibetra.baichuan.qixin.message;

class QixinMultiImageLookActivity$5$1$1 implements Runnable {
    final QixinMultiImageLookActivity$5$1 listener;
    final int max;
    final int progress;

    QixinMultiImageLookActivity$5$1$1(QixinMultiImageLookActivity$5$1 listener, int progress, int max) {
        this.listener = listener;
        this.progress = progress;
        this.max = max;
    }

    @Override
    public void run() {
        // The text shows the integer percent, so 1023 of 1024 gives 99. At 100 the bar is held at
        // 99 until onLoadFinish fills it.
        int percent = (this.progress * 100) / this.max;
        this.listener.clickListener.progressText.setText(percent + "%");
        if (percent == 100) {
            this.listener.clickListener.progressBar.setProgress(99);
        } else {
            this.listener.clickListener.progressBar.setProgress((this.progress * 100) / this.max);
        }
    }
}
