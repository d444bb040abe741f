package com.mibetra.baichuan.draft;

import android.view.View;

class DraftActivity$DraftAdapter$2 implements View.OnClickListener {
    final DraftActivity$DraftAdapter adapter;
    final BaseVO vo;

    DraftActivity$DraftAdapter$2(DraftActivity$DraftAdapter adapter, BaseVO vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public void onClick(View view) {
        // Both the "发送" and "填写" labels go through sendDraft, which branches on the draft's state.
        adapter.activity.sendDraft(vo);
    }
}
