package com.mibetra.baichuan.qixin.message;

import android.view.View;

/**
 * A click on the loading thumbnail calls finish() directly, so the loader cache is not cleared the
 * way close() clears it.
 */
class QixinMultiImageLookActivity$1 implements View.OnClickListener {
    final QixinMultiImageLookActivity activity;

    QixinMultiImageLookActivity$1(QixinMultiImageLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
