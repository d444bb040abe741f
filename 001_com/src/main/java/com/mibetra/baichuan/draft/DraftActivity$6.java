package com.mibetra.baichuan.draft;

import android.view.View;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.dialogs.MyDialog;
import com.mibetra.baichuan.dialogs.MyDialog.myDiaLogListener;

class DraftActivity$6 implements myDiaLogListener {
    final DraftActivity activity;
    final MyDialog dialog;
    final BaseVO vo;

    DraftActivity$6(DraftActivity activity, MyDialog dialog, BaseVO vo) {
        this.activity = activity;
        this.dialog = dialog;
        this.vo = vo;
    }

    @Override
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_button:
                dialog.dismiss();
                // State is set to 0 before handing off to SenderManager, so the redraw shows the
                // row as sending: fill text shown, no action button. The outcome arrives later as
                // Notify type 3.
                vo.state = 0;
                SenderManager.getInstance().sendDraft(vo);
                activity.mDraftAdapter.notifyDataSetChanged();
                break;
            case R.id.dialog_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
