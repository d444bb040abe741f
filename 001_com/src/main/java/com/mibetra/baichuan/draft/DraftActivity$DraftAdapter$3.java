package com.mibetra.baichuan.draft;

import android.view.View;

import com.mibetra.baichuan.utils.ToastUtils;

class DraftActivity$DraftAdapter$3 implements View.OnClickListener {
    final DraftActivity$DraftAdapter adapter;
    final DraftActivity$EditDraft draft;
    final BaseVO vo;

    DraftActivity$DraftAdapter$3(DraftActivity$DraftAdapter adapter, DraftActivity$EditDraft draft, BaseVO vo) {
        this.adapter = adapter;
        this.draft = draft;
        this.vo = vo;
    }

    @Override
    public void onClick(View view) {
        // adapter.items is the same list object as activity.items, so the empty check below sees
        // this removal. The reminder count is not updated here.
        adapter.items.remove(draft);
        vo.deleteSelf();
        adapter.notifyDataSetChanged();
        if (adapter.activity.items == null || adapter.activity.items.isEmpty()) {
            ToastUtils.show("草稿箱全部清空了!");
        }
    }
}
