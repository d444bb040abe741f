package com.mibetra.baichuan.qixin.message;

import android.view.View;

/**
 * A click on the loading thumbnail calls finish() directly, so the loader cache is not cleared the
 * way close() clears it.
 */
class QixinMultiImageLookActivity$1 implements View.OnClickListener {
    final QixinMultiImageLookActivity this$0;

    QixinMultiImageLookActivity$1(QixinMultiImageLookActivity qixinMultiImageLookActivity) {
        this.this$0 = qixinMultiImageLookActivity;
    }

    @Override
    public void onClick(View v) {
        this.this$0.finish();
    }
}
