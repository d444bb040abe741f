package com.mibetra.baichuan.qixin.message;

import android.content.DialogInterface;

class QixinMultiImageLookActivity$7 implements DialogInterface.OnClickListener {
    final QixinMultiImageLookActivity activity;

    QixinMultiImageLookActivity$7(QixinMultiImageLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes follow the item order built in setOnLongDialog: 0 sends to a colleague and 1
        // saves. Any other index does nothing.
        switch (which) {
            case 0:
                this.activity.switchSend();
                return;
            case 1:
                this.activity.saveImage();
                return;
            default:
                return;
        }
    }
}
