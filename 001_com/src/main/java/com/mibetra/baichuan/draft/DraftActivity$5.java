package com.mibetra.baichuan.draft;

import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;

class DraftActivity$5 implements myDiaLogListener {
    final DraftActivity activity;
    final MyDialog dialog;
    final BaseVO vo;

    DraftActivity$5(DraftActivity activity, MyDialog dialog, BaseVO vo) {
        this.activity = activity;
        this.dialog = dialog;
        this.vo = vo;
    }

    @Override
    public void onButtonClick(View view) {
        // The expired-location dialog: confirm strips the location attachment and opens the editor
        // instead of sending. Cancel only dismisses. Nothing is sent from here.
        switch (view.getId()) {
            case R.id.dialog_confirm_button:
                dialog.dismiss();
                vo.removeLocationAttach();
                activity.clickToSend(vo);
                break;
            case R.id.dialog_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
