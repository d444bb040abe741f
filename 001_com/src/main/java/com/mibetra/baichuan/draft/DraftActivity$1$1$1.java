package com.mibetra.baichuan.draft;

import android.view.View;

class DraftActivity$1$1$1 implements View.OnClickListener {
    final DraftActivity$1$1 outer;

    DraftActivity$1$1$1(DraftActivity$1$1 menuListener) {
        outer = menuListener;
    }

    @Override
    public void onClick(View view) {
        // Runs after confirmation. The position is the row that was long-pressed when the menu
        // opened.
        outer.outer.activity.deleteOneItem(outer.position);
    }
}
