package com.mibetra.baichuan.qixin.message;

import android.content.DialogInterface;

class QixinMultiImageLookActivity$7 implements DialogInterface.OnClickListener {
    final QixinMultiImageLookActivity this$0;

    QixinMultiImageLookActivity$7(QixinMultiImageLookActivity qixinMultiImageLookActivity) {
        this.this$0 = qixinMultiImageLookActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes follow the item order built in setOnLongDialog: 0 sends to a colleague and 1
        // saves. Any other index does nothing.
        switch (which) {
            case 0:
                this.this$0.switchSend();
                return;
            case 1:
                this.this$0.saveImage();
                return;
            default:
                return;
        }
    }
}
