package com.mibetra.baichuan.draft;

import android.view.View;

class DraftActivity$1$1$2 implements View.OnClickListener {
    final DraftActivity$1$1 outer;

    DraftActivity$1$1$2(DraftActivity$1$1 menuListener) {
        outer = menuListener;
    }

    @Override
    public void onClick(View view) {
        // Runs after confirmation. Calls deleteSelf on every draft and empties the list.
        outer.outer.activity.deleteAllItem();
    }
}
