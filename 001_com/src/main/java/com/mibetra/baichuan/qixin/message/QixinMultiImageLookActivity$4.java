package com.mibetra.baichuan.qixin.message;

import android.view.View;

class QixinMultiImageLookActivity$4 implements View.OnLongClickListener {
    final QixinMultiImageLookActivity this$0;

    QixinMultiImageLookActivity$4(QixinMultiImageLookActivity qixinMultiImageLookActivity) {
        this.this$0 = qixinMultiImageLookActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        this.this$0.setOnLongDialog();
        // Returning false leaves the long press unconsumed, so other handlers can still receive
        // it.
        return false;
    }
}
