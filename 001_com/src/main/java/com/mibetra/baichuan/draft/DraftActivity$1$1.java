package com.mibetra.baichuan.draft;

import android.view.View;

class DraftActivity$1$1 implements View.OnClickListener {
    final DraftActivity$1 outer;
    final int position;

    DraftActivity$1$1(DraftActivity$1 longClickListener, int position) {
        outer = longClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Relies on the menu items having ids 0 and 1, in the order of the labels built in
        // DraftActivity$1. Any other id does nothing. Both choices ask for confirmation before
        // acting.
        switch (view.getId()) {
            case 0:
                outer.activity.showConfirmDialog(outer.activity, "确定删除该条草稿吗？", new DraftActivity$1$1$1(this));
                break;
            case 1:
                outer.activity.showConfirmDialog(outer.activity, "是否要清空草稿箱？", new DraftActivity$1$1$2(this));
                break;
            default:
                break;
        }
    }
}
