package com.mibetra.baichuan.draft;

import android.view.View;

class DraftActivity$DraftAdapter$1 implements View.OnClickListener {
    final DraftActivity$DraftAdapter adapter;
    final DraftActivity$EditDraft draft;
    final BaseVO vo;

    DraftActivity$DraftAdapter$1(DraftActivity$DraftAdapter adapter, DraftActivity$EditDraft draft, BaseVO vo) {
        this.adapter = adapter;
        this.draft = draft;
        this.vo = vo;
    }

    @Override
    public void onClick(View view) {
        // In edit mode this flips checkState between 1 and 2, leaves other values as they are, and
        // redraws. Outside edit mode it acts like the send button.
        if (adapter.activity.isEdit) {
            if (draft.checkState == 1) {
                draft.checkState = 2;
            } else if (draft.checkState == 2) {
                draft.checkState = 1;
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.activity.sendDraft(vo);
        }
    }
}
