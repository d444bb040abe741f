package com.mibetra.baichuan.qixin.message;

import android.view.View;

/**
 * A click on the page's error layout goes through close(), so the loader cache is cleared.
 */
class QixinMultiImageLookActivity$2$3$1 implements View.OnClickListener {
    final QixinMultiImageLookActivity$2$3 runnable;

    QixinMultiImageLookActivity$2$3$1(QixinMultiImageLookActivity$2$3 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        this.runnable.listener.activity.close();
    }
}
