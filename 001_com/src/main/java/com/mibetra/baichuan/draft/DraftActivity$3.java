package com.mibetra.baichuan.draft;

import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;

class DraftActivity$3 implements myDiaLogListener {
    final DraftActivity activity;
    final View.OnClickListener listener;

    DraftActivity$3(DraftActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onButtonClick(View view) {
        // Both buttons dismiss through activity.mydialog, the dialog last built by
        // showConfirmDialog. The action runs only on confirm, after the dismiss. Other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.dialog_cancel_button:
                activity.mydialog.dismiss();
                break;
            case R.id.dialog_confirm_button:
                activity.mydialog.dismiss();
                listener.onClick(view);
                break;
        }
    }
}
