package com.mibetra.baichuan.qixin.message.location;

import android.view.View;

class GaodeMapActivity$1 implements View.OnClickListener {

    final GaodeMapActivity activity;

    GaodeMapActivity$1(GaodeMapActivity gaodeMapActivity) {
        activity = gaodeMapActivity;
    }

    @Override
    public void onClick(View v) {
        // Result code 1 is set with no data Intent before finishing.
        activity.setResult(1); //1表示删除
        activity.finish();
    }

}
