package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$4 implements View.OnLongClickListener {
    final QixinMultiImageLookActivity activity;

    QixinMultiImageLookActivity$4(QixinMultiImageLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        this.activity.setOnLongDialog();
        // Returning false leaves the long press unconsumed, so other handlers can still receive
        // it.
        return false;
    }
}
